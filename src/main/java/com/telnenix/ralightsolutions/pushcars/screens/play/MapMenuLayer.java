/*
 * Shows the city-selection map and switches to a chosen city's scene or back to the main menu. The
 * constructor registers this layer for runtime key events and draws the background. onEnter then
 * adds the title and builds the menu, with a wheel scoreboard under each city button. The city
 * buttons start hidden and are revealed one at a time: a Timer waits, then the step is queued onto
 * the drawing thread, and each step schedules the next. When the chain ends, locks cover the
 * cities above the highest unlocked one, and that city pulses. A city tap also waits on a Timer
 * before the scene is replaced on the drawing thread.
 */
package com.telnenix.ralightsolutions.pushcars.screens.play;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.game.GameEvents;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.factory.CityFactory;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGPointPool;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCKeyDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class MapMenuLayer extends CCColorLayer implements GameRuntimeEventsDelegate {
    private static final String DebugTag = "MapMenuLayer";
    /**
     * Resting scale of every city button after its pop-in. It is also used to place the
     * scoreboards and as the base for the pulse and tap scales.
     */
    private static final float menuItemsFinalScale = 0.6f;
    private CGSize winSize;
    private CCMenu menu;
    /**
     * Tag of the last city button found enabled during the reveal chain. Buttons are revealed in
     * rising tag order, so this ends as the highest enabled tag. It stays 0 if no city is enabled.
     */
    private int level_available;

    /**
     * Wraps a fully transparent color layer (alpha 0) in a new scene, so only the sprites added to
     * the layer are visible.
     */
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        CCLayer _background = new MapMenuLayer(ccColor4B.ccc4(0, 0, 0, 0));
        scene.addChild(_background);
        return scene;
    }

    /**
     * Runs once per instance, before onEnter, so the background sprites are always added before
     * the title and menu.
     */
    protected MapMenuLayer (ccColor4B color){
        super (color);
        // Registers this layer so that runtime events such as the hardware back key arrive in
        // onBackPressed, onMenuPressed and onPauseEvent below.
        GameApplication.setRuntimeDelegate(this);
        winSize = CCDirector.sharedDirector().displaySize();
        GameApplication.getGameApplicationActivity().setScreen(1);
        setIsKeyEnabled(true);
        CCKeyDispatcher.sharedDispatcher();
        loadBackground();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        addTitle();
        loadMenu();
    }

    /**
     * Both sprites are centred on the display. The road overlay is added second, so it is drawn
     * over the country background.
     */
    private void loadBackground(){
        //backgound
        CCSprite img_map_background = AssetsConfiguration.getInstance().getSprite("img_background_contry.jpg", true);
        img_map_background.setPosition(winSize.width / 2, winSize.height / 2);
        //map roads
        CCSprite img_road_map =  AssetsConfiguration.getInstance().getSprite("img_road_map.png", true);
        img_road_map.setPosition(winSize.width / 2, winSize.height / 2);

        addChild(img_map_background);
        addChild(img_road_map);
    }

    private void addTitle(){
        //Title of the menu
        CCLabel title = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.map_scene_title), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(65));
        // Places the title by its own height, 1.75 label heights below the top. For example, an
        // 80-pixel-high label on a 1080-pixel-high display is centred at y = 1080 - 140 = 940.
        title.setPosition(winSize.width / 2 ,
                winSize.height - (title.getContentSize().height *1.75f));
        title.setColor(ccColor3B.ccWHITE);
        addChild(title);
        // The stroke is added after the label, so it sits above the label in draw order.
        addChild (LabelStroke.createStroke(title, 2, ccColor3B.ccBLACK));
    }

    private void loadMenu() {
        //Buttons menu
        CCSprite menu_back = AssetsConfiguration.getInstance().getSprite("img_btn_back.png", false);
        CCSprite menu_back_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_back_clicked.png", false);

        CCSprite menu_city_1 = AssetsConfiguration.getInstance().getSprite("img_btn_city_1.png", false);
        CCSprite menu_city_1_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_1_clicked.png", false);
        CCSprite menu_city_2 = AssetsConfiguration.getInstance().getSprite("img_btn_city_2.png", false);
        CCSprite menu_city_2_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_2_clicked.png", false);
        CCSprite menu_city_3 = AssetsConfiguration.getInstance().getSprite("img_btn_city_3.png", false);
        CCSprite menu_city_3_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_3_clicked.png", false);
        CCSprite menu_city_4 = AssetsConfiguration.getInstance().getSprite("img_btn_city_4.png", false);
        CCSprite menu_city_4_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_4_clicked.png", false);
        CCSprite menu_city_5 = AssetsConfiguration.getInstance().getSprite("img_btn_city_5.png", false);
        CCSprite menu_city_5_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_5_clicked.png", false);
        CCSprite menu_city_6 = AssetsConfiguration.getInstance().getSprite("img_btn_city_6.png", false);
        CCSprite menu_city_6_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_6_clicked.png", false);
        CCSprite menu_city_7 = AssetsConfiguration.getInstance().getSprite("img_btn_city_7.png", false);
        CCSprite menu_city_7_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_7_clicked.png", false);
        CCSprite menu_city_8 = AssetsConfiguration.getInstance().getSprite("img_btn_city_8.png", false);
        CCSprite menu_city_8_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_8_clicked.png", false);
        CCSprite menu_city_9 = AssetsConfiguration.getInstance().getSprite("img_btn_city_9.png", false);
        CCSprite menu_city_9_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_9_clicked.png", false);
        CCSprite menu_city_10 = AssetsConfiguration.getInstance().getSprite("img_btn_city_10.png", false);
        CCSprite menu_city_10_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_city_10_clicked.png", false);

        //Button back
        CCMenuItem menu_back_item = CCMenuItemSprite.item(menu_back, menu_back_clicked, menu_back_clicked, this, "backSelected");
        menu_back_item.setTag(0);
        // The back button is placed one sprite width in from the left and one sprite height down
        // from the top.
        menu_back_item.setPosition(menu_back.getContentSize().width ,
                winSize.height - menu_back.getContentSize().height );

        //City 1
        CCMenuItem menu_city_1_item = CCMenuItemSprite.item(menu_city_1, menu_city_1_clicked, menu_city_1, this, "MenuCity1Selected");
        // Tags 1 to 10 match the city numbers. initAnimationCities and pushLocksInCities find
        // buttons with menu.getChildByTag, so tags must stay unique and in sequence.
        menu_city_1_item.setTag(1);
        setScaledPositionToMenuItem(menu_city_1_item, 1079,576);
        // Each city button starts hidden. initAnimationCities makes it visible and scales it in,
        // one button at a time.
        menu_city_1_item.setVisible(false);

        //City 2
        CCMenuItem menu_city_2_item = CCMenuItemSprite.item(menu_city_2, menu_city_2_clicked, menu_city_2, this, "MenuCity2Selected");
        menu_city_2_item.setTag(2);
        setScaledPositionToMenuItem(menu_city_2_item, 990,400);
        menu_city_2_item.setVisible(false);

        //City 3
        CCMenuItem menu_city_3_item = CCMenuItemSprite.item(menu_city_3, menu_city_3_clicked, menu_city_3, this, "MenuCity3Selected");
        menu_city_3_item.setTag(3);
        setScaledPositionToMenuItem(menu_city_3_item, 970,240);
        menu_city_3_item.setVisible(false);

        //City 4
        CCMenuItem menu_city_4_item = CCMenuItemSprite.item(menu_city_4, menu_city_4_clicked, menu_city_4, this, "MenuCity4Selected");
        menu_city_4_item.setTag(4);
        setScaledPositionToMenuItem(menu_city_4_item, 640,200);
        menu_city_4_item.setVisible(false);

        //City 5
        CCMenuItem menu_city_5_item = CCMenuItemSprite.item(menu_city_5, menu_city_5_clicked, menu_city_5, this, "MenuCity5Selected");
        menu_city_5_item.setTag(5);
        setScaledPositionToMenuItem(menu_city_5_item, 750,445);
        menu_city_5_item.setVisible(false);

        //City 6
        CCMenuItem menu_city_6_item = CCMenuItemSprite.item(menu_city_6, menu_city_6_clicked, menu_city_6, this, "MenuCity6Selected");
        menu_city_6_item.setTag(6);
        setScaledPositionToMenuItem(menu_city_6_item, 145,600);
        menu_city_6_item.setVisible(false);

        //City 7
        CCMenuItem menu_city_7_item = CCMenuItemSprite.item(menu_city_7, menu_city_7_clicked, menu_city_7, this, "MenuCity7Selected");
        menu_city_7_item.setTag(7);
        setScaledPositionToMenuItem(menu_city_7_item, 190,410);
        menu_city_7_item.setVisible(false);

        //City 8
        CCMenuItem menu_city_8_item = CCMenuItemSprite.item(menu_city_8, menu_city_8_clicked, menu_city_8, this, "MenuCity8Selected");
        menu_city_8_item.setTag(8);
        setScaledPositionToMenuItem(menu_city_8_item, 360,385);
        menu_city_8_item.setVisible(false);

        //City 9
        CCMenuItem menu_city_9_item = CCMenuItemSprite.item(menu_city_9, menu_city_9_clicked, menu_city_9, this, "MenuCity9Selected");
        menu_city_9_item.setTag(9);
        setScaledPositionToMenuItem(menu_city_9_item, 300,250);
        menu_city_9_item.setVisible(false);

        //City 10
        CCMenuItem menu_city_10_item = CCMenuItemSprite.item(menu_city_10, menu_city_10_clicked, menu_city_10, this, "MenuCity10Selected");
        menu_city_10_item.setTag(10);
        setScaledPositionToMenuItem(menu_city_10_item, 480,250);
        menu_city_10_item.setVisible(false);

        //Create the menu
        CCMenuItem[] items = new CCMenuItem[]{menu_back_item, menu_city_1_item, menu_city_2_item, menu_city_3_item, menu_city_4_item, menu_city_5_item, menu_city_6_item, menu_city_7_item, menu_city_8_item, menu_city_9_item};
        // The menu is placed at the origin, so the item positions set above are used as layer
        // coordinates.
        menu = CCMenu.menu(items);
        menu.setPosition(0, 0);
        // The menu is added at z 1, and scoreboards and locks are added at z 2, so those overlays
        // are drawn on top of the buttons.
        addChild(menu, 1);

        // One instance is shared by every scoreboard to count the wheels won in each city.
        GameEvents game = new GameEvents();

        for(CCMenuItem item : items){

            // Skips the back button (tag 0). Only tags 1 to 9 get a scoreboard.
            if( item.getTag() > 0 && item.getTag() < 10) {

                CCSprite scoreboard_city = AssetsConfiguration.getInstance().getSprite("wheels/wheels_scoreboard.png");
                scoreboard_city.setScale(CompatibilityUtils.convertScale(1.1f));
                // Places the scoreboard by the button's unscaled height times the final scale,
                // since the buttons are not yet scaled here. The net offset is -0.18 of the
                // height. For example, h = 200 gives a scaled height of 120, so y - 60 + 24 = y -
                // 36.
                float yPosition = item.getPosition().y  - (item.getContentSize().height * menuItemsFinalScale)/2 + (item.getContentSize().height * menuItemsFinalScale)/5;
                scoreboard_city.setPosition(item.getPosition().x, yPosition);

                // Shows the wheels won over the maps of this city against a cap, both padded to
                // two digits. The cap is 30 if all 90 maps were bought, otherwise 15. For example,
                // 7 wheels give "07/15".
                CCLabel score_label = CCLabel.makeLabel(String.format("%02d/%02d",game.getNumberOfWheelsPerMapLevels(MapFactory.getAllMapsPerCity(City.getCityByTag(item.getTag()))),Acquisition.getInstance().hasPurchasedAll90Maps()?30:15), "fonts/PoplarStd.ttf", 28);
                // The left 35% of the scoreboard sprite is excluded. The label is centred in the
                // remaining 65%, using the scoreboard's own coordinates. For example, width 200
                // gives x = 70 + 65 = 135.
                float xOffset = scoreboard_city.getContentSize().width * 0.35f;
                score_label.setPosition(xOffset  + (scoreboard_city.getContentSize().width - xOffset) / 2, scoreboard_city.getContentSize().height /2);

                scoreboard_city.addChild(score_label);
                scoreboard_city.addChild (LabelStroke.createStroke(score_label, 1, ccColor3B.ccBLACK));
                addChild(scoreboard_city, 2);
            }
        }

        // Starts the reveal chain at tag 1, skipping the back button at tag 0.
        initAnimationCities(1);
        Banners.getInstance().display(Banners.Type.DISPLAY_BANNER);
    }

    /**
     * Reveals the button whose tag equals init_contador, then calls itself with the next tag. Each
     * step runs about 120 ms after the previous one. When the tag passes the menu's last child
     * index, the recursion ends in the else branch.
     */
    private void initAnimationCities(final int init_contador) {

        // With 10 menu children, size - 1 is 9, so the steps reveal tags 1 to 9.
        if (init_contador <= menu.getChildren().size() - 1) {
            final Timer timer = new Timer();
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    CCMenuItem menuItem = (CCMenuItem) menu.getChildByTag(init_contador);
                    menuItem.setVisible(true);
                    // Preferences decide whether the city can be tapped. A disabled button is
                    // still shown.
                    menuItem.setIsEnabled(isCityEnabled(init_contador));

                    if(menuItem.isEnabled())
                        level_available = init_contador;

                    // Plays the bubble sound first. The button then grows to 0.9 in 0.1 s and
                    // settles at 0.6 in 0.3 s, both converted for the screen.
                    CCSequence action = CCSequence.actions(CCCallFunc.action(MapMenuLayer.this, "playBubbleSound"), CCScaleTo.action(0.1f, CompatibilityUtils.convertScale(0.9f)), CCScaleTo.action(0.3f, CompatibilityUtils.convertScale(menuItemsFinalScale)));
                    menuItem.runAction(action);

                    // The next step is scheduled from inside this task, so reveals happen strictly
                    // one after another and never overlap.
                    initAnimationCities(init_contador + 1);
                }
            };
            // Timed on the Timer thread, run on the frame thread, where the scene is drawn.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    CCDirector.sharedDirector().getOpenGLView().queueEvent(task);
                }
            }, 120);
        } else {
            // Runs only after every button is revealed, because locks and the pulse depend on the
            // final value of level_available. If no city was enabled, tag 0 is used, so the back
            // button pulses.
            pushLocksInCities();
            ((CCMenuItem) menu.getChildByTag(level_available)).runAction(animationCities());
        }
    }

    /**
     * Takes a pooled point from the design coordinates and returns it to the pool right after use,
     * so no point object is held by this method.
     */
    private void setScaledPositionToMenuItem(CCMenuItem menuItem, float x, float y) {
        CGPoint poolledPoint = CGPointPool.getCompatible(x, y);
        menuItem.setPosition(poolledPoint);
        CGPointPool.free(poolledPoint);
    }

    /**
     * Called by name from the pop-in sequence through CCCallFunc, so renaming this public method
     * would stop the sound without a compile error.
     */
    public void playBubbleSound(){
        Logger.d(DebugTag, "Playing bubble sound");
        SoundConfiguration.getInstance().playEffect(R.raw.burbuja3);
    }

    /**
     * Fades out in 1.7 s and back in over 1.7 s, repeating forever in a 3.4 s cycle.
     */
    public CCRepeatForever animationLock(){
        CCFadeOut action1 = CCFadeOut.action(1.7f);
        CCFadeIn action2 = CCFadeIn.action(1.7f);
        CCSequence action = CCSequence.actions(action1, action2);
        return CCRepeatForever.action(action);
    }

    /**
     * Pulses the highest unlocked city between 0.63 and 0.6 (converted), 0.6 s each way, until the
     * scene is replaced.
     */
    public CCRepeatForever animationCities() {
        CCSequence action = CCSequence.actions(CCScaleTo.action(0.6f, CompatibilityUtils.convertScale(menuItemsFinalScale + 0.03f)), CCScaleTo.action(0.6f, CompatibilityUtils.convertScale(menuItemsFinalScale)));
        return CCRepeatForever.action(action);
    }

    private Boolean isCityEnabled(int city_tag){
        return PreferencesConfiguration.getInstance().isCityEnabled(city_tag);
    }

    private void pushLocksInCities(){
        // A lock covers every tag above level_available up to the last menu child. For example,
        // level_available = 3 places locks on tags 4 to 9, which is six locks. Disabled cities
        // below that tag get no lock.
        for(int i = level_available + 1; i <= menu.getChildren().size() - 1; i++){
            CCSprite lock_city = AssetsConfiguration.getInstance().getSprite("lock_city.png");
            // Placed at the button's position in layer coordinates, which works because the menu
            // sits at the origin.
            lock_city.setPosition(((CCMenuItem) menu.getChildByTag(i)).getPosition().x , ((CCMenuItem) menu.getChildByTag(i)).getPosition().y);
            lock_city.setScale(CompatibilityUtils.convertScale(1.4f));
            lock_city.runAction(animationLock());
            addChild(lock_city, 2);
        }
    }

    /**
     * A one-step sequence that grows the tapped button to 0.8 (converted) over 0.3 s.
     */
    public CCSequence clickAnimationCity(){
        return CCSequence.actions(CCScaleTo.action(0.3f, CompatibilityUtils.convertScale(menuItemsFinalScale + 0.2f)));
    }

    /**
     * Plays the click sound and the grow action. After 100 ms, it creates the chosen city through
     * the factory and fades to that city's scene in 0.6 s over white.
     */
    public void pushNewCity(CCMenuItem object, final AllCities city){
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        object.runAction(clickAnimationCity());

        // A new Timer is created for each tap and cancelled inside its own task, so its thread
        // ends after the single run.
        final Timer timer = new Timer();
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                City newCity = CityFactory.CreateCityInstance(city);
                CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, newCity.getScene(),ccColor3B.ccWHITE));
            }
        };
        // Timed on the Timer thread; the scene is replaced on the frame thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                CCDirector.sharedDirector().getOpenGLView().queueEvent(task);
            }
        }, 100);
    }

    /**
     * The menu items call these handlers by the method name given as a string when each item is
     * built, so names and signatures must match exactly. Each handler maps one tag to one city.
     */
    public void MenuCity1Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.NEW_YORK);
    }

    public void MenuCity2Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.WASHINGTON);
    }

    public void MenuCity3Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.MIAMI);
    }

    public void MenuCity4Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.HOUSTON);
    }

    public void MenuCity5Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.CHICAGO);
    }

    public void MenuCity6Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.SAN_FRANCISCO);
    }

    public void MenuCity7Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.LOS_ANGELES);
    }

    public void MenuCity8Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.HOLLYWOOD);
    }

    public void MenuCity9Selected(Object object){
        pushNewCity((CCMenuItem) object, AllCities.LAS_VEGAS);
    }

    public void MenuCity10Selected(Object object){

    }

    /**
     * Plays the click sound, then fades to the main menu in 0.6 s over white.
     */
    public void backSelected(Object object){
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        CCScene scene = MainMenuLayer.scene();
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene,ccColor3B.ccWHITE));
    }

    @Override
    public void onMenuPressed() {
    }

    /**
     * Reached through the runtime delegate set in the constructor. It makes the same fade to the
     * main menu as backSelected, but without the click sound.
     */
    @Override
    public void onBackPressed() {
        CCScene scene = MainMenuLayer.scene();
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene,ccColor3B.ccWHITE));
    }

    @Override
    public void onPauseEvent() {

    }
}
