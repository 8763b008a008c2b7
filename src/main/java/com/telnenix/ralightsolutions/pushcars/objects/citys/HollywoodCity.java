/*
 * Defines one city of the game: its map size, ten map levels, unlock and visibility rules, and a
 * background built from six image tiles. A tapped level button's tag is turned into a MapLevels
 * value by getMapLevelForLevel. pushMapLevel then stores that value in mapPushed and either calls
 * fireMapGame at once or first shows an introduction scene, after which
 * postIntroductionSceneHandler calls fireMapGame. Unlocking runs in two chains of five levels:
 * HOLLYWOOD_1 follows LOS_ANGELES_5 and HOLLYWOOD_6 follows LOS_ANGELES_10.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.KytttIntroduction;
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

public class HollywoodCity extends City {

	/**
	 * Tag given to every Logger call in this class.
	 */
	private static final String DebugTag = "HollywoodCity";

	/**
	 * Passes the colour to the superclass and sets the city's map extent in the inherited fields.
	 */
	public HollywoodCity(ccColor4B c) {
		super(AllCities.HOLLYWOOD, c);
		super.city_width = 2632.0f;
		super.city_height = 1392.0f;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// The superclass onEnter runs first, then the background image, button image and label
		// text are loaded.
		super.LoadChilds("img_bg_city8.jpg", "img_btn_city_8.png", "HOLLYWOOD");
	}

	// Openfeint
	@Override
	public String getOpenFeintCityFinishedAchievementId() {
		return OpenFeintAchievements.CiudadHollywood;
	}

	@Override
	public String getLevelAvailablePreferencesId() {
		return "HOLLYWOOD_LEVEL_AVAILABLE";
	}

	/**
	 * The menu item's tag is a zero-based level index, so tag 2 resolves to HOLLYWOOD_3. A tag
	 * outside 0 to 9 resolves to null, and that null is still passed to pushMapLevel.
	 */
	public void LevelListener(Object paramObject) {

		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);

		CCMenuItem menu_city = (CCMenuItem) paramObject;
		pushMapLevel(this.getMapLevelForLevel(menu_city.getTag()));
	}

	@Override
	public void pushMapLevel(MapLevels map_to_load) {
		// Stored before the branch, so mapPushed is already set whether the game starts now or
		// after the introduction.
		mapPushed = map_to_load;
		Logger.d(DebugTag, "Loading map level: " + mapPushed);
		// Only the first map of the city gets the introduction
		if (PreferencesConfiguration.BypassAnimations == false
				&& mapPushed == MapLevels.HOLLYWOOD_1) {
			// A 0.6 second white fade; the introduction scene receives this object and the name of
			// the handler below.
			CCDirector.sharedDirector().replaceScene(
					CCFadeTransition.transition(0.6f, KytttIntroduction.scene(this,
							"postIntroductionSceneHandler"), ccColor3B.ccWHITE));
		} else {
			fireMapGame();
		}
	}

	/**
	 * Reached after the introduction and ends in the same call as the else branch of pushMapLevel.
	 */
	public void postIntroductionSceneHandler() {
		fireMapGame();
	}

	@Override
	public MapLevels getCityLevelsForAchievement() {
		return MapLevels.HOLLYWOOD_5;
	}

	@Override
	public String getBackgroundImageForNextLevelScreen() {
		return "img_bg_city8.jpg";
	}

	@Override
	public MapLevels getMapLevelForLevel(int level) {

		MapLevels result = null;

		// Indices 0 to 9 map in order to HOLLYWOOD_1 to HOLLYWOOD_10, matching the order of
		// getMapLevels. Any other index gives null, which callers must handle.
		switch (level) {
		case 0:
			result = MapLevels.HOLLYWOOD_1;
			break;
		case 1:
			result = MapLevels.HOLLYWOOD_2;
			break;
		case 2:
			result = MapLevels.HOLLYWOOD_3;
			break;
		case 3:
			result = MapLevels.HOLLYWOOD_4;
			break;
		case 4:
			result = MapLevels.HOLLYWOOD_5;
			break;
		case 5:
			result = MapLevels.HOLLYWOOD_6;
			break;
		case 6:
			result = MapLevels.HOLLYWOOD_7;
			break;
		case 7:
			result = MapLevels.HOLLYWOOD_8;
			break;
		case 8:
			result = MapLevels.HOLLYWOOD_9;
			break;
		case 9:
			result = MapLevels.HOLLYWOOD_10;
			break;
		default:
			result = null;
			break;

		}
		return result;
	}

	@Override
	public Vector<MapLevels> getMapLevels() {
		// A new Vector is built on every call, so callers can change it without affecting later
		// calls.
		Vector<MapLevels> mapLevels = new Vector<MapLevels>();

		mapLevels.add(MapLevels.HOLLYWOOD_1);
		mapLevels.add(MapLevels.HOLLYWOOD_2);
		mapLevels.add(MapLevels.HOLLYWOOD_3);
		mapLevels.add(MapLevels.HOLLYWOOD_4);
		mapLevels.add(MapLevels.HOLLYWOOD_5);
		mapLevels.add(MapLevels.HOLLYWOOD_6);
		mapLevels.add(MapLevels.HOLLYWOOD_7);
		mapLevels.add(MapLevels.HOLLYWOOD_8);
		mapLevels.add(MapLevels.HOLLYWOOD_9);
		mapLevels.add(MapLevels.HOLLYWOOD_10);

		return mapLevels;
	}

	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels level) {
		// Each level requires the one before it, except HOLLYWOOD_1, which needs LOS_ANGELES_5,
		// and HOLLYWOOD_6, which needs LOS_ANGELES_10. A level from another city falls to default
		// and is returned unchanged.
		switch (level) {

		case HOLLYWOOD_1:
			level = MapLevels.LOS_ANGELES_5;
			break;

		case HOLLYWOOD_2:
			level = MapLevels.HOLLYWOOD_1;
			break;

		case HOLLYWOOD_3:
			level = MapLevels.HOLLYWOOD_2;
			break;

		case HOLLYWOOD_4:
			level = MapLevels.HOLLYWOOD_3;
			break;

		case HOLLYWOOD_5:
			level = MapLevels.HOLLYWOOD_4;
			break;

		case HOLLYWOOD_6:
			level = MapLevels.LOS_ANGELES_10;
			break;
		case HOLLYWOOD_7:
			level = MapLevels.HOLLYWOOD_6;
			break;
		case HOLLYWOOD_8:
			level = MapLevels.HOLLYWOOD_7;
			break;
		case HOLLYWOOD_9:
			level = MapLevels.HOLLYWOOD_8;
			break;
		case HOLLYWOOD_10:
			level = MapLevels.HOLLYWOOD_9;
			break;
		default:
			break;
		}
		return level;
	}

	@Override
	public MapLevels getPrerequisiteForLevelVisibility(MapLevels level) {
		// Levels 1 to 5 are their own visibility condition, while levels 6 to 10 all stay hidden
		// until LAS_VEGAS_5. Other input is returned unchanged.
		switch (level) {

		case HOLLYWOOD_1:
			level = MapLevels.HOLLYWOOD_1;
			break;

		case HOLLYWOOD_2:
			level = MapLevels.HOLLYWOOD_2;
			break;

		case HOLLYWOOD_3:
			level = MapLevels.HOLLYWOOD_3;
			break;

		case HOLLYWOOD_4:
			level = MapLevels.HOLLYWOOD_4;
			break;

		case HOLLYWOOD_5:
			level = MapLevels.HOLLYWOOD_5;
			break;

		case HOLLYWOOD_6:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case HOLLYWOOD_7:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case HOLLYWOOD_8:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case HOLLYWOOD_9:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case HOLLYWOOD_10:
			level = MapLevels.LAS_VEGAS_5;
			break;
		default:
			break;
		}
		return level;
	}

	@Override
	public MapLevels getPrerequisiteForCity() {
		return MapLevels.LOS_ANGELES_5;
	}

	@Override
	public CCNode getParallaxBackground() {
		CCNode background = CCNode.node();
		CGSize winSize = CCDirector.sharedDirector().displaySize();

		CCSprite part_1 = AssetsConfiguration.getInstance().getSprite(
				"maps/hollywood/hollywood_1.png");
		CCSprite part_2 = AssetsConfiguration.getInstance().getSprite(
				"maps/hollywood/hollywood_2.png");
		CCSprite part_3 = AssetsConfiguration.getInstance().getSprite(
				"maps/hollywood/hollywood_3.png");
		CCSprite part_4 = AssetsConfiguration.getInstance().getSprite(
				"maps/hollywood/hollywood_4.png");
		CCSprite part_5 = AssetsConfiguration.getInstance().getSprite(
				"maps/hollywood/hollywood_5.png");
		CCSprite part_6 = AssetsConfiguration.getInstance().getSprite(
				"maps/hollywood/hollywood_6.png");

		// The tiles form a 3 by 2 grid: parts 1 to 3 make the bottom row and parts 4 to 6 the top
		// row. Sprites are centred on their position, so each offset adds half the tile's own
		// size. With 100 by 50 tiles, part_2 sits at (150, 25) and part_5 at (150, 75).
		part_1.setPosition(part_1.getContentSize().width / 2, part_1
				.getContentSize().height / 2);
		part_2.setPosition(
				part_1.getContentSize().width + part_2.getContentSize().width
						/ 2, part_2.getContentSize().height / 2);
		part_3.setPosition(
				part_1.getContentSize().width + part_2.getContentSize().width
						+ part_3.getContentSize().width / 2,
				part_3.getContentSize().height / 2);

		part_4.setPosition(part_4.getContentSize().width / 2,
				part_1.getContentSize().height
						+ part_4.getContentSize().height / 2);
		part_5.setPosition(
				part_4.getContentSize().width + part_5.getContentSize().width
						/ 2,
				part_2.getContentSize().height
						+ part_5.getContentSize().height / 2);
		part_6.setPosition(
				part_4.getContentSize().width + part_5.getContentSize().width
						+ part_6.getContentSize().width / 2,
				part_3.getContentSize().height
						+ part_6.getContentSize().height / 2);

		background.addChild(part_1);
		background.addChild(part_2);
		background.addChild(part_3);

		background.addChild(part_4);
		background.addChild(part_5);
		background.addChild(part_6);

		// Width comes from the bottom row only and height from the left column only.
		float size_parallax_x = part_1.getContentSize().width
				+ part_2.getContentSize().width
				+ part_3.getContentSize().width;
		float size_parallax_y = part_1.getContentSize().height
				+ part_4.getContentSize().height;

		background.setContentSize(size_parallax_x, size_parallax_y);
		background.setAnchorPoint(0.5f, 0.5f);

		float h_scale = (winSize.width) / (size_parallax_x);
		float v_scale = (winSize.height) / (size_parallax_y);

		// The larger factor makes the background cover the whole screen on both axes and crop the
		// overflow. On an 800 by 480 screen with a 1000 by 500 background, h_scale is 0.8 and
		// v_scale is 0.96. The scale is therefore 0.96, giving 960 by 480.
		float finalScale = Math.max(h_scale, v_scale);

		background.setScale(finalScale);

		// Together with the 0.5 anchor set above, this centres the scaled background on the
		// screen.
		background.setPosition(winSize.width / 2, winSize.height / 2);

		Logger.i(DebugTag,
				"Background contentSize: ["
						+ background.getContentSize().width + " ,"
						+ background.getContentSize().height + "]");
		return background;
	}

	@Override
	public String getCityOpenfeintLeaderboardId() {
		return "1012447";
	}

	@Override
	public AllCities getNextCity() {
		return AllCities.LAS_VEGAS;
	}

	/**
	 * Nothing is done when the game is paused in this city.
	 */
	@Override
	public void onPauseEvent() {
	}

	/**
	 * Returns 10 if levelToDisplay is above 5 or all maps have been purchased, and 5 otherwise.
	 * For example, 6 gives 10, while 5 gives 5 unless everything has been bought.
	 */
	public static int getNumberOfMapsInCityToDisplay(int levelToDisplay) {

		if (levelToDisplay > 5
				|| Acquisition.getInstance().hasPurchasedAll90Maps())
			return 10;
		return 5;
	}
}
