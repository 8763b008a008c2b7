/*
 * Describes the Las Vegas city for the city and level menus. It supplies the city's fixed data:
 * its ten levels, the unlock and visibility chains that link them to the Hollywood levels, its
 * next city, and its achievement, preference and leaderboard keys. A level menu tap goes through
 * LevelListener to pushMapLevel. That method stores the chosen map in the inherited mapPushed
 * field and then either starts the game at once or first shows an introduction scene that calls
 * back into postIntroductionSceneHandler. It also builds a tiled, screen-filling map background
 * and a static list of blended building light sprites for the caller to place.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.BullyIntroduction;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class LasVegasCity extends City {
	
	
	private static final String DebugTag = "LasVegasCity";
	public static final int Z_ORDER_BUILDING_LIGHTS = 10;


	/**
	 * The superclass constructor runs before city_width and city_height are assigned here, so it
	 * cannot see these sizes; anything reading them must run after construction.
	 */
	public LasVegasCity(ccColor4B screenBackground) {
		super(AllCities.LAS_VEGAS, screenBackground);
    	city_width = 2632;
    	city_height = 1391;
	}
	
	
	/**
	 * The base onEnter runs before LoadChilds, so the city's preference setup is in place before
	 * the background image, button image and title are added.
	 */
	@Override
	public void onEnter() 
	{
		// Preparar entorno preferencias de la ciudad.
		super.onEnter();
		
		// Añadir todos los hijos.
		super.LoadChilds("img_bg_city9.jpg","img_btn_city_9.png","LAS VEGAS");
		
	}// onEnter
	

	@Override
	public String getOpenFeintCityFinishedAchievementId()
	{
		return OpenFeintAchievements.CiudadLasVegas;
	}//getOpenFeintCityFinishedAchievementId
	

	@Override
	public String getLevelAvailablePreferencesId()
	{
		return "LAS_VEGAS_LEVEL_AVAILABLE";
	}//getLevelAvailablePreferencesId
	

	/**
	 * Menu item callback. The sender must be a CCMenuItem or the cast throws ClassCastException.
	 * Its tag is read as a zero-based level index, so tag 2 selects LAS_VEGAS_3. A tag outside 0
	 * to 9 gives null, which pushMapLevel then treats as any level other than the first.
	 */
	public void LevelListener(Object sender)
	{
		// Both effects are started one after the other, so the click and the menu opening sound
		// overlap.
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		
		CCMenuItem selectedLevel = (CCMenuItem)sender;
		MapLevels map = getMapLevelForLevel(selectedLevel.getTag());
		pushMapLevel( map );
	}//LevelListener
	
	
	@Override
	public void pushMapLevel(MapLevels map)
	{
		// The map is stored before either branch, so it is already set whether fireMapGame runs
		// now or later from postIntroductionSceneHandler.
		super.mapPushed = map;
		Logger.d(DebugTag,"Loading map level: " + super.mapPushed);
		
		// The introduction only plays for LAS_VEGAS_1 and only when animations are not bypassed.
		// LAS_VEGAS_3, for example, goes straight to fireMapGame.
		if ( PreferencesConfiguration.BypassAnimations || super.mapPushed != MapLevels.LAS_VEGAS_1 )
		{
			fireMapGame();
		}
		else
		{
			// Fades through white for 0.6 seconds into the introduction scene. The scene gets this
			// city and the handler's name as a string, so that string has to stay equal to the
			// method name below.
			CCDirector.sharedDirector().replaceScene(
					CCFadeTransition.transition(
							0.6f,
							BullyIntroduction.scene(this,"postIntroductionSceneHandler"),
							ccColor3B.ccWHITE
					));
		}
	}//pushMapLevel
	

	/**
	 * Load the map game
	 */
	public void postIntroductionSceneHandler()
	{
		// Relies on mapPushed having been set by pushMapLevel before the introduction scene was
		// shown.
		fireMapGame();
	}//postIntroductionSceneHandler

	
	@Override
	public MapLevels getCityLevelsForAchievement() 
	{
		// LAS_VEGAS_5 is also the last level of the first block of five in
		// getPrerequisiteForLevelVisibility.
		return MapLevels.LAS_VEGAS_5;
	}
	
	
	@Override
	public String getBackgroundImageForNextLevelScreen() 
	{
		// Same image name that onEnter passes to LoadChilds; change both together.
		return "img_bg_city9.jpg";
	}
	
	
	@Override
	public MapLevels getMapLevelForLevel(int level)
	{
		// Stays null for any index without a case, so callers get null for negative values or
		// values above 9.
		MapLevels returnMap = null;
		
		// Index to level mapping: index n returns level n + 1, for example 4 gives LAS_VEGAS_5 and
		// 9 gives LAS_VEGAS_10.
		switch ( level )
		{
			case ( 0 ): 	{ returnMap = MapLevels.LAS_VEGAS_1;  break; }
			case ( 1 ): 	{ returnMap = MapLevels.LAS_VEGAS_2;  break; }
			case ( 2 ): 	{ returnMap = MapLevels.LAS_VEGAS_3;  break; }
			case ( 3 ): 	{ returnMap = MapLevels.LAS_VEGAS_4;  break; }
			case ( 4 ): 	{ returnMap = MapLevels.LAS_VEGAS_5;  break; }
			case ( 5 ): 	{ returnMap = MapLevels.LAS_VEGAS_6;  break; }
			case ( 6 ): 	{ returnMap = MapLevels.LAS_VEGAS_7;  break; }
			case ( 7 ): 	{ returnMap = MapLevels.LAS_VEGAS_8;  break; }
			case ( 8 ): 	{ returnMap = MapLevels.LAS_VEGAS_9;  break; }
			case ( 9 ): 	{ returnMap = MapLevels.LAS_VEGAS_10; break; }
			default:
				break;
		}
		
		return returnMap;
	}//getMapLevelForLevel
	
	
	@Override
	public Vector<MapLevels> getMapLevels() 
	{
		// A new Vector is built on every call, in the same order as getMapLevelForLevel, so
		// position i holds the level for index i.
		Vector<MapLevels> levels = new Vector<MapLevels>();
		levels.add(MapLevels.LAS_VEGAS_1);
		levels.add(MapLevels.LAS_VEGAS_2);
		levels.add(MapLevels.LAS_VEGAS_3);
		levels.add(MapLevels.LAS_VEGAS_4);
		levels.add(MapLevels.LAS_VEGAS_5);
		levels.add(MapLevels.LAS_VEGAS_6);
		levels.add(MapLevels.LAS_VEGAS_7);
		levels.add(MapLevels.LAS_VEGAS_8);
		levels.add(MapLevels.LAS_VEGAS_9);
		levels.add(MapLevels.LAS_VEGAS_10);
		return levels;
	}
	
	
	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels level)
	{
		// Level 1 opens after HOLLYWOOD_5, level 6 after HOLLYWOOD_10, and every other level needs
		// the one before. A level of another city comes back unchanged.
		switch(level)
		{
			case LAS_VEGAS_1:  level = MapLevels.HOLLYWOOD_5;  break;
			case LAS_VEGAS_2:  level = MapLevels.LAS_VEGAS_1;  break;
			case LAS_VEGAS_3:  level = MapLevels.LAS_VEGAS_2;  break;
			case LAS_VEGAS_4:  level = MapLevels.LAS_VEGAS_3;  break;
			case LAS_VEGAS_5:  level = MapLevels.LAS_VEGAS_4;  break;
			case LAS_VEGAS_6:  level = MapLevels.HOLLYWOOD_10; break;
			case LAS_VEGAS_7:  level = MapLevels.LAS_VEGAS_6;  break;
			case LAS_VEGAS_8:  level = MapLevels.LAS_VEGAS_7;  break;
			case LAS_VEGAS_9:  level = MapLevels.LAS_VEGAS_8;  break;
			case LAS_VEGAS_10: level = MapLevels.LAS_VEGAS_9;  break;
			default: break;
		}
		return level;
	}//getPrerequisiteForLevel
	

	@Override
	public MapLevels getPrerequisiteForLevelVisibility(
			MapLevels level)
	{
		// Levels 1 to 5 are their own visibility condition, and levels 6 to 10 all depend on
		// LAS_VEGAS_5. For example LAS_VEGAS_8 returns LAS_VEGAS_5. Levels of other cities fall
		// through to default and come back unchanged.
		switch(level)
		{
			case LAS_VEGAS_1: level = MapLevels.LAS_VEGAS_1; break;
			case LAS_VEGAS_2: level = MapLevels.LAS_VEGAS_2; break;
			case LAS_VEGAS_3: level = MapLevels.LAS_VEGAS_3; break;
			case LAS_VEGAS_4: level = MapLevels.LAS_VEGAS_4; break;
			case LAS_VEGAS_5: level = MapLevels.LAS_VEGAS_5; break;
			case LAS_VEGAS_6: level = MapLevels.LAS_VEGAS_5; break;
			case LAS_VEGAS_7: level = MapLevels.LAS_VEGAS_5; break;
			case LAS_VEGAS_8: level = MapLevels.LAS_VEGAS_5; break;
			case LAS_VEGAS_9: level = MapLevels.LAS_VEGAS_5; break;
			case LAS_VEGAS_10: level = MapLevels.LAS_VEGAS_5; break;
			default: break;
		}
		return level;
	}//getPrerequisiteForLevelVisibility
	
	
	@Override
	public MapLevels getPrerequisiteForCity() 
	{
		// Same level that getPrerequisiteForLevel gives for LAS_VEGAS_1, so the city and its first
		// level open together.
		return MapLevels.HOLLYWOOD_5;
	}
	
	
	/**
	 * Tiles six images in two rows of three: parts 1 to 3 along the bottom and parts 4 to 6
	 * stacked above them. The node is then scaled and centred so it covers the whole display.
	 */
	@Override
	public CCNode getParallaxBackground()
	{
		CCNode parallax = CCNode.node();
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		CCSprite part_1 = AssetsConfiguration.getInstance().getSprite("maps/las_vegas/las_vegas_1.png");
		CCSprite part_2 = AssetsConfiguration.getInstance().getSprite("maps/las_vegas/las_vegas_2.png");
		CCSprite part_3 = AssetsConfiguration.getInstance().getSprite("maps/las_vegas/las_vegas_3.png");
		CCSprite part_4 = AssetsConfiguration.getInstance().getSprite("maps/las_vegas/las_vegas_4.png");
		CCSprite part_5 = AssetsConfiguration.getInstance().getSprite("maps/las_vegas/las_vegas_5.png");
		CCSprite part_6 = AssetsConfiguration.getInstance().getSprite("maps/las_vegas/las_vegas_6.png");
		
		
		// Positions are sprite centres, so each tile is offset by half its own size plus the full
		// widths of the tiles to its left.
		part_1.setPosition(part_1.getContentSize().width/2 , part_1.getContentSize().height/2 );
		part_2.setPosition(part_1.getContentSize().width+(part_2.getContentSize().width /2), part_2.getContentSize().height/2 );
		part_3.setPosition(part_1.getContentSize().width+part_2.getContentSize().width+(part_3.getContentSize().width /2), part_3.getContentSize().height/2 );
		// Top row tiles take their x from the widths of parts 4 and 5, and their y from the height
		// of the bottom tile directly below each one.
		part_4.setPosition(part_4.getContentSize().width/2 , part_1.getContentSize().height+(part_4.getContentSize().height/2) );
		part_5.setPosition(part_4.getContentSize().width+(part_5.getContentSize().width /2), part_2.getContentSize().height+(part_5.getContentSize().height/2) );
		part_6.setPosition(part_4.getContentSize().width+part_5.getContentSize().width+(part_6.getContentSize().width /2), part_3.getContentSize().height+(part_6.getContentSize().height/2) );
		
		
		parallax.addChild(part_1);
		parallax.addChild(part_2);
		parallax.addChild(part_3);
		
		parallax.addChild(part_4);
		parallax.addChild(part_5);
		parallax.addChild(part_6);
		
		
		// calculate parallax size
		float size_parallax_x = part_1.getContentSize().width  + part_2.getContentSize().width  + part_3.getContentSize().width;
		// Width comes from the bottom row and height from the first column only, so the content
		// size is exact only when the tiles line up in a regular grid.
		float size_parallax_y = part_1.getContentSize().height + part_4.getContentSize().height;
		
		parallax.setContentSize(size_parallax_x,size_parallax_y);
		// The centre anchor makes setScale grow the node about its middle and lets setPosition
		// place that middle at the screen centre.
		parallax.setAnchorPoint(0.5f, 0.5f);
		
		// calculate scale
		float scaleX = (winSize.width/size_parallax_x);
		float scaleY = (winSize.height/size_parallax_y);
		// The larger ratio fills both directions and lets the other overflow. For example, a 2400
		// by 1200 node on an 800 by 480 screen gives 0.333 and 0.4. The code picks 0.4, which
		// makes the node 960 by 480, so 160 pixels of width fall off screen.
		float finalScale = Math.max(scaleX, scaleY);
		
		// set new scale
		parallax.setScale(finalScale);
		
		// Set new position
		parallax.setPosition(winSize.width/2, winSize.height/2);
		
		Logger.i(DebugTag, "Background contentSize: [" + parallax.getContentSize().width + " ," + parallax.getContentSize().height + "]");
		
		return parallax;
	}//getParallaxBackground
	
	
	@Override
	public void onPauseEvent()
	{
		// Do nothing...
	}//onPauseEvent
	
	
	/**
	 * Returns fourteen new sprites on each call, at fixed positions, scales and rotations. The
	 * scales go through CompatibilityUtils.convertScale. The first eight sit in an upper band
	 * around y 810 to 890, the next five lower around y 430 to 545, and the last one near y 235.
	 */
	public static Vector<CCSprite> buildingLights()
	{					
		Vector<CCSprite> _building_lights = new Vector<CCSprite>();
		
		// Vegas-1
		CCSprite building_vegas1 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas1.png",false);
		building_vegas1.setPosition(320,  890);
		building_vegas1.setScaleX(CompatibilityUtils.convertScale((float) 2.4));
		building_vegas1.setScaleY(CompatibilityUtils.convertScale((float) 1.9));
		building_vegas1.setRotation(-5);
		// The GL blend factors are ONE_MINUS_SRC_COLOR for the source and ONE for the destination,
		// so the result is src times (1 minus src) plus dst. The sprite can only brighten what
		// lies under it. For example, a source channel of 0.5 over 0.2 gives 0.25 plus 0.2, which
		// is 0.45.
		building_vegas1.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas1);
		
		// Vegas-2
		CCSprite building_vegas2 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas2.png",false);
		building_vegas2.setPosition( 655,  844);
		building_vegas2.setScaleX(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas2.setScaleY(CompatibilityUtils.convertScale((float) 2.1));
		building_vegas2.setRotation(-2);
		building_vegas2.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas2);
		
		// Vegas-3
		CCSprite building_vegas3 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas3.png",false);
		building_vegas3.setPosition( 887, 830);
		building_vegas3.setScaleX(CompatibilityUtils.convertScale((float) 2.3));
		building_vegas3.setScaleY(CompatibilityUtils.convertScale((float) 2.0));
		building_vegas3.setRotation(2);
		building_vegas3.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas3);
		
		
		// Vegas-4
		CCSprite building_vegas4 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas4.png",false);
		building_vegas4.setPosition( 1098, 817);
		building_vegas4.setScaleX(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas4.setScaleY(CompatibilityUtils.convertScale((float) 1.9));
		building_vegas4.setRotation(2);
		building_vegas4.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas4);
		
		
		// Vegas-5
		CCSprite building_vegas5 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas5.png",false);
		building_vegas5.setPosition( 1348, 838);
		building_vegas5.setScaleX(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas5.setScaleY(CompatibilityUtils.convertScale((float) 1.9));
		building_vegas5.setRotation(-3);
		building_vegas5.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas5);
		
		// Vegas-6
		CCSprite building_vegas6 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas6.png",false);
		building_vegas6.setPosition( 1709,846);
		building_vegas6.setScaleX(CompatibilityUtils.convertScale((float) 2.3));
		building_vegas6.setScaleY(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas6.setRotation(0);
		building_vegas6.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas6);
		
		// Vegas-7
		CCSprite building_vegas7 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas7.png",false);
		building_vegas7.setPosition( 2010,816);
		building_vegas7.setScaleX(CompatibilityUtils.convertScale((float) 2.4));
		building_vegas7.setScaleY(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas7.setRotation(4);
		building_vegas7 .setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas7);
		
		// Vegas-8
		CCSprite building_vegas8 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas8.png",false);
		building_vegas8.setPosition(2432,810);
		building_vegas8.setScaleX(CompatibilityUtils.convertScale((float) 2.3));
		building_vegas8.setScaleY(CompatibilityUtils.convertScale((float) 2.3));
		building_vegas8.setRotation(0);
		building_vegas8.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas8);
		
		// Down
		// Vegas-9
		CCSprite building_vegas9 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas9.png",false);
		building_vegas9.setPosition(900,522);
		building_vegas9.setScaleX(CompatibilityUtils.convertScale((float) 2.1));
		building_vegas9.setScaleY(CompatibilityUtils.convertScale((float) 2.1));
		building_vegas9.setRotation(0);
		building_vegas9.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas9);
	
		// Vegas-10
		CCSprite building_vegas10 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas10.png",false);
		building_vegas10.setPosition(1115,512);
		building_vegas10.setScaleX(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas10.setScaleY(CompatibilityUtils.convertScale((float) 2.0));
		building_vegas10.setRotation(-5);
		building_vegas10.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas10);
	
		// Vegas-11
		CCSprite building_vegas11 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas11.png",false);
		building_vegas11.setPosition(1350,465);
		building_vegas11.setScaleX(CompatibilityUtils.convertScale((float) 2.3));
		building_vegas11.setScaleY(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas11.setRotation(0);
		building_vegas11.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas11);
		
		// Vegas-12
		CCSprite building_vegas12 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas12.png",false);
		building_vegas12.setPosition(1690,430);
		building_vegas12.setScaleX(CompatibilityUtils.convertScale((float) 2.4));
		building_vegas12.setScaleY(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas12.setRotation(0);
		building_vegas12.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas12);
		
		// Vegas-13
		CCSprite building_vegas13= AssetsConfiguration.getInstance().getSprite("building_lights/vegas13.png",false);
		building_vegas13.setPosition( 2055, 545);
		building_vegas13.setScaleX(CompatibilityUtils.convertScale((float) 2.2));
		building_vegas13.setScaleY(CompatibilityUtils.convertScale((float) 2.1));
		building_vegas13.setRotation(2);
		building_vegas13.setBlendFunc( new ccBlendFunc( GL10.GL_ONE_MINUS_SRC_COLOR, GL10.GL_ONE ) );
		_building_lights.add(building_vegas13);
		
		// Vegas-14
		CCSprite building_vegas14 = AssetsConfiguration.getInstance().getSprite("building_lights/vegas14.png",false);
		// Unlike the thirteen sprites before it, this sprite gets no setBlendFunc call, so it
		// keeps its default blending.
		building_vegas14.setPosition(330,235);
		building_vegas14.setScaleX(CompatibilityUtils.convertScale((float) 2.4));
		building_vegas14.setScaleY(CompatibilityUtils.convertScale((float) 2.1));
		building_vegas14.setRotation((float) 2.5);
		_building_lights.add(building_vegas14);
	
		// The caller owns the returned sprites and must add them to a node itself; nothing here
		// attaches them.
		return _building_lights;
		
	}//buildingLights


	@Override
	public String getCityOpenfeintLeaderboardId() {
		 return "1012457";
	}


	@Override
	public AllCities getNextCity() {
		// Follows this city in the city order returned to the caller.
		return AllCities.EXTRA;
	}
	
	
	public static int getNumberOfMapsInCityToDisplay(int levelToDisplay)
	{
		// Shows all 10 maps when the requested level is above 5 or every map has been bought,
		// otherwise only 5. For example, 3 without the purchase gives 5, and 6 gives 10. The block
		// of five matches the visibility chain that ends at LAS_VEGAS_5.
		return ((levelToDisplay>5 || Acquisition.getInstance().hasPurchasedAll90Maps())? 10 : 5 );
	}//getNumberOfMapsInCityToDisplay
	
	
}// Class
