/*
 * Runs the New York city screen: it loads the city's map screen, turns a tapped level button into
 * a map level and chooses which scenes play before that map's game starts. A click goes through
 * LevelListener to pushMapLevel, which stores the chosen level in the shared field mapPushed. For
 * the first three maps it then opens an introduction or help scene that later calls
 * postIntroductionSceneHandler or postHelpSceneHandler by name, and those handlers read mapPushed
 * to continue the chain. It also defines the level order, the unlock and visibility prerequisites,
 * and a tiled background scaled to fill the screen.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.help.BasicsHelp;
import com.telnenix.ralightsolutions.pushcars.screens.help.RebelCrashHelp;
import com.telnenix.ralightsolutions.pushcars.screens.help.RememberHelp;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.HannibalIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.SparkyIntroduction;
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

public class NewYorkCity extends City{
	
	private static final String DebugTag = "NewYorkCity";
	
	/**
	 * Create the New York city instance
	 * 
	 * @param bg_destruction_color color passed on to the base city
	 */
	public NewYorkCity(ccColor4B bg_destruction_color) {
		super(AllCities.NEW_YORK, bg_destruction_color);
		city_width = 1821.0f;
		city_height = 2079.0f;
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		// super.onEnter() runs before the city content is loaded, so the base class's own entry
		// work is done first.
		super.LoadChilds("img_bg_map1.jpg", "img_btn_city_1.png", "NEW YORK");
	}
	
	@Override
	public String getOpenFeintCityFinishedAchievementId() {
		return OpenFeintAchievements.CiudadNewYork;
	}
	
	@Override
	public String getLevelAvailablePreferencesId() {
		return "NEW_YORK_LEVEL_AVAILABLE";
	}
	
	/**
	 * Level button click listener
	 * @param sender Object that fired the event
	 */
	public void LevelListener(Object sender) {
		
		//			Playing sounds:
		
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		
		CCMenuItem btn = (CCMenuItem)sender;
		// The button tag is a zero-based level index. Tag 0 gives NEW_YORK_1 and tag 9 gives
		// NEW_YORK_10. Any other tag gives null, which matches none of the branches in
		// pushMapLevel and goes straight to fireMapGame.
		pushMapLevel(getMapLevelForLevel(btn.getTag()));
	}

	@Override
	public void pushMapLevel(MapLevels mapLevel) {
		
		// Stored before any scene is chosen, because the callbacks run later, with no argument,
		// and read this field to know which map to continue with.
		super.mapPushed = mapLevel;
		
		Logger.d(DebugTag, "Loading map level: " + super.mapPushed);
		
		// When BypassAnimations is set, every map skips all three branches and starts at once. The
		// handler name string must match a public method of this class, since the scene calls it
		// by name.
		if(!PreferencesConfiguration.BypassAnimations && super.mapPushed == MapLevels.NEW_YORK_1) {
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition((float) 0.6, SparkyIntroduction.scene(this, "postIntroductionSceneHandler"), ccColor3B.ccWHITE));
		}
		else if(!PreferencesConfiguration.BypassAnimations && super.mapPushed == MapLevels.NEW_YORK_2) {
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition((float) 0.6, HannibalIntroduction.scene(this, "postIntroductionSceneHandler"), ccColor3B.ccWHITE));
		}
		else if(!PreferencesConfiguration.BypassAnimations && super.mapPushed == MapLevels.NEW_YORK_3) {
			// The third map has no introduction, so it goes straight to a help scene whose handler
			// starts the game.
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, RememberHelp.scene(this, "postHelpSceneHandler"), ccColor3B.ccWHITE));
		}
		else {
			fireMapGame();
		}
	}
	
	/**
	 * Invoked by name after the introduction scene ends
	 */
	public void postIntroductionSceneHandler() {
		Logger.d(DebugTag, "postIntroductionSceneHandler for map: " + super.mapPushed);
		
		// Second step of the chain: map 1 goes from its introduction to BasicsHelp, and map 2 to
		// RebelCrashHelp. Any other map, which only arrives here through an introduction, starts
		// directly.
		if(super.mapPushed == MapLevels.NEW_YORK_1) {
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, BasicsHelp.scene(this, "postHelpSceneHandler"), ccColor3B.ccWHITE));
		}
		else if(super.mapPushed == MapLevels.NEW_YORK_2) {
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, RebelCrashHelp.scene(this, "postHelpSceneHandler"), ccColor3B.ccWHITE));
		}
		else {
			fireMapGame();
		}
		
	}
	
	/**
	 * Last step of every help chain: starts the game for the map stored in mapPushed.
	 */
	public void postHelpSceneHandler() {
		fireMapGame();
	}

	@Override
	public void onPauseEvent() {
	}

	@Override
	public MapLevels getCityLevelsForAchievement() {
		return MapLevels.NEW_YORK_5;
	}

	@Override
	public String getBackgroundImageForNextLevelScreen() {
		return "img_bg_map1.jpg";
	}

	@Override
	public Vector<MapLevels> getMapLevels() {
		// The order matters: index i in this list is the same map that getMapLevelForLevel returns
		// for tag i.
		Vector<MapLevels> result = new Vector<MapLevels>();
		result.add(MapLevels.NEW_YORK_1);
		result.add(MapLevels.NEW_YORK_2);
		result.add(MapLevels.NEW_YORK_3);
		result.add(MapLevels.NEW_YORK_4);
		result.add(MapLevels.NEW_YORK_5);
		result.add(MapLevels.NEW_YORK_6);
		result.add(MapLevels.NEW_YORK_7);
		result.add(MapLevels.NEW_YORK_8);
		result.add(MapLevels.NEW_YORK_9);
		result.add(MapLevels.NEW_YORK_10);
		return result;
	}

	@Override
	public MapLevels getMapLevelForLevel(int level) {
		// Stays null for tags outside 0 to 9, because the switch has no default case.
		MapLevels result = null;
		switch(level) {
			case 0:
				result = MapLevels.NEW_YORK_1;
				break;
			case 1:
				result = MapLevels.NEW_YORK_2;
				break;
			case 2:
				result = MapLevels.NEW_YORK_3;
				break;
			case 3:
				result = MapLevels.NEW_YORK_4;
				break;
			case 4:
				result = MapLevels.NEW_YORK_5;
				break;
			case 5:
				result = MapLevels.NEW_YORK_6;
				break;
			case 6:
				result = MapLevels.NEW_YORK_7;
				break;
			case 7:
				result = MapLevels.NEW_YORK_8;
				break;
			case 8:
				result = MapLevels.NEW_YORK_9;
				break;
			case 9:
				result = MapLevels.NEW_YORK_10;
				break;
		}
		return result;
	}

	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels level) {
		// Each map requires the one before it, so NEW_YORK_4 requires NEW_YORK_3. NEW_YORK_1
		// requires itself. NEW_YORK_6 requires LAS_VEGAS_5 instead of NEW_YORK_5. Levels of other
		// cities match no case and are returned unchanged.
		MapLevels result = level;
		switch(level) {
			case NEW_YORK_1:
				result = MapLevels.NEW_YORK_1;
				break;
			case NEW_YORK_2:
				result = MapLevels.NEW_YORK_1;
				break;
			case NEW_YORK_3:
				result = MapLevels.NEW_YORK_2;
				break;
			case NEW_YORK_4:
				result = MapLevels.NEW_YORK_3;
				break;
			case NEW_YORK_5:
				result = MapLevels.NEW_YORK_4;
				break;
			case NEW_YORK_6:
				result = MapLevels.LAS_VEGAS_5;
				break;
			case NEW_YORK_7:
				result = MapLevels.NEW_YORK_6;
				break;
			case NEW_YORK_8:
				result = MapLevels.NEW_YORK_7;
				break;
			case NEW_YORK_9:
				result = MapLevels.NEW_YORK_8;
				break;
			case NEW_YORK_10:
				result = MapLevels.NEW_YORK_9;
				break;
		}
		return result;
	}

	@Override
	public MapLevels getPrerequisiteForLevelVisibility(MapLevels level) {
		// The first five maps each depend only on themselves for visibility. Maps 6 to 10 all
		// depend on LAS_VEGAS_5, so that second half of the city shows only after that level.
		MapLevels result = level;
		switch(level) {
			case NEW_YORK_1:
				result = MapLevels.NEW_YORK_1;
				break;
			case NEW_YORK_2:
				result = MapLevels.NEW_YORK_2;
				break;
			case NEW_YORK_3:
				result = MapLevels.NEW_YORK_3;
				break;
			case NEW_YORK_4:
				result = MapLevels.NEW_YORK_4;
				break;
			case NEW_YORK_5:
				result = MapLevels.NEW_YORK_5;
				break;
			case NEW_YORK_6:
				result = MapLevels.LAS_VEGAS_5;
				break;
			case NEW_YORK_7:
				result = MapLevels.LAS_VEGAS_5;
				break;
			case NEW_YORK_8:
				result = MapLevels.LAS_VEGAS_5;
				break;
			case NEW_YORK_9:
				result = MapLevels.LAS_VEGAS_5;
				break;
			case NEW_YORK_10:
				result = MapLevels.LAS_VEGAS_5;
				break;
		}
		return result;
	}
	
	@Override
	public MapLevels getPrerequisiteForCity() {
		return MapLevels.NEW_YORK_1;
	}

	@Override
	public CCNode getParallaxBackground() {
		
		// The six tiles form a grid of three columns and two rows. Tiles 4 to 6 make the bottom
		// row and tiles 1 to 3 sit above them. Positions are computed as centres, half a width or
		// height in from each edge.
		CCNode parallax_base = CCNode.node();
		
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		CCSprite new_york_1 = AssetsConfiguration.getInstance().getSprite("maps/new_york/new_york_1.png");
		CCSprite new_york_2 = AssetsConfiguration.getInstance().getSprite("maps/new_york/new_york_2.png");
		CCSprite new_york_3 = AssetsConfiguration.getInstance().getSprite("maps/new_york/new_york_3.png");
		CCSprite new_york_4 = AssetsConfiguration.getInstance().getSprite("maps/new_york/new_york_4.png");
		CCSprite new_york_5 = AssetsConfiguration.getInstance().getSprite("maps/new_york/new_york_5.png");
		CCSprite new_york_6 = AssetsConfiguration.getInstance().getSprite("maps/new_york/new_york_6.png");
		
		// With every tile 600 by 1000, tile 4 is centred at (300, 500), tile 5 at (900, 500) and
		// tile 6 at (1500, 500). Tile 1 is at (300, 1500), directly above tile 4.
		new_york_4.setPosition(new_york_4.getContentSize().width / 2, new_york_4.getContentSize().height / 2);
		new_york_5.setPosition(new_york_4.getContentSize().width + new_york_5.getContentSize().width / 2, new_york_5.getContentSize().height / 2);
		new_york_6.setPosition(new_york_4.getContentSize().width + new_york_5.getContentSize().width + new_york_6.getContentSize().width / 2, 
															new_york_6.getContentSize().height / 2);
		
		new_york_1.setPosition(new_york_1.getContentSize().width / 2, new_york_4.getContentSize().height + new_york_1.getContentSize().height / 2);
		new_york_2.setPosition(new_york_1.getContentSize().width + new_york_2.getContentSize().width / 2, 
				new_york_5.getContentSize().height + new_york_2.getContentSize().height / 2);
		new_york_3.setPosition(
				new_york_1.getContentSize().width + new_york_2.getContentSize().width + new_york_3.getContentSize().width / 2, 
				new_york_6.getContentSize().height + new_york_3.getContentSize().height / 2);
		
		//add the map tiles
		parallax_base.addChild(new_york_1);
		parallax_base.addChild(new_york_2);
		parallax_base.addChild(new_york_3);
		parallax_base.addChild(new_york_4);
		parallax_base.addChild(new_york_5);
		parallax_base.addChild(new_york_6);
		
		// The total width comes from the top row and the height from the left column. This holds
		// only while every row has the same widths and every column the same heights.
		float size_parallax_x = new_york_1.getContentSize().width + new_york_2.getContentSize().width + new_york_3.getContentSize().width;
		float size_parallax_y = new_york_1.getContentSize().height + new_york_4.getContentSize().height;
		
		parallax_base.setContentSize(size_parallax_x, size_parallax_y);
		parallax_base.setAnchorPoint(0.5f, 0.5f);
		
		// Taking the larger ratio makes the background cover the whole screen on both axes,
		// cropping the overflow. For an 800 by 480 screen and a 1800 by 2000 grid the ratios are
		// 0.444 and 0.24. The scale 0.444 gives 800 by 889, so the extra height is cut off around
		// the centre.
		float finalScale = Math.max(winSize.width / size_parallax_x, winSize.height / size_parallax_y);
		parallax_base.setScale(finalScale);
	    // Together with the 0.5 anchor set above, this centres the scaled grid on the screen.
	    parallax_base.setPosition(winSize.width / 2, winSize.height / 2);

		Logger.i(DebugTag, "Background contentSize: [" + parallax_base.getContentSize().width + " ," + parallax_base.getContentSize().height + "]");
		return parallax_base;
	}

	@Override
	public String getCityOpenfeintLeaderboardId() {
		return "1012377";
	}

	@Override
	public AllCities getNextCity() {
		return AllCities.WASHINGTON;
	}

	/**
	 * Obtains the number of New York maps to display
	 * @param levelToDisplay level we want to display
	 * @return the number of New York maps to display
	 */
	public static int getNumberOfMapsInCityToDisplay(int levelToDisplay) {
		// Returns 10 when levelToDisplay is above 5 or all maps were bought, and 5 otherwise. For
		// example, level 3 without the purchase gives 5, and level 6 gives 10 either way.
		return levelToDisplay>5 || Acquisition.getInstance().hasPurchasedAll90Maps() ? 10 : 5;
	}
}
