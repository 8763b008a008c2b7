/*
 * Sets up the San Francisco city screen. It fixes the world size, passes this city's background,
 * button and title to the parent loader, maps menu indices to its ten levels, defines unlock and
 * visibility prerequisites, and builds a six-tile background scaled to fill the display. Choosing
 * a level plays two sounds, turns the menu item's tag into a level and pushes it. The first level
 * goes through the cable car introduction scene, which calls postIntroductionSceneHandler by name
 * before the game starts.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.CableIntroduction;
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

public class SanFranciscoCity extends City{
	
	private static final String DebugTag = "SanFranciscoCity";

	/**
	 * The city's world dimensions are set after the parent constructor has run with this city's
	 * identifier and colour.
	 */
	public SanFranciscoCity(ccColor4B color) {
		super(AllCities.SAN_FRANCISCO, color);
		city_width = 2632.0f;
		city_height = 1391.0f;
		
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		// The parent's onEnter runs first, then the parent loads this city's background image,
		// button image and title.
		super.LoadChilds("img_bg_city6.jpg","img_btn_city_6.png","SAN FRANCISCO");
	}
    	
	@Override
	public void onPauseEvent() {}
	
	
	@Override
	public String getOpenFeintCityFinishedAchievementId() {
		return OpenFeintAchievements.CiudadSanFrancisco;
	}
	
	@Override
	public String getLevelAvailablePreferencesId() {
		return "SAN_FRANCISCO_LEVEL_AVAILABLE";
	}

	/**
	 * The sender must be a CCMenuItem whose tag is the zero-based level index; for example, tag 3
	 * selects SAN_FRANCISCO_4. Any other sender type throws ClassCastException at the cast.
	 */
	public void LevelListener(Object sender) {

		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		CCMenuItem selectedLevel = (CCMenuItem) sender;
		this.pushMapLevel(this.getMapLevelForLevel(selectedLevel.getTag()));
	}
	
	@Override
	public void pushMapLevel(MapLevels level) {
		// mapPushed is set before either branch, so it already holds the level when fireMapGame
		// runs, whether directly or later from postIntroductionSceneHandler.
		mapPushed = level;
		Logger.d(DebugTag, "Loading map level: " + mapPushed);
		// The first level is preceded by the cable car introduction unless animations are bypassed
		if (PreferencesConfiguration.BypassAnimations || mapPushed!=MapLevels.SAN_FRANCISCO_1) {
			fireMapGame();
		} else {
			// The scene fades through white over 0.6 seconds. The introduction gets this city and
			// a handler method name as a string, so that string must match the method below.
			CCDirector.sharedDirector().replaceScene(
					CCFadeTransition.transition(0.6f,
							CableIntroduction.scene(this, "postIntroductionSceneHandler"),
							ccColor3B.ccWHITE));

		}
	}
	
	/**
	 * Runs when the introduction scene finishes and continues to the same game launch as the
	 * direct path.
	 */
	public void postIntroductionSceneHandler() {
		fireMapGame();
	}
	
	@Override
	public MapLevels getCityLevelsForAchievement() {
		return MapLevels.SAN_FRANCISCO_5;
	}

	@Override
	public String getBackgroundImageForNextLevelScreen() {
		return "img_bg_city6.jpg";
	}

	@Override
	public MapLevels getMapLevelForLevel(int level) {
		// Indices outside 0..9 match no case and return null, so callers must handle a null level.
		MapLevels mapLevel = null;
		switch (level) {
		case 0: {
			mapLevel = MapLevels.SAN_FRANCISCO_1;
			break;
		}
		case 1: {
			mapLevel = MapLevels.SAN_FRANCISCO_2;
			break;
		}
		case 2: {
			mapLevel = MapLevels.SAN_FRANCISCO_3;
			break;
		}
		case 3: {
			mapLevel = MapLevels.SAN_FRANCISCO_4;
			break;
		}
		case 4: {
			mapLevel = MapLevels.SAN_FRANCISCO_5;
			break;
		}
		case 5: {
			mapLevel = MapLevels.SAN_FRANCISCO_6;
			break;
		}
		case 6: {
			mapLevel = MapLevels.SAN_FRANCISCO_7;
			break;
		}
		case 7: {
			mapLevel = MapLevels.SAN_FRANCISCO_8;
			break;
		}
		case 8: {
			mapLevel = MapLevels.SAN_FRANCISCO_9;
			break;
		}
		case 9: {
			mapLevel = MapLevels.SAN_FRANCISCO_10;
			break;
		}
		}
		return mapLevel;
	}

	@Override
	public Vector<MapLevels> getMapLevels() {
		// A new vector is built on each call, with the levels in play order so that index i
		// matches getMapLevelForLevel(i).
		Vector<MapLevels> mapLevels = new Vector<MapLevels>();
		mapLevels.add(MapLevels.SAN_FRANCISCO_1);
		mapLevels.add(MapLevels.SAN_FRANCISCO_2);
		mapLevels.add(MapLevels.SAN_FRANCISCO_3);
		mapLevels.add(MapLevels.SAN_FRANCISCO_4);
		mapLevels.add(MapLevels.SAN_FRANCISCO_5);
		mapLevels.add(MapLevels.SAN_FRANCISCO_6);
		mapLevels.add(MapLevels.SAN_FRANCISCO_7);
		mapLevels.add(MapLevels.SAN_FRANCISCO_8);
		mapLevels.add(MapLevels.SAN_FRANCISCO_9);
		mapLevels.add(MapLevels.SAN_FRANCISCO_10);
		return mapLevels;
	}

	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels mapLevels) {
		// Levels 1 to 5 chain back to CHICAGO_5, and levels 6 to 10 chain back to CHICAGO_10. For
		// example, SAN_FRANCISCO_7 needs SAN_FRANCISCO_6, which needs CHICAGO_10. A level not
		// listed is returned unchanged.
		switch (mapLevels) {
			case SAN_FRANCISCO_1: mapLevels = MapLevels.CHICAGO_5; break;
			case SAN_FRANCISCO_2: mapLevels = MapLevels.SAN_FRANCISCO_1; break;
			case SAN_FRANCISCO_3: mapLevels = MapLevels.SAN_FRANCISCO_2; break;
			case SAN_FRANCISCO_4: mapLevels = MapLevels.SAN_FRANCISCO_3; break;
			case SAN_FRANCISCO_5: mapLevels = MapLevels.SAN_FRANCISCO_4; break;
			case SAN_FRANCISCO_6: mapLevels = MapLevels.CHICAGO_10; break;
			case SAN_FRANCISCO_7: mapLevels = MapLevels.SAN_FRANCISCO_6; break;
			case SAN_FRANCISCO_8: mapLevels = MapLevels.SAN_FRANCISCO_7; break;
			case SAN_FRANCISCO_9: mapLevels = MapLevels.SAN_FRANCISCO_8; break;
			case SAN_FRANCISCO_10: mapLevels = MapLevels.SAN_FRANCISCO_9; break;
		}
		return mapLevels;
	}
	
	@Override
	public MapLevels getPrerequisiteForLevelVisibility(MapLevels mapLevels) {
		// Each of the first five levels is its own visibility prerequisite, while levels 6 to 10
		// all need LAS_VEGAS_5. A level not listed is returned unchanged.
		switch (mapLevels) {
		case SAN_FRANCISCO_1: mapLevels = MapLevels.SAN_FRANCISCO_1; break;
		case SAN_FRANCISCO_2: mapLevels = MapLevels.SAN_FRANCISCO_2; break;
		case SAN_FRANCISCO_3: mapLevels = MapLevels.SAN_FRANCISCO_3; break;
		case SAN_FRANCISCO_4: mapLevels = MapLevels.SAN_FRANCISCO_4; break;
		case SAN_FRANCISCO_5: mapLevels = MapLevels.SAN_FRANCISCO_5; break;
		case SAN_FRANCISCO_6: mapLevels = MapLevels.LAS_VEGAS_5; break;
		case SAN_FRANCISCO_7: mapLevels = MapLevels.LAS_VEGAS_5; break;
		case SAN_FRANCISCO_8: mapLevels = MapLevels.LAS_VEGAS_5; break;
		case SAN_FRANCISCO_9: mapLevels = MapLevels.LAS_VEGAS_5; break;
		case SAN_FRANCISCO_10: mapLevels = MapLevels.LAS_VEGAS_5; break;
		}
		return mapLevels;
	}

	@Override
	public MapLevels getPrerequisiteForCity() {
		// This matches the prerequisite of SAN_FRANCISCO_1, the city's entry level.
		return MapLevels.CHICAGO_5;
	}
	
	@Override
	public CCNode getParallaxBackground() {
		CCNode parallax = CCNode.node();
		CGSize winSize = CCDirector.sharedDirector().displaySize();

		CCSprite part_1 = AssetsConfiguration.getInstance().getSprite("maps/san_francisco/san_francisco_1.png");
		CCSprite part_2 = AssetsConfiguration.getInstance().getSprite("maps/san_francisco/san_francisco_2.png");
		CCSprite part_3 = AssetsConfiguration.getInstance().getSprite("maps/san_francisco/san_francisco_3.png");
		CCSprite part_4 = AssetsConfiguration.getInstance().getSprite("maps/san_francisco/san_francisco_4.png");
		CCSprite part_5 = AssetsConfiguration.getInstance().getSprite("maps/san_francisco/san_francisco_5.png");
		CCSprite part_6 = AssetsConfiguration.getInstance().getSprite("maps/san_francisco/san_francisco_6.png");
		// Tiles form a 3x2 grid: parts 1-3 in the bottom row, parts 4-6 above them
		part_1.setPosition(part_1.getContentSize().width/2,part_1.getContentSize().height/2);
		part_2.setPosition(part_1.getContentSize().width + part_2.getContentSize().width/2,part_2.getContentSize().height/2);
		part_3.setPosition(part_1.getContentSize().width + part_2.getContentSize().width+
						   part_3.getContentSize().width/2, part_3.getContentSize().height/2);
		// Each top-row y is the height of the tile below it plus half the top tile's own height,
		// while x uses only top-row widths.
		part_4.setPosition(part_4.getContentSize().width/2, part_1.getContentSize().height + part_4.getContentSize().height/2);
		part_5.setPosition(part_4.getContentSize().width+part_5.getContentSize().width/2,
						   part_2.getContentSize().height + part_5.getContentSize().height/2);
		part_6.setPosition(part_4.getContentSize().width+part_5.getContentSize().width+
				   		   part_6.getContentSize().width/2,
				   		   part_3.getContentSize().height + part_6.getContentSize().height/2);
		
		parallax.addChild(part_1);
		parallax.addChild(part_2);
		parallax.addChild(part_3);
		parallax.addChild(part_4);
		parallax.addChild(part_5);
		parallax.addChild(part_6);
		
		// The content size uses only the bottom-row widths and the left-column heights.
		float size_parallax_x = part_1.getContentSize().width + part_2.getContentSize().width + part_3
						.getContentSize().width;
		float size_parallax_y = part_1.getContentSize().height + part_4
						.getContentSize().height;
		
		parallax.setContentSize(size_parallax_x ,size_parallax_y);
		parallax.setAnchorPoint(0.5f,0.5f);
		
		// Taking the larger ratio makes the background cover the whole display. For content of
		// 3000x1500 on an 800x480 screen, the ratios are 0.267 and 0.32, so the scale is 0.32. The
		// width becomes 960 and overflows the screen evenly on both sides.
		float finalScale = Math.max(winSize.width/size_parallax_x,winSize.height/size_parallax_y);	
		parallax.setScale(finalScale);
		// With a centred anchor, placing the node at the display centre keeps the scaled
		// background centred.
		parallax.setPosition(winSize.width/2, winSize.height/2);
		
		Logger.i("SanFranciscoCity", "Background contentSize: [" +
				parallax.getContentSize().width +" ,"+ 
				parallax.getContentSize().height + "]");
		return parallax;
	}
	
	@Override
	public String getCityOpenfeintLeaderboardId() {
		return "1012417";
	}

	@Override
	public AllCities getNextCity() {
		return AllCities.LOS_ANGELES;
	}

	public static int getNumberOfMapsInCityToDisplay(int last_level_passed) {
		// Five maps are shown by default. The count becomes ten when last_level_passed is above 5
		// or every map has been purchased, so 5 gives 5 and 6 gives 10.
		int mapsysToDisplay=5;
		if(last_level_passed>5 || Acquisition.getInstance().hasPurchasedAll90Maps()) mapsysToDisplay=10; 
		return mapsysToDisplay;
	}

}
