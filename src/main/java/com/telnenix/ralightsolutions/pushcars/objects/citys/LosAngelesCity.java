/*
 * Defines the Los Angeles city screen: its ten map levels, how a tapped menu tag becomes a level,
 * which earlier levels unlock or reveal each one, and a background built from six image tiles. A
 * menu tap reaches LevelListener, which turns the item's tag into a level through
 * getMapLevelForLevel and passes it to pushMapLevel. pushMapLevel stores the level in mapPushed,
 * then either starts the game at once or first shows an introduction scene that later calls back
 * into postIntroductionSceneHandler. Both paths end in the inherited fireMapGame, which relies on
 * mapPushed already being set.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.FuriosoIntroduction;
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

public class LosAngelesCity extends City {
	private static final String DebugTag = "LosAngelesCity";
	
	public LosAngelesCity(ccColor4B color){
		super(AllCities.LOS_ANGELES, color);
		city_width = 2632;
		city_height = 1391;
	}
	
	@Override
	public void onEnter() {
		super.onEnter();		
		super.LoadChilds("img_bg_city7.jpg", "img_btn_city_7.png","LOS ANGELES");
	}
	
	@Override
	public String getOpenFeintCityFinishedAchievementId(){
		return OpenFeintAchievements.CiudadLosAngeles;
	}

	@Override
	public String getLevelAvailablePreferencesId() {
		return "LOS_ANGELES_LEVEL_AVAILABLE";
	}

	/**
	 * The tapped item's tag is the zero-based level index, so tag 0 opens LOS_ANGELES_1. A tag
	 * outside 0 to 9 yields null, and because null differs from LOS_ANGELES_1, pushMapLevel then
	 * takes the direct fireMapGame path.
	 */
	public void LevelListener (Object sender){
		SoundConfiguration.getInstance().playEffect(R.raw.click); 
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu); 
		CCMenuItem selectedLevel = (CCMenuItem)sender;
		pushMapLevel(getMapLevelForLevel(selectedLevel.getTag()));
	}
	
	@Override
	public void pushMapLevel(MapLevels level){
		// Stored before the branch because both the direct path and the delayed callback read it.
		this.mapPushed = level;
		Logger.d(DebugTag, "Loading map level: " + this.mapPushed);
		// Only LOS_ANGELES_1 gets the introduction, and only when BypassAnimations is off. Any
		// other level, or the bypass flag, starts the game immediately.
		if (PreferencesConfiguration.BypassAnimations || this.mapPushed != MapLevels.LOS_ANGELES_1){
			this.fireMapGame();
		} else {
			// The string passed here matches the name of postIntroductionSceneHandler below, so
			// renaming either one means changing the other. The 0.6 second fade goes to white.
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f,  FuriosoIntroduction.scene(this, "postIntroductionSceneHandler"), ccColor3B.ccWHITE));
		}
	}
	
	/**
	 * Continues the same start-up as the direct path, using the level stored in mapPushed before
	 * the introduction was shown.
	 */
	public void postIntroductionSceneHandler(){
		this.fireMapGame();
	}
	
	@Override
	public MapLevels getCityLevelsForAchievement() {
		return MapLevels.LOS_ANGELES_5;
	}
	
	@Override
	public String getBackgroundImageForNextLevelScreen() {
		return "img_bg_city7.jpg";
	}
	
	@Override
	public MapLevels getMapLevelForLevel(int level) {
		MapLevels map = null;
		switch (level){
		case 0:
			map = MapLevels.LOS_ANGELES_1;
			break;
		case 1:
			map = MapLevels.LOS_ANGELES_2;
			break;
		case 2:
			map = MapLevels.LOS_ANGELES_3;
			break;
		case 3:
			map = MapLevels.LOS_ANGELES_4;
			break;
		case 4:
			map = MapLevels.LOS_ANGELES_5;
			break;
		case 5:
			map = MapLevels.LOS_ANGELES_6;
			break;
		case 6:
			map = MapLevels.LOS_ANGELES_7;
			break;
		case 7:
			map = MapLevels.LOS_ANGELES_8;
			break;
		case 8:
			map = MapLevels.LOS_ANGELES_9;
			break;
		case 9:
			map = MapLevels.LOS_ANGELES_10;
			break;
		}
		return map;
	}	
	
	@Override
	public Vector<MapLevels> getMapLevels(){
		// Built new on each call, in the same order as the tags in getMapLevelForLevel, so index i
		// here is the level for tag i.
		Vector<MapLevels> allLevels = new Vector<MapLevels>();
		allLevels.add(MapLevels.LOS_ANGELES_1);
		allLevels.add(MapLevels.LOS_ANGELES_2);
		allLevels.add(MapLevels.LOS_ANGELES_3);
		allLevels.add(MapLevels.LOS_ANGELES_4);
		allLevels.add(MapLevels.LOS_ANGELES_5);
		allLevels.add(MapLevels.LOS_ANGELES_6);
		allLevels.add(MapLevels.LOS_ANGELES_7);
		allLevels.add(MapLevels.LOS_ANGELES_8);
		allLevels.add(MapLevels.LOS_ANGELES_9);
		allLevels.add(MapLevels.LOS_ANGELES_10);
		return allLevels;
	}
	
	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels level) {
		// Each level is unlocked by the one before it, with two exceptions. Level 1 needs
		// SAN_FRANCISCO_5 and level 6 needs SAN_FRANCISCO_10. A level from another city matches no
		// case and is returned unchanged, while a null argument throws, as any enum switch does.
		switch(level){
		case LOS_ANGELES_1:
			level = MapLevels.SAN_FRANCISCO_5;
			break;
		case LOS_ANGELES_2:
			level = MapLevels.LOS_ANGELES_1;
			break;
		case LOS_ANGELES_3:
			level = MapLevels.LOS_ANGELES_2;
			break;
		case LOS_ANGELES_4:
			level = MapLevels.LOS_ANGELES_3;
			break;
		case LOS_ANGELES_5:
			level = MapLevels.LOS_ANGELES_4;
			break;
		case LOS_ANGELES_6:				
			level = MapLevels.SAN_FRANCISCO_10;
			break;
		case LOS_ANGELES_7:
			level = MapLevels.LOS_ANGELES_6;
			break;
		case LOS_ANGELES_8:
			level = MapLevels.LOS_ANGELES_7;
			break;
		case LOS_ANGELES_9:
			level = MapLevels.LOS_ANGELES_8;
			break;
		case LOS_ANGELES_10:
			level = MapLevels.LOS_ANGELES_9;
		}			
		return level;
	}
	
	@Override
	public MapLevels getPrerequisiteForLevelVisibility(MapLevels level) {
		// Levels 1 to 5 are their own visibility prerequisite, and levels 6 to 10 all wait on
		// LAS_VEGAS_5. Levels from other cities come back unchanged.
		switch(level){
		case LOS_ANGELES_1:
			level = MapLevels.LOS_ANGELES_1;
			break;
		case LOS_ANGELES_2:
			level = MapLevels.LOS_ANGELES_2;
			break;
		case LOS_ANGELES_3:
			level = MapLevels.LOS_ANGELES_3;
			break;
		case LOS_ANGELES_4:
			level = MapLevels.LOS_ANGELES_4;
			break;
		case LOS_ANGELES_5:
			level = MapLevels.LOS_ANGELES_5;
			break;
		case LOS_ANGELES_6:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case LOS_ANGELES_7:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case LOS_ANGELES_8:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case LOS_ANGELES_9:
			level = MapLevels.LAS_VEGAS_5;
			break;
		case LOS_ANGELES_10:
			level = MapLevels.LAS_VEGAS_5;
		}			
		return level;
	}
	
	@Override
	public MapLevels getPrerequisiteForCity(){
		return MapLevels.SAN_FRANCISCO_5;
	}
	
	@Override
	public void onPauseEvent() {
	}	
	
	@Override
	public CCNode getParallaxBackground() {
		CCNode parallax = CCNode.node();
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		CCSprite part_1 = AssetsConfiguration.getInstance().getSprite("maps/los_angeles/los_angeles_1.png");
		CCSprite part_2 = AssetsConfiguration.getInstance().getSprite("maps/los_angeles/los_angeles_2.png");
		CCSprite part_3 = AssetsConfiguration.getInstance().getSprite("maps/los_angeles/los_angeles_3.png");
		CCSprite part_4 = AssetsConfiguration.getInstance().getSprite("maps/los_angeles/los_angeles_4.png");
		CCSprite part_5 = AssetsConfiguration.getInstance().getSprite("maps/los_angeles/los_angeles_5.png");
		CCSprite part_6 = AssetsConfiguration.getInstance().getSprite("maps/los_angeles/los_angeles_6.png");
		
		// Tiles form two rows of three. Tiles 1 to 3 run left to right along the bottom, and tiles
		// 4 to 6 sit directly above them. Positions are tile centres, matching the sprites'
		// default centre anchor.
		part_1.setPosition(part_1.getContentSize().width / 2, part_1.getContentSize().height / 2);
		part_2.setPosition(part_1.getContentSize().width + part_2.getContentSize().width / 2, part_2.getContentSize().height / 2);
		part_3.setPosition(part_1.getContentSize().width + part_2.getContentSize().width + part_3.getContentSize().width / 2, part_3.getContentSize().height / 2);
		part_4.setPosition(part_4.getContentSize().width / 2, part_1.getContentSize().height + part_4.getContentSize().height / 2);
		// Each upper tile's height offset comes from the tile beneath it, so columns with tiles of
		// different heights still stack without a gap.
		part_5.setPosition(part_4.getContentSize().width + part_5.getContentSize().width / 2, part_2.getContentSize().height + part_5.getContentSize().height / 2);
		part_6.setPosition(part_4.getContentSize().width + part_5.getContentSize().width + part_6.getContentSize().width / 2, part_3.getContentSize().height + part_6.getContentSize().height / 2);
		
		parallax.addChild(part_1);
		parallax.addChild(part_2);
		parallax.addChild(part_3);
		
		parallax.addChild(part_4);
		parallax.addChild(part_5);
		parallax.addChild(part_6);	
		
		// Width is the bottom row's total and height the left column's total, so the layout
		// assumes rows and columns line up.
		float size_parallax_x = part_1.getContentSize().width + part_2.getContentSize().width + part_3.getContentSize().width;
		float size_parallax_y = part_1.getContentSize().height + part_4.getContentSize().height;
		parallax.setContentSize(size_parallax_x, size_parallax_y);
		parallax.setAnchorPoint(0.5f, 0.5f);
		// The larger ratio makes the background cover the whole screen, and the overflow is
		// cropped. For example, an 800x480 screen over 2400x1200 content gives max(0.333, 0.4) =
		// 0.4, which draws it at 960x480.
		float finalScale = Math.max(winSize.width / size_parallax_x, winSize.height / size_parallax_y);
		parallax.setScale(finalScale);		
		// With the centre anchor set above, this centres the scaled background on the screen.
		parallax.setPosition(winSize.width / 2, winSize.height / 2);
		
		Logger.i(DebugTag, "Background contentSize: [" + parallax.getContentSize().width + " ," + parallax.getContentSize().height + "]");
		
		return parallax;
	}

	@Override
	public String getCityOpenfeintLeaderboardId() {
		return "1012437";
	}
	
	@Override
	public AllCities getNextCity() {
		return AllCities.HOLLYWOOD;
	}
	
	public static int getNumberOfMapsInCityToDisplay(int levelToDisplay){
		// Returns 10 when levelToDisplay is above 5 or all maps are purchased, otherwise 5. For
		// example, 3 without the purchase gives 5, and 6 gives 10.
		return ( levelToDisplay > 5 || Acquisition.getInstance().hasPurchasedAll90Maps()  ) ? 10 : 5;
	}	
}
