/*
 * Defines the Miami city: its ten map levels, how level-select buttons map to them, the levels
 * that unlock or reveal each one, and a six-tile background scaled to the screen. A menu tap
 * reaches LevelListener, which turns the button tag into a level through getMapLevelForLevel and
 * hands it to pushMapLevel. pushMapLevel stores the level in the inherited mapPushed field, then
 * either calls fireMapGame at once or first shows a help scene that is given this object and the
 * name of postHelpSceneHandler. The remaining overrides return fixed ids, assets and prerequisites
 * for the base City.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.help.SignalHelp;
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

public class MiamiCity extends City {

	private static final String DebugTag = "MiamiCity";

	public MiamiCity(ccColor4B color) {
		super(AllCities.MIAMI, color);
		// Fixed dimensions kept in fields inherited from City, assigned only after the super call
		// has run.
		city_height = 1395;
		city_width = 2632;		

	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		// The base onEnter runs first, then the city's background image, button image and label
		// are loaded.
		super.LoadChilds("img_bg_city3.jpg", "img_btn_city_3.png", "MIAMI");
	}
	
	@Override
	public String getOpenFeintCityFinishedAchievementId() {
		return OpenFeintAchievements.CiudadMiami;
	}
	
	@Override
	public String getLevelAvailablePreferencesId() {
		return "MIAMI_LEVEL_AVAILABLE";
	}
	
	/**
	 * Menu callback; the item's tag is a 0-based index, so tag 3 plays both sounds and pushes
	 * MIAMI_4, while a tag outside 0 to 9 passes null to pushMapLevel.
	 */
	public void LevelListener(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		
		CCMenuItem item = (CCMenuItem) sender;
		pushMapLevel(getMapLevelForLevel(item.getTag()));
	}
	
	@Override
	public void pushMapLevel(MapLevels level) {
		// Stored before any branch so fireMapGame reads the same level whether it runs now or
		// after the help scene.
		mapPushed = level;
		Logger.d(DebugTag, "Loading map level: " + mapPushed);
		// The help scene appears only for MIAMI_1 and only when animations are not bypassed; the
		// return stops fireMapGame from also running immediately.
		if (!PreferencesConfiguration.BypassAnimations) {			
			if (mapPushed == MapLevels.MIAMI_1) {
				CCDirector.sharedDirector().replaceScene(
					    CCFadeTransition.transition(0.6f, SignalHelp.scene(this, "postHelpSceneHandler"), ccColor3B.ccWHITE));
				return;
			}
		}
		fireMapGame();
	}
	
	/**
	 * The string given to SignalHelp.scene names this method, so renaming one means renaming the
	 * other.
	 */
	public void postHelpSceneHandler() {
		fireMapGame();
	}
	
	@Override
	public MapLevels getCityLevelsForAchievement() {
		return MapLevels.MIAMI_5;
	}
	
	@Override
	public String getBackgroundImageForNextLevelScreen() {
		return "img_bg_city3.jpg";
	}

	@Override
	public MapLevels getMapLevelForLevel(int level) {
		// Stays null for any index outside 0 to 9, since the switch has no default.
		MapLevels mapLevel = null;
		switch (level) {
		case 0:
			mapLevel = MapLevels.MIAMI_1;
			break;
		case 1:
			mapLevel = MapLevels.MIAMI_2;
			break;
		case 2:
			mapLevel = MapLevels.MIAMI_3;
			break;
		case 3:
			mapLevel = MapLevels.MIAMI_4;
			break;
		case 4:
			mapLevel = MapLevels.MIAMI_5;
			break;
		case 5:
			mapLevel = MapLevels.MIAMI_6;
			break;
		case 6:
			mapLevel = MapLevels.MIAMI_7;
			break;
		case 7:
			mapLevel = MapLevels.MIAMI_8;
			break;
		case 8:
			mapLevel = MapLevels.MIAMI_9;
			break;
		case 9:
			mapLevel = MapLevels.MIAMI_10;
			break;
		}
		return mapLevel;
	}
	
	@Override
	public Vector<MapLevels> getMapLevels() {
		// The order matches getMapLevelForLevel, so element i is the level for button tag i.
		Vector<MapLevels> vector = new Vector<MapLevels>();
		vector.add(MapLevels.MIAMI_1);
		vector.add(MapLevels.MIAMI_2);
		vector.add(MapLevels.MIAMI_3);
		vector.add(MapLevels.MIAMI_4);
		vector.add(MapLevels.MIAMI_5);
		vector.add(MapLevels.MIAMI_6);	
		vector.add(MapLevels.MIAMI_7);
		vector.add(MapLevels.MIAMI_8);
		vector.add(MapLevels.MIAMI_9);
		vector.add(MapLevels.MIAMI_10);
		return vector;
	}
	
	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels mapLevel) {
		// MIAMI_1 needs WASHINGTON_5, MIAMI_6 needs WASHINGTON_10, and every other Miami level
		// needs the one before it; a non-Miami level falls to default and is returned unchanged.
		switch (mapLevel) {
		case MIAMI_1:
			mapLevel = MapLevels.WASHINGTON_5;
			break;
		case MIAMI_2:
			mapLevel = MapLevels.MIAMI_1;
			break;
		case MIAMI_3:
			mapLevel = MapLevels.MIAMI_2;
			break;
		case MIAMI_4:
			mapLevel = MapLevels.MIAMI_3;
			break;
		case MIAMI_5:
			mapLevel = MapLevels.MIAMI_4;
			break;
		case MIAMI_6:
			mapLevel = MapLevels.WASHINGTON_10;
			break;
		case MIAMI_7:
			mapLevel = MapLevels.MIAMI_6;
			break;
		case MIAMI_8:
			mapLevel = MapLevels.MIAMI_7;
			break;
		case MIAMI_9:
			mapLevel = MapLevels.MIAMI_8;
			break;
		case MIAMI_10:
			mapLevel = MapLevels.MIAMI_9;
			break;

		default:
			break;
		}
		return mapLevel;
	}
	
	@Override
	public MapLevels getPrerequisiteForLevelVisibility(MapLevels mapLevel) {
		// The first five levels map to themselves, while MIAMI_6 to MIAMI_10 all map to
		// LAS_VEGAS_5; other levels are returned unchanged.
		switch (mapLevel) {
		case MIAMI_1:
			mapLevel = MapLevels.MIAMI_1;
			break;
		case MIAMI_2:
			mapLevel = MapLevels.MIAMI_2;
			break;
		case MIAMI_3:
			mapLevel = MapLevels.MIAMI_3;
			break;
		case MIAMI_4:
			mapLevel = MapLevels.MIAMI_4;
			break;
		case MIAMI_5:
			mapLevel = MapLevels.MIAMI_5;
			break;
		case MIAMI_6:
			mapLevel = MapLevels.LAS_VEGAS_5;
			break;
		case MIAMI_7:
			mapLevel = MapLevels.LAS_VEGAS_5;
			break;
		case MIAMI_8:
			mapLevel = MapLevels.LAS_VEGAS_5;
			break;
		case MIAMI_9:
			mapLevel = MapLevels.LAS_VEGAS_5;
			break;
		case MIAMI_10:
			mapLevel = MapLevels.LAS_VEGAS_5;
			break;

		default:
			break;
		}
		return mapLevel;
	}	
	
	@Override
	public MapLevels getPrerequisiteForCity() {
		return MapLevels.WASHINGTON_5;
	}
	
	@Override
	public CCNode getParallaxBackground() {
		CCNode parallaxNode = CCNode.node();
		
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		CCSprite part_1 = AssetsConfiguration.getInstance().getSprite("maps/miami/miami_1.png");
		CCSprite part_2 = AssetsConfiguration.getInstance().getSprite("maps/miami/miami_2.png");
		CCSprite part_3 = AssetsConfiguration.getInstance().getSprite("maps/miami/miami_3.png");
		CCSprite part_4 = AssetsConfiguration.getInstance().getSprite("maps/miami/miami_4.png");
		CCSprite part_5 = AssetsConfiguration.getInstance().getSprite("maps/miami/miami_5.png");
		CCSprite part_6 = AssetsConfiguration.getInstance().getSprite("maps/miami/miami_6.png");
		
		// Tiles form a 3x2 grid: parts 1 to 3 are the bottom row left to right, parts 4 to 6 sit
		// above them, each positioned by its center. With 512-wide tiles, part_3's center x is 512
		// + 512 + 256 = 1280.
		part_1.setPosition(part_1.getContentSize().width/2, part_1.getContentSize().height/2);
		part_2.setPosition(part_1.getContentSize().width + part_2.getContentSize().width/2, part_2.getContentSize().height/2);
		part_3.setPosition(part_1.getContentSize().width + part_2.getContentSize().width + part_3.getContentSize().width/2, part_3.getContentSize().height/2);
		part_4.setPosition(part_4.getContentSize().width/2, part_1.getContentSize().height + part_4.getContentSize().height/2);
		part_5.setPosition(part_4.getContentSize().width + part_5.getContentSize().width/2, part_2.getContentSize().height + part_5.getContentSize().height/2);
		part_6.setPosition(part_4.getContentSize().width + part_5.getContentSize().width + part_6.getContentSize().width/2, part_3.getContentSize().height + part_6.getContentSize().height/2);
		parallaxNode.addChild(part_1);
		parallaxNode.addChild(part_2);
		parallaxNode.addChild(part_3);
		parallaxNode.addChild(part_4);
		parallaxNode.addChild(part_5);
		parallaxNode.addChild(part_6);
		// Total size comes from the bottom row's widths and the first column's heights, which
		// assumes both rows line up.
		float size_parallax_x = part_1.getContentSize().width + part_2.getContentSize().width + part_3.getContentSize().width; 
		float size_parallax_y = part_1.getContentSize().height + part_4.getContentSize().height;

		parallaxNode.setContentSize(size_parallax_x, size_parallax_y);
		

		parallaxNode.setAnchorPoint(0.5f, 0.5f);
		
		// The larger ratio makes the background cover the whole screen, cropping the overflow. A
		// 1600x800 background on an 800x480 screen gives ratios 0.5 and 0.6, so the scale is 0.6
		// and the result is 960x480, 160 wider than the screen.
		float finalScale = Math.max(winSize.width / size_parallax_x, winSize.height / size_parallax_y); 
		parallaxNode.setScale(finalScale);
		
		// With the 0.5 anchor, placing the node at the screen center centers the scaled
		// background.
		parallaxNode.setPosition((winSize.width) / 2f, (winSize.height) / 2f);
		
		Logger.i(DebugTag, "Background contentSize: [" + parallaxNode.getContentSize().width + " ," + parallaxNode.getContentSize().height + "]");
		
		return parallaxNode;
	}
	
	@Override
	public String getCityOpenfeintLeaderboardId() {
		return "1012397";
	}
	
	@Override
	public AllCities getNextCity() {
		return AllCities.HOUSTON;
	}

	
	/**
	 * @param level the level to display
	 * @return The number of levels in Miami city to display
	 */
	public static int getNumberOfMapsInCityToDisplay(int level) {
		// Level 6 gives 10; level 3 gives 10 only if all maps were purchased, otherwise 5.
		boolean paidLevels = (level > 5) || (Acquisition.getInstance().hasPurchasedAll90Maps());
		return paidLevels ? 10 : 5;
	}

	/**
	 * Miami does nothing extra on pause.
	 */
	@Override
	public void onPauseEvent() {
	}
}
