/*
 * Configures one city of a level-selection flow: it fixes the map size, loads the background and
 * button art on entry, and maps menu tags to ten ordered MapLevels. Tapping a level button plays
 * two sounds, turns the tag into a level through getMapLevelForLevel and hands it to pushMapLevel.
 * pushMapLevel stores the level in mapPushed, then either shows an introduction scene first or
 * calls fireMapGame directly. Two prerequisite tables set when a level can be played and when it
 * is shown, and getParallaxBackground builds a tiled background scaled to cover the screen.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.NippyIntroduction;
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

public class HoustonCity extends City {

	private static final String DebugTag = "HoustonCity";
	public HoustonCity(ccColor4B c) {
		super(AllCities.HOUSTON,c);
		
		// These are assigned after the super call, so they replace whatever values the City
		// constructor set.
		city_width = 2632;
		city_height = 1395;
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// Runs after super.onEnter so the parent's entry setup is finished before this city's
		// images and label are loaded.
		super.LoadChilds("img_bg_city4.jpg", "img_btn_city_4.png", "HOUSTON");

	}

	@Override
	public void onPauseEvent() {
	}
	
	@Override
    public String getOpenFeintCityFinishedAchievementId(){
    	return OpenFeintAchievements.CiudadHouston;
    }
	
	@Override
	public String getLevelAvailablePreferencesId(){
		return "HOUSTON_LEVEL_AVAILABLE";
	}
	
	/**
	 * The argument must be a CCMenuItem whose tag is a zero-based level index from 0 to 9. Any
	 * other tag resolves to null, and that null is passed to pushMapLevel.
	 */
	public void LevelListener(Object i){
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		
		CCMenuItem item = (CCMenuItem)i;
		pushMapLevel(this.getMapLevelForLevel(item.getTag()));
	}
	
	@Override
	public void pushMapLevel(MapLevels map){
		this.mapPushed = map;

		Logger.d(DebugTag,"Loading map level: " + this.mapPushed);
		
		// Only the first level gets the introduction, and only while animations are not bypassed.
		// Every other case starts the map game at once.
		if ((!PreferencesConfiguration.BypassAnimations) && (this.mapPushed == MapLevels.HOUSTON_1)){
			// The scene gets this city and the handler's name as a string, so renaming
			// postIntroductionSceneHandler would break the resume after the 0.6-second white fade.
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f,NippyIntroduction.scene(this, "postIntroductionSceneHandler"),ccColor3B.ccWHITE));
		} else {
			fireMapGame();
		}
	}

	public void postIntroductionSceneHandler(){
		fireMapGame();
	}
	
    @Override
    public MapLevels getCityLevelsForAchievement(){
    	return MapLevels.HOUSTON_5;
    }
	
    @Override
    public String getBackgroundImageForNextLevelScreen(){
    	return "img_bg_city4.jpg";
    }
    
    /**
     * Tags are zero-based: for example, tag 4 gives HOUSTON_5. Any value outside 0 to 9 returns
     * null.
     */
    @Override
    public MapLevels getMapLevelForLevel(int level){
    	MapLevels retval = null;
    	switch (level) {
		case 0:
			retval = MapLevels.HOUSTON_1;
			break;
		case 1:
			retval = MapLevels.HOUSTON_2;
			break;
		case 2:
			retval = MapLevels.HOUSTON_3;
			break;
		case 3:
			retval = MapLevels.HOUSTON_4;
			break;
		case 4:
			retval = MapLevels.HOUSTON_5;
			break;
		case 5:
			retval = MapLevels.HOUSTON_6;
			break;
		case 6:
			retval = MapLevels.HOUSTON_7;
			break;
		case 7:
			retval = MapLevels.HOUSTON_8;
			break;
		case 8:
			retval = MapLevels.HOUSTON_9;
			break;
		case 9:
			retval = MapLevels.HOUSTON_10;
			break;
		default:
			retval = null;
			break;
		}
    	return retval;
    }
    
    @Override
    public Vector<MapLevels> getMapLevels(){
	   	Vector<MapLevels> retval = new Vector<MapLevels>();
	   	retval.add(MapLevels.HOUSTON_1);
	   	retval.add(MapLevels.HOUSTON_2);
	   	retval.add(MapLevels.HOUSTON_3);
	   	retval.add(MapLevels.HOUSTON_4);
	   	retval.add(MapLevels.HOUSTON_5);
	   	retval.add(MapLevels.HOUSTON_6);
	   	retval.add(MapLevels.HOUSTON_7);
	   	retval.add(MapLevels.HOUSTON_8);
	   	retval.add(MapLevels.HOUSTON_9);
	   	retval.add(MapLevels.HOUSTON_10);
    	return retval;
    }
    
    @Override
    public MapLevels getPrerequisiteForLevel(MapLevels map){
    	switch (map) {
		case HOUSTON_1:
			map = MapLevels.MIAMI_5;
			break;
		case HOUSTON_2:
	    	map = MapLevels.HOUSTON_1; 
			break;
		case HOUSTON_3:
    		map = MapLevels.HOUSTON_2;
			break;
		case HOUSTON_4:
    		map = MapLevels.HOUSTON_3;
			break;
		case HOUSTON_5:
    		map = MapLevels.HOUSTON_4;
			break;
		case HOUSTON_6:
    		map = MapLevels.MIAMI_10;
			break;
		case HOUSTON_7:
    		map = MapLevels.HOUSTON_6;
			break;
		case HOUSTON_8:
    		map = MapLevels.HOUSTON_7;
			break;
		case HOUSTON_9:
    		map = MapLevels.HOUSTON_8;
			break;
		case HOUSTON_10:
    		map = MapLevels.HOUSTON_9;
			break;
		default:
			break;
		}
    	return map;
    }
    
    @Override
    public MapLevels getPrerequisiteForLevelVisibility(MapLevels map){
    	switch (map) {
		case HOUSTON_1:
			map = MapLevels.HOUSTON_1;
			break;
		case HOUSTON_2:
	    	map = MapLevels.HOUSTON_2; 
			break;
		case HOUSTON_3:
    		map = MapLevels.HOUSTON_3;
			break;
		case HOUSTON_4:
    		map = MapLevels.HOUSTON_4;
			break;
		case HOUSTON_5:
    		map = MapLevels.HOUSTON_5;
			break;

		case HOUSTON_6:
    		map = MapLevels.LAS_VEGAS_5;
			break;
		case HOUSTON_7:
    		map = MapLevels.LAS_VEGAS_5;
			break;
		case HOUSTON_8:
    		map = MapLevels.LAS_VEGAS_5;
			break;
		case HOUSTON_9:
    		map = MapLevels.LAS_VEGAS_5;
			break;
		case HOUSTON_10:
    		map = MapLevels.LAS_VEGAS_5;
			break;
		default:
			break;
		}
    	return map;
    }
    
    @Override
    public MapLevels getPrerequisiteForCity(){
    	return MapLevels.MIAMI_5;
    }
    
    @Override
    public CCNode getParallaxBackground(){
    	
    	CCNode parallax = CCNode.node();
   	 
    	CGSize winSize = CCDirector.sharedDirector().displaySize();
    	
    	CCSprite part_1 = AssetsConfiguration.getInstance().getSprite("maps/houston/houston_1.png");
    	CCSprite part_2 = AssetsConfiguration.getInstance().getSprite("maps/houston/houston_2.png");
    	CCSprite part_3 = AssetsConfiguration.getInstance().getSprite("maps/houston/houston_3.png");
    	CCSprite part_4 = AssetsConfiguration.getInstance().getSprite("maps/houston/houston_4.png");
    	CCSprite part_5 = AssetsConfiguration.getInstance().getSprite("maps/houston/houston_5.png");
    	CCSprite part_6 = AssetsConfiguration.getInstance().getSprite("maps/houston/houston_6.png");
    	
    	
    	// Positions are sprite centres, so each offset adds half of the sprite's own size. Parts 1
    	// to 3 form the bottom row from left to right. For example, if part_1 is 1000 wide and
    	// part_2 is 800 wide, their centres fall at x 500 and 1400.
    	part_1.setPosition(part_1.getContentSize().width/2,
				part_1.getContentSize().height/2);
    	part_2.setPosition(part_1.getContentSize().width+part_2.getContentSize().width/2,
				part_2.getContentSize().height/2);
    	part_3.setPosition(part_1.getContentSize().width+part_2.getContentSize().width+part_3.getContentSize().width/2,
				part_3.getContentSize().height/2);	
    	// The top row stacks part_4, part_5 and part_6 over part_1, part_2 and part_3. Each top
    	// sprite's x comes from the top-row widths and its y from the height of the sprite below
    	// it.
    	part_4.setPosition(part_4.getContentSize().width/2,
				part_1.getContentSize().height+part_4.getContentSize().height/2);	
    	part_5.setPosition(part_4.getContentSize().width+part_5.getContentSize().width/2,
						   part_2.getContentSize().height+part_5.getContentSize().height/2);	
    	part_6.setPosition(part_4.getContentSize().width+part_5.getContentSize().width+part_6.getContentSize().width/2,
						   part_3.getContentSize().height+part_6.getContentSize().height/2);
    	parallax.addChild	(part_1);
    	parallax.addChild	(part_2);
    	parallax.addChild	(part_3);
    	parallax.addChild	(part_4);
    	parallax.addChild	(part_5);
    	parallax.addChild	(part_6);
    	
    	float size_parallax_x, size_parallax_y;
    	// The overall size takes its width from the bottom row and its height from the left column
    	// only.
    	size_parallax_x = part_1.getContentSize().width +part_2.getContentSize().width +part_3.getContentSize().width;
    	size_parallax_y = part_1.getContentSize().height+part_4.getContentSize().height;

    	parallax.setContentSize(size_parallax_x, size_parallax_y);
    	parallax.setAnchorPoint(0.5f, 0.5f);
    	
    	// Taking the larger ratio makes the background cover the whole screen, and the overflow is
    	// cropped. For example, with an 800x480 screen and 2400x1200 content, the ratios are 0.333
    	// and 0.4, so 0.4 is used, which gives 960x480.
    	float finalScale = Math.max((winSize.width / (size_parallax_x)), (winSize.height / (size_parallax_y)));
    	parallax.setScale(finalScale);
    	
    	// With the centred anchor, this puts the middle of the scaled background at the middle of
    	// the screen.
    	parallax.setPosition(winSize.width/2, winSize.height/2);
    	Logger.i(DebugTag,"Background contentSize: ["+parallax.getContentSize().width+" ,"+parallax.getContentSize().height+"]");
    	
    	return parallax;
    }
    
    @Override
    public String getCityOpenfeintLeaderboardId(){
        return "1012407";
    }
    
    @Override
    public AllCities getNextCity(){
    	return AllCities.CHICAGO;
    }
    /**
     * Returns 10 when levelToDisplay is above 5 or every map has been purchased, and 5 otherwise.
     * For example, 3 without the purchase gives 5, and 6 gives 10.
     */
    public static int getNumberOfMapsInCityToDisplay(int levelToDisplay){
    	return ((levelToDisplay>5) || Acquisition.getInstance().hasPurchasedAll90Maps())?10:5 ;
    }
}
