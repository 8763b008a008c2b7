/*
 * Chicago's city screen: it sets the map size, loads its art on entering, and defines its ten map
 * levels along with the rules that unlock them and show them. Picking a level runs LevelListener,
 * then getMapLevelForLevel, then pushMapLevel. pushMapLevel stores the chosen level and either
 * starts the inherited fireMapGame directly or first shows an introduction scene. That scene calls
 * back into postIntroductionSceneHandler, which starts the game. getParallaxBackground separately
 * builds a six-tile background scaled to cover the display.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.SixteenIntroduction;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Vector;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class ChicagoCity extends City {
    private static final String DebugTag = "ChicagoCity";

    /**
     * The city dimensions are assigned after the super call, so they replace any values the base
     * constructor set.
     */
    public ChicagoCity(ccColor4B color) {
        super(AllCities.CHICAGO, color);
        city_width = 2632f;
        city_height = 1395f;
    }

    public void onEnter() {
        super.onEnter();
        // Runs after the base onEnter and passes this city's background image, button image and
        // title.
        super.LoadChilds("img_bg_city5.jpg", "img_btn_city_5.png", "CHICAGO");
    }

    public String getOpenFeintCityFinishedAchievementId() {
        return OpenFeintAchievements.CiudadChicago;
    }

    public String getLevelAvailablePreferencesId() {
        return "CHICAGO_LEVEL_AVAILABLE";
    }

    /**
     * The sender must be a CCMenuItem or the cast throws. Its tag is the zero-based level index,
     * so tag 2 opens CHICAGO_3.
     */
    public void LevelListener(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
        CCMenuItem the_sender = (CCMenuItem) sender;
        MapLevels level = getMapLevelForLevel(the_sender.getTag());
        pushMapLevel(level);
    }

    /**
     * mapPushed is set before branching, so it holds the level whether the game starts now or
     * after the introduction.
     */
    public void pushMapLevel(MapLevels level) {
        mapPushed = level;
        Logger.d(DebugTag, "Loading map level: " + mapPushed);
        // Only CHICAGO_1 gets the 0.6-second white fade into the introduction, and only while
        // animations are not bypassed. The callback is passed by name as a string, so it must keep
        // matching postIntroductionSceneHandler.
        if(!PreferencesConfiguration.BypassAnimations && mapPushed == MapLevels.CHICAGO_1) {
            CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, SixteenIntroduction.scene(this, "postIntroductionSceneHandler"), ccColor3B.ccWHITE));
        }
        else
            fireMapGame();
    }

    /**
     * Called from the introduction scene once it ends, and continues with the level stored earlier
     * in mapPushed.
     */
    public void postIntroductionSceneHandler() {
        fireMapGame();
    }

    public MapLevels getCityLevelsForAchievement(){
        return MapLevels.CHICAGO_5;
    }

    public String getBackgroundImageForNextLevelScreen(){
        return "img_bg_city5.jpg";
    }

    /**
     * Tags 0 to 9 map to CHICAGO_1 to CHICAGO_10. Any other tag leaves the_map at null and returns
     * null.
     */
    public MapLevels getMapLevelForLevel(int level) {
        MapLevels the_map = null;
        switch(level){
            case 0:
                the_map = MapLevels.CHICAGO_1;
                break;
            case 1:
                the_map = MapLevels.CHICAGO_2;
                break;
            case 2:
                the_map = MapLevels.CHICAGO_3;
                break;
            case 3:
                the_map = MapLevels.CHICAGO_4;
                break;
            case 4:
                the_map = MapLevels.CHICAGO_5;
                break;
            case 5:
                the_map = MapLevels.CHICAGO_6;
                break;
            case 6:
                the_map = MapLevels.CHICAGO_7;
                break;
            case 7:
                the_map = MapLevels.CHICAGO_8;
                break;
            case 8:
                the_map = MapLevels.CHICAGO_9;
                break;
            case 9:
                the_map = MapLevels.CHICAGO_10;
                break;
        }
        return the_map;
    }

    /**
     * Builds a new Vector on each call, in the same order as the tag mapping above, so index i
     * holds the level for tag i.
     */
    public Vector<MapLevels> getMapLevels() {
        Vector<MapLevels> levels = new Vector<MapLevels>();
        levels.add(MapLevels.CHICAGO_1);
        levels.add(MapLevels.CHICAGO_2);
        levels.add(MapLevels.CHICAGO_3);
        levels.add(MapLevels.CHICAGO_4);
        levels.add(MapLevels.CHICAGO_5);
        levels.add(MapLevels.CHICAGO_6);
        levels.add(MapLevels.CHICAGO_7);
        levels.add(MapLevels.CHICAGO_8);
        levels.add(MapLevels.CHICAGO_9);
        levels.add(MapLevels.CHICAGO_10);

        return levels;
    }

    /**
     * Each level needs the one before it, with two exceptions. CHICAGO_1 needs HOUSTON_5 and
     * CHICAGO_6 needs HOUSTON_10, so the second half of the city follows the second half of
     * Houston. Levels from other cities fall through and come back unchanged.
     */
    public MapLevels getPrerequisiteForLevel(MapLevels level) {
        switch(level) {
            case CHICAGO_1:
                level = MapLevels.HOUSTON_5;
                break;
            case CHICAGO_2:
                level = MapLevels.CHICAGO_1;
                break;
            case CHICAGO_3:
                level = MapLevels.CHICAGO_2;
                break;
            case CHICAGO_4:
                level = MapLevels.CHICAGO_3;
                break;
            case CHICAGO_5:
                level = MapLevels.CHICAGO_4;
                break;
            case CHICAGO_6:
                level = MapLevels.HOUSTON_10;
                break;
            case CHICAGO_7:
                level = MapLevels.CHICAGO_6;
                break;
            case CHICAGO_8:
                level = MapLevels.CHICAGO_7;
                break;
            case CHICAGO_9:
                level = MapLevels.CHICAGO_8;
                break;
            case CHICAGO_10:
                level = MapLevels.CHICAGO_9;
                break;
        }

        return level;
    }

    /**
     * The first five levels are their own visibility prerequisite. Levels 6 to 10 all depend on
     * LAS_VEGAS_5. Non-Chicago levels come back unchanged.
     */
    public MapLevels getPrerequisiteForLevelVisibility(MapLevels level){
        switch(level) {
            case CHICAGO_1:
                level = MapLevels.CHICAGO_1;
                break;
            case CHICAGO_2:
                level = MapLevels.CHICAGO_2;
                break;
            case CHICAGO_3:
                level = MapLevels.CHICAGO_3;
                break;
            case CHICAGO_4:
                level = MapLevels.CHICAGO_4;
                break;
            case CHICAGO_5:
                level = MapLevels.CHICAGO_5;
                break;
            case CHICAGO_6:
                level = MapLevels.LAS_VEGAS_5;
                break;
            case CHICAGO_7:
                level = MapLevels.LAS_VEGAS_5;
                break;
            case CHICAGO_8:
                level = MapLevels.LAS_VEGAS_5;
                break;
            case CHICAGO_9:
                level = MapLevels.LAS_VEGAS_5;
                break;
            case CHICAGO_10:
                level = MapLevels.LAS_VEGAS_5;
                break;
        }

        return level;
    }

    /**
     * Matches the unlock prerequisite of CHICAGO_1.
     */
    public MapLevels getPrerequisiteForCity() {
        return MapLevels.HOUSTON_5;
    }

    /**
     * Lays out a two-row, three-column grid of tiles, then scales and centres it so the display is
     * fully covered.
     */
    public CCNode getParallaxBackground() {
        CCNode parallax = CCNode.node();
        CGSize winSize = CCDirector.sharedDirector().displaySize();

        // Background images
        CCSprite part_1 = AssetsConfiguration.getInstance().getSprite("maps/chicago/chicago_1.png");
        CCSprite part_2 = AssetsConfiguration.getInstance().getSprite("maps/chicago/chicago_2.png");
        CCSprite part_3 = AssetsConfiguration.getInstance().getSprite("maps/chicago/chicago_3.png");
        CCSprite part_4 = AssetsConfiguration.getInstance().getSprite("maps/chicago/chicago_4.png");
        CCSprite part_5 = AssetsConfiguration.getInstance().getSprite("maps/chicago/chicago_5.png");
        CCSprite part_6 = AssetsConfiguration.getInstance().getSprite("maps/chicago/chicago_6.png");

        // Positions are tile centres (the default sprite anchor), so each x is the widths of the
        // tiles to its left plus half its own width.
        part_1.setPosition(part_1.getContentSize().width / 2, part_1.getContentSize().height / 2);
        part_2.setPosition(part_1.getContentSize().width + part_2.getContentSize().width / 2, part_2.getContentSize().height / 2);
        part_3.setPosition(part_1.getContentSize().width + part_2.getContentSize().width + part_3.getContentSize().width / 2, part_3.getContentSize().height / 2);

        // The upper row stacks each tile on the one below it: part_4 on part_1, part_5 on part_2,
        // part_6 on part_3. Its x offsets use the upper tiles' own widths.
        part_4.setPosition(part_4.getContentSize().width / 2, part_1.getContentSize().height + part_4.getContentSize().height / 2);
        part_5.setPosition(part_4.getContentSize().width + part_5.getContentSize().width / 2, part_2.getContentSize().height + part_5.getContentSize().height / 2);
        part_6.setPosition(part_4.getContentSize().width + part_5.getContentSize().width + part_6.getContentSize().width / 2, part_3.getContentSize().height + part_6.getContentSize().height / 2);

        parallax.addChild(part_1);
        parallax.addChild(part_2);
        parallax.addChild(part_3);
        parallax.addChild(part_4);
        parallax.addChild(part_5);
        parallax.addChild(part_6);

        // The overall size takes its width from the lower row and its height from the first column
        // only.
        float size_parallax_x = part_1.getContentSize().width + part_2.getContentSize().width + part_3.getContentSize().width;
        float size_parallax_y = part_1.getContentSize().height + part_4.getContentSize().height;
        parallax.setContentSize(size_parallax_x, size_parallax_y);
        parallax.setAnchorPoint(0.5f, 0.5f);

        float final_x_scale = winSize.width / size_parallax_x;
        float final_y_scale = winSize.height / size_parallax_y;

        // Make the parallax background cover all the screen.
        float finalScale = Math.max(final_x_scale, final_y_scale);
        parallax.setScale(finalScale);

        // Reset position to center the parallax
        parallax.setPosition(winSize.width / 2, winSize.height /2);

        Logger.d(DebugTag, "Background contentSize: [" + parallax.getContentSize().width + " ," + parallax.getContentSize().height + "]");

        return parallax;
    }

    public String getCityOpenfeintLeaderboardId(){
        return "1012427";
    }

    /**
     * The city that follows Chicago.
     */
    public AllCities getNextCity() {
        return AllCities.SAN_FRANCISCO;
    }

    /**
     * Intentionally does nothing when the game pauses.
     */
    public void onPauseEvent() {
    }

    /**
     * Returns 10 when the requested level is beyond the fifth or all maps have been purchased, and
     * 5 otherwise. For example, 3 without the purchase gives 5, while 6 gives 10.
     */
    public static int getNumberOfMapsInCityToDisplay(int levelToDisplay) {
        return levelToDisplay > 5 || Acquisition.getInstance().hasPurchasedAll90Maps()? 10 : 5;
    }
}
