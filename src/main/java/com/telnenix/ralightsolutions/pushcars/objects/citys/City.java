package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.screens.GameScene;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * This abstract class is a methods and components group for map levels, this
 * includes a lot of implementation for the elements implemented in the
 * correspondent city implementation.
 * 
 */
public abstract class City extends CCColorLayer implements GameRuntimeEventsDelegate {
	/**
	 * Identifier for debug purposes
	 */
    private static final String DebugTag = "City";
    /**
	 * This is the reference to the city enum which has the association to which
	 * city object this java class is linked
	 */
    private AllCities city;
    /**
     * This property stores the menu which stores all the levels added to the
     * screen
     */
    private CCMenu menu;
    private CCLabel name_city;
    private CCSprite background;
    private CCSprite icon;
    /**
     * This property stores if the city implementation is available or not
     */
    private boolean isAvailable;
    /**
     * This store the number of levels we need to head in this city to get the
     * city achievement
     */
    protected int cityLevelsForAchievement;
    /**
     * The map level instance to be played
     */
    protected MapLevels mapPushed;
    /**
     * The list of the map levels to be displayed
     */
    private Vector<MapLevels> levels;
    /**
     * Cache of the window size to be used to generate the game item elements of
     * the screen
     */
    private CGSize winSize;
    /**
     * Store the city width
     */
    protected float city_width;
    /**
     * Store the city height
     */
    protected float city_height;

    /**
     * This is the constructor of the city implementation, this has the
     * responsibility to load the enum to which city are we in and keep track of
     * it and the window size to be used to load the city components
     * 
     * @param cityName
     * 		This parameter stores the city name enum
     * @param color
     *          This parameter can be black and white or any other color
     *          implementation in this screen, so this is the way we can deal
     *          with this
     */
    protected City(AllCities cityName, ccColor4B color) {

        // The color passes straight to the layer, so a black-and-white or tinted city screen is
        // chosen by the subclass here.
        super(color);

        city = cityName;

        isAvailable = false;

        // Registers this screen to receive runtime events, so onBackPressed and onMenuPressed
        // below are called while the city is shown.
        GameApplication.setRuntimeDelegate(this);
        GameApplication.getGameApplicationActivity().setScreen(2);

        // The size is cached here because every builder called from LoadChilds positions its
        // sprites from it. Subclasses must call LoadChilds only after this constructor has run.
        winSize = CCDirector.sharedDirector().displaySize();
    }

    /**
     * Wraps this layer in a new scene.
     */
    public CCScene getScene() {
        CCScene scene = CCScene.node();
        scene.addChild(this);

        return scene;
    }

    /**
     * Method used by children classes to add the string ids for the different
     * GUI element to be add in this layer. Concretely this method loads the
     * city background, the icon, the title of the city, the back button, and
     * levels menu
     * 
     * @param bg_resource_id
     *            The city background
     * @param icon_resource_id
     *            The city icon for the screen
     * @param name_city
     *            The screen title
     */
    protected void LoadChilds(String bg_resource_id, String icon_resource_id, String name_city) {
        // Add the background to the screen
        buildBackgroundSprite(bg_resource_id);

        // Add the screen icon to the screen
        buildIconSprite(icon_resource_id);
        // Add the city title to the screen
        buildTitleLabel(name_city);
        // Add the screen back button to the screen
        buildBackMenu();
        // Add the map level wheels to the screen
        buildLevelsForCity();
    }

    /**
     * This method loads the right background sprite for the city.
     * 
     * @param resource
     * 		The string id for the background sprite
     */
    private void buildBackgroundSprite(String resource) {
        CCSprite sprite = AssetsConfiguration.getInstance().getSprite(resource, true);
        sprite.setPosition(winSize.width / 2, winSize.height / 2);
        addChild(sprite);
    }

    /**
     * This method loads the icon of the right city.
     * 
     * @param resource
     * 		The String id for the icon sprite
     */
    private void buildIconSprite(String resource) {
        CCSprite sprite = AssetsConfiguration.getInstance().getSprite(resource, false);
        // The icon sits one icon width plus 50 in from the left, and its top edge is 30 below the
        // top of the screen.
        sprite.setPosition(sprite.getContentSize().width + 50, winSize.height - sprite.getContentSize().height / 2 - 30);
        addChild(sprite);
    }

    /**
     * This function builds the title of the city screen
     * 
     * @param name_city
     *            The city name string
     */
    private void buildTitleLabel(String name_city) {
        CCLabel label = CCLabel.makeLabel(name_city, "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(70));
        // The title is placed 1.8 label heights below the top, so a 40-high label is centred 72
        // below the top edge.
        label.setPosition(winSize.width / 2, winSize.height - label.getContentSize().height * 1.8f);
        label.setColor(ccColor3B.ccWHITE);
        addChild(label);
        addChild(LabelStroke.createStroke(label, 2, ccColor3B.ccBLACK));
    }

    /**
     * Creates the back button menu item
     */
    private void buildBackMenu() {
        CCSprite menu_back = AssetsConfiguration.getInstance().getSprite("img_btn_back.png", true);
        CCSprite menu_back_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_back_clicked.png", true);

        // "backSelected" is looked up by name on this object, so that method must stay public and
        // keep its name.
        CCMenuItem menu_back_item = CCMenuItemSprite.item(menu_back, menu_back_clicked, menu_back_clicked, this,
                "backSelected");
        menu_back_item.setTag(0);
        // The menu is centred on the screen, so item positions are offsets from the centre. This
        // puts the button one button width in from the left edge and one height down from the top.
        menu_back_item.setPosition(-winSize.width / 2 + menu_back.getContentSize().width,
                winSize.height / 2 - menu_back.getContentSize().height);

        CCMenu back_menu = CCMenu.menu(menu_back_item);
        addChild(back_menu);
    }

    /**
     * This method is in charge to add the elements of the wheel to the City,
     * this element is very important for screen flow and preferences flow.
     */
    private void buildLevelsForCity() {
        // levels must be assigned before loadMenuLevels, which builds one item per entry in this
        // order.
        levels = getMapLevels();

        menu = loadMenuLevels();
        addChild(menu);

        if (levels.size() > 0) {
            // The wheels are revealed one after another starting at tag 0. With no levels there is
            // nothing to animate.
            initAnimationLevels(0);
        }
    }

    /*
     * Shows and animates the level wheel with the given tag, then schedules the
     * next one until no wheel is left.
     */
    private void initAnimationLevels(final int levelIndexToAnimate) {
        // Tags run from 0 to n-1 in the order of levels, so the tag doubles as the index into
        // levels. A null item means the last wheel has been passed, and the chain stops.
        final CCMenuItem menuItem = (CCMenuItem) menu.getChildByTag(levelIndexToAnimate);
        Boolean hasPurchasedAll90Maps = Acquisition.getInstance().hasPurchasedAll90Maps();
        if (menuItem != null) {
            // Each step is timed 120 ms after the previous one on a fresh java.util.Timer thread,
            // which ends after its one step, and then runs on the frame thread, where the scene is
            // drawn. Ten wheels therefore appear over about 1.2 s.
            final Timer timer = new Timer();
            final Runnable step = new Runnable() {
                @Override
                public void run() {
                    Boolean levelEnabled = false, levelVisible = true;

                    MapLevels currentLevel = levels.elementAt(levelIndexToAnimate);

                    MapLevels prerequisite = getPrerequisiteForLevel(currentLevel);

                    // A level that is its own prerequisite is always enabled. Any other level
                    // needs its prerequisite's success flag or the extra-maps purchase.
                    levelEnabled = (currentLevel == prerequisite)
                            || PreferencesConfiguration.getInstance().readBool(
                                    PreferencesConfiguration.getMapSucceedForLevelId(prerequisite), false)
                            || // The previous level must have been completed.
                            Acquisition.getInstance().hasPurchasedExtraMaps(); // or
                                                                               // user
                                                                               // purchased
                                                                               // the
                                                                               // extra
                                                                               // maps.

                    levelVisible = levelIndexToAnimate < 5
                            || hasPurchasedAll90Maps;
                    // The development flag overrides both the purchase and the progress checks.
                    if (PreferencesConfiguration.ApplicationInDevelopment) {
                        levelVisible = true;
                        levelEnabled = true;
                    }

                    // Only indices 0 to 4 are shown unless all 90 maps were purchased.
                    menuItem.setVisible(levelVisible);

                    menuItem.setIsEnabled(levelEnabled);

                    // Only enabled wheels get a number, and it is one-based, so tag 0 shows "1".
                    if (levelEnabled) {
                        CCLabel numberLabel = CCLabel.makeLabel(String.valueOf(levelIndexToAnimate + 1),
                                "fonts/PoplarStd.ttf", 60);
                        numberLabel.setColor(ccColor3B.ccWHITE);
                        // The item's content size was passed through convertScale in
                        // loadMenuLevels. Dividing by convertScale(1.0f) takes that factor back
                        // out before centring horizontally and placing the label at 62% of the
                        // height.
                        numberLabel
                                .setPosition(
                                        menuItem.getContentSize().width
                                                / CompatibilityUtils.convertScale(1.0f) / 2,
                                        menuItem.getContentSize().height
                                                / CompatibilityUtils.convertScale(1.0f) * 0.62f);
                        menuItem.addChild(numberLabel);

                        menuItem.addChild(LabelStroke.createStroke(numberLabel, 2, ccColor3B.ccBLACK));
                    }

                    // The wheel pops to 1.4 in 0.1 s and settles at 1.2 over 0.3 s. The bubble
                    // sound is called by name, so playBubbleSound must stay public.
                    menuItem.runAction(CCSequence.actions(CCCallFunc.action(City.this, "playBubbleSound"), CCScaleTo
                            .action(0.1f, CompatibilityUtils
                                    .convertScale(1.4f)), CCScaleTo.action(
                            0.3f, CompatibilityUtils.convertScale(1.2f))));

                    // Scheduling the next step from inside this one keeps the wheels strictly in
                    // order.
                    initAnimationLevels(levelIndexToAnimate + 1);
                }
            };
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    CCDirector.sharedDirector().getOpenGLView().queueEvent(step);
                }
            }, 120L);
        }
    }

    /**
     * This function is called through CCCallFunc when a level wheel is
     * animated.
     */
    public void playBubbleSound() {
        Logger.d(DebugTag, "Playing bubble sound");
        SoundConfiguration.getInstance().playEffect(R.raw.burbuja3);
    }

    /**
     * This method loads menu items for each level of the selected city
     * Basically it loads the wheel whose color comes from the wheels record
     * stored in the preferences for each level.
     * 
     * @return this is a menu elements which contains all items for each level
     *         implementation on the selected city in the city screen
     */
    private CCMenu loadMenuLevels() {

        CCSprite img_level_wheel_disabled = AssetsConfiguration.getInstance().getSprite(
                "wheels/img_level_wheel_disabled.png", false);

        // There are four wheel images, so any stored wheel record must be between 0 and 3.
        CCSprite[] wheels = new CCSprite[4];
        wheels[0] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel0.png", false);
        wheels[1] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel1.png", false);
        wheels[2] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel2.png", false);
        wheels[3] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel3.png", false);

        CCSprite[] selectedWheels = new CCSprite[4];
        selectedWheels[0] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel0_clicked.png", false);
        selectedWheels[1] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel1_clicked.png", false);
        selectedWheels[2] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel2_clicked.png", false);
        selectedWheels[3] = AssetsConfiguration.getInstance().getSprite("wheels/img_level_wheel3_clicked.png", false);

        Vector<CCMenuItem> items = new Vector<CCMenuItem>();

        if (levels != null) {
            int levelsCounter = 0;
            for (MapLevels level : levels) {

                Logger.d(DebugTag, "Loading level " + level);
                // A level with no stored record defaults to 0. A value outside 0 to 3 would index
                // past these arrays.
                int wheelsForLevel = PreferencesConfiguration.getInstance().getSharedPreferences()
                        .getInt(PreferencesConfiguration.getWheelsRecordForLevelId(level), 0);

                // "LevelListener" is resolved by name on this object when a wheel is touched.
                CCMenuItem level_item = CCMenuItemSprite.item(wheels[wheelsForLevel], selectedWheels[wheelsForLevel],
                        img_level_wheel_disabled, this, "LevelListener");

                level_item.setTag(levelsCounter++);
                // Items start hidden, and initAnimationLevels decides their final visibility.
                level_item.setVisible(false);
                level_item.setContentSize(
                        CompatibilityUtils.convertScale(level_item.getContentSize().width),
                        CompatibilityUtils.convertScale(level_item.getContentSize().height));

                items.add(level_item);
            }
        }

        CCMenu menu = CCMenu.menu(items.toArray(new CCMenuItem[] {}));

        menu.setPosition(winSize.width * 0.47f, winSize.height * 0.34f);
        // The layout is two rows of five, which is sized for ten level wheels.
        menu.alignItemsInColumns(5, 5);

        return menu;
    }

    /**
     * Callback for the back button selected
     * 
     * @param item
     *            The selected menu item
     */
    public void backSelected(Object item) {
        // This only switches screens. Unlike onBackPressed, it does not restart the background
        // music.
        SoundConfiguration.getInstance().playEffect(R.raw.click);

        CCScene scene = MapMenuLayer.scene();
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
    }

    /**
     * This method handles the back button pressed and loads the map screen
     */
    @Override
    public void onBackPressed() {
        // Music is on unless the player turned it off, so the map menu's music restarts by
        // default.
        if (PreferencesConfiguration.getInstance().getSharedPreferences()
                .getBoolean(PreferencesConfiguration.MusicBool, true)) {
            SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);
        }

        CCScene scene = MapMenuLayer.scene();
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
    }

    /**
     * The menu key is ignored on city screens.
     */
    @Override
    public void onMenuPressed() {
    }

    /**
     * Method to be called when the play button is touched, this method should
     * go to the top level game screen.
     */
    public void fireMapGame() {
        // mapPushed must already be set when this runs. This layer is passed along with the game
        // scene.
        CCDirector.sharedDirector().replaceScene(
                CCFadeTransition.transition(0.6f, GameScene.scene(mapPushed, this), ccColor3B.ccWHITE));
    }

    /* GETTER AND SETTER SECTION */
    public AllCities getCity() {
        return city;
    }

    public void setCityLevelsForAchievement(int cityLevelsForAchievement) {
        this.cityLevelsForAchievement = cityLevelsForAchievement;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public CCLabel getName_city() {
        return name_city;
    }

    public void setName_city(CCLabel name_city) {
        this.name_city = name_city;
    }

    public CCSprite getBackground() {
        return background;
    }

    public void setBackground(CCSprite background) {
        this.background = background;
    }

    public CCSprite getIcon() {
        return icon;
    }

    public void setIcon(CCSprite icon) {
        this.icon = icon;
    }

    public float getCityWidth() {
        return city_width;
    }

    public float getCityHeight() {
        return city_height;
    }

    /**
     * This method gets the city enum reference for an integer value which is
     * the number the city
     * 
     * @param city
     *            The city number
     * @return the city enum, or null for an unknown number
     */
    public static AllCities getCityByTag(int city) {

        // Tags 1 to 10 map to cities in order, and 0, negative or larger tags return null, so
        // callers must check for null.
        Logger.d(DebugTag, "Getting city by tag: " + city);
        AllCities cityToReturn = null;
        switch (city) {
        case 1:
            cityToReturn = AllCities.NEW_YORK;
            break;
        case 2:
            cityToReturn = AllCities.WASHINGTON;
            break;
        case 3:
            cityToReturn = AllCities.MIAMI;
            break;
        case 4:
            cityToReturn = AllCities.HOUSTON;
            break;
        case 5:
            cityToReturn = AllCities.CHICAGO;
            break;
        case 6:
            cityToReturn = AllCities.SAN_FRANCISCO;
            break;
        case 7:
            cityToReturn = AllCities.LOS_ANGELES;
            break;
        case 8:
            cityToReturn = AllCities.HOLLYWOOD;
            break;
        case 9:
            cityToReturn = AllCities.LAS_VEGAS;
            break;
        case 10:
            cityToReturn = AllCities.EXTRA;
            break;
        default:
            cityToReturn = null;
            break;
        }

        return cityToReturn;
    }

    /**
     * This method is to be implemented by children classes. Returns the
     * prerequisite map for the visibility of the given map.
     */
    public abstract MapLevels getPrerequisiteForLevelVisibility(MapLevels level);

    /**
     * This method is to be implemented by children classes. Returns the map
     * that must be completed before the given map is enabled; a map that is
     * its own prerequisite is always enabled.
     */
    public abstract MapLevels getPrerequisiteForLevel(MapLevels level);

    /**
     * This method must be implemented by children cities. Returns the map
     * level for the given level number.
     */
    public abstract MapLevels getMapLevelForLevel(int level);

    /**
     * This method must be implemented by children cities. Pushes the given map
     * level.
     */
    public abstract void pushMapLevel(MapLevels level);

    /**
     * This method must be implemented by children cities. Return the next city
     * details, this is the next numbered city.
     */
    public abstract AllCities getNextCity();

    /**
     * This method must be implemented by children cities. Returns the
     * prerequisite map level for this city.
     */
    public abstract MapLevels getPrerequisiteForCity();

    /**
     * This method must be implemented by children cities. Return the collection
     * of the map levels for this city, this is the levels that are part of the
     * wheels
     */
    public abstract Vector<MapLevels> getMapLevels();

    /**
     * Get the background image string for the next level screen
     * 
     * @return The background image to be displayed
     */
    public abstract String getBackgroundImageForNextLevelScreen();

    /**
     * Returns the preferences id for the availability of the levels.
     * 
     * @return the preferences id
     */
    public abstract String getLevelAvailablePreferencesId();

    /**
     * This is for OpenFeint. This function must return the open feint identifer
     * string for the achievement associated
     * 
     * @return the open feint string id for the achievement
     */
    public abstract String getOpenFeintCityFinishedAchievementId();

    /**
     * This is for OpenFeint. This function must return the open feint string id
     * for the leaderboard of each city
     * 
     * @return the open feint string id for the leaderboard
     */
    public abstract String getCityOpenfeintLeaderboardId();

    /**
     * Get which level provide the achievement to be achieved
     *
     * @return the level by which we should unlock an achievement
     */
    public abstract MapLevels getCityLevelsForAchievement();

    /**
     * By default there is no parallax layer, and subclasses may override this to supply one.
     */
    public CCNode getParallaxBackground() {
        return null;
    }
}
