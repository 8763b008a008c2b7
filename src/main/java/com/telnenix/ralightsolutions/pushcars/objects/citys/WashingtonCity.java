/*
 * Builds the Washington city screen: it fixes the map size, loads its background and button art on
 * entry, and turns level-button tags into ten Washington map levels. It also sets which map
 * unlocks each one and which map makes each one visible. A button tap plays two sounds and goes to
 * pushMapLevel. The first map plays an introduction scene first, unless animations are bypassed,
 * and that scene calls back postIntroductionSceneHandler to start the game. getParallaxBackground
 * arranges six tiles in a three-by-two grid and scales the grid to cover the display.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.LambyIntroduction;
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

public class WashingtonCity extends City {

	private static final String DebugTag = "WashingtonCity";

	/**
	 * The city_width and city_height fields belong to the parent class and are fixed here at 2616
	 * by 1364 for this city.
	 */
	public WashingtonCity(ccColor4B color) {
		super(AllCities.WASHINGTON, color);
		city_width=2616.0f;
		city_height=1364.0f;
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		//Se carga las imagenes con el background y el boton que le representa al level
		super.LoadChilds("img_bg_city2.jpg","img_btn_city_2.png","WASHINGTON");
	}
	
	@Override
	public void onPauseEvent() {
	}
	
	@Override
	public String getOpenFeintCityFinishedAchievementId() {
		return OpenFeintAchievements.CiudadWashington;
	}

	@Override
	public String getLevelAvailablePreferencesId() {
		return "WASHINGTON_LEVEL_AVAILABLE"; 
	}

	/**
	 * The sender must be a CCMenuItem whose tag is a zero-based level index, so tag 3 opens
	 * WASHINGTON_4. A tag outside 0 to 9 makes getMapLevelForLevel return null, and that null is
	 * passed straight on to pushMapLevel.
	 */
	public void LevelListener(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		CCMenuItem btn=  (CCMenuItem)sender;
		pushMapLevel(getMapLevelForLevel(btn.getTag())); 
	}

    @Override
    public void pushMapLevel(MapLevels l) {
    	// mapPushed is stored before the branch, so it is already set when fireMapGame runs,
    	// whether that happens now or later from postIntroductionSceneHandler.
    	mapPushed = l;
		Logger.d(DebugTag, "Loading map level: " + mapPushed);
    	// Only WASHINGTON_1 detours through the introduction, and only when BypassAnimations is
    	// false. The introduction gets this city and the string "postIntroductionSceneHandler", so
    	// keep that string in step with the method name below if you rename it.
    	if (!PreferencesConfiguration.BypassAnimations && mapPushed == MapLevels.WASHINGTON_1) {
    		// Go to introduction scene and then switch the scenes
			CCDirector.sharedDirector().replaceScene(
					CCFadeTransition.transition(
							0.6f, 
							LambyIntroduction.scene(this, "postIntroductionSceneHandler"),
							ccColor3B.ccWHITE)
			);
    	} else {
    		fireMapGame();
    	}
    }
    
    /**
     * Resumes the normal path once the introduction ends, starting the map saved earlier in
     * mapPushed.
     */
    public void postIntroductionSceneHandler(){
    	fireMapGame();
    }


	@Override
	public MapLevels getCityLevelsForAchievement() {
		return MapLevels.WASHINGTON_5;
	}

	@Override
	public String getBackgroundImageForNextLevelScreen() {
		return "img_bg_city2.jpg";
	}

	@Override
	public MapLevels getMapLevelForLevel(int level) {
		MapLevels map;
		
		// Each index n from 0 to 9 maps to WASHINGTON_(n+1), for example 9 to WASHINGTON_10. Any
		// other index returns null, so callers must check for it.
		switch (level) {
			case 0:
				map = MapLevels.WASHINGTON_1;
				break;
			case 1:
				map = MapLevels.WASHINGTON_2;
				break;
			case 2:
				map = MapLevels.WASHINGTON_3;
				break;
			case 3:
				map = MapLevels.WASHINGTON_4;
				break;
			case 4:
				map = MapLevels.WASHINGTON_5;
				break;
			case 5:
				map = MapLevels.WASHINGTON_6;
				break;
			case 6:
				map = MapLevels.WASHINGTON_7;
				break;
			case 7:
				map = MapLevels.WASHINGTON_8;
				break;
			case 8:
				map = MapLevels.WASHINGTON_9;
				break;
			case 9:
				map = MapLevels.WASHINGTON_10;
				break;
			default:
				map = null;
				break;
		}
		return map;
	}

	@Override
	public Vector<MapLevels> getMapLevels() {
		// The order must match the indexes in getMapLevelForLevel, so that position n in this list
		// is the map for tag n.
		Vector<MapLevels> maps = new Vector<MapLevels>();
		maps.add(MapLevels.WASHINGTON_1);
		maps.add(MapLevels.WASHINGTON_2);
		maps.add(MapLevels.WASHINGTON_3);
		maps.add(MapLevels.WASHINGTON_4);
		maps.add(MapLevels.WASHINGTON_5);
		maps.add(MapLevels.WASHINGTON_6);
		maps.add(MapLevels.WASHINGTON_7);
		maps.add(MapLevels.WASHINGTON_8);
		maps.add(MapLevels.WASHINGTON_9);
		maps.add(MapLevels.WASHINGTON_10);
		return maps;
	}
 
	@Override
	public MapLevels getPrerequisiteForLevel(MapLevels map) {
		// Maps 2 to 5 and 7 to 10 each need the map before them. WASHINGTON_1 needs NEW_YORK_5 and
		// WASHINGTON_6 needs NEW_YORK_10, which splits the city into two halves. Any
		// non-Washington map falls to the default and comes back unchanged.
		switch (map) {
			case WASHINGTON_1:
				map = MapLevels.NEW_YORK_5;
				break;
			case WASHINGTON_2:
				map = MapLevels.WASHINGTON_1;
				break;
			case WASHINGTON_3:
				map = MapLevels.WASHINGTON_2;
				break;
			case WASHINGTON_4:
				map = MapLevels.WASHINGTON_3;
				break;
			case WASHINGTON_5:
				map = MapLevels.WASHINGTON_4;
				break;
			case WASHINGTON_6:
				map = MapLevels.NEW_YORK_10;
				break;
			case WASHINGTON_7:
				map = MapLevels.WASHINGTON_6;
				break;
			case WASHINGTON_8:
				map = MapLevels.WASHINGTON_7;
				break;
			case WASHINGTON_9:
				map = MapLevels.WASHINGTON_8;
				break;
			case WASHINGTON_10:
				map = MapLevels.WASHINGTON_9;
				break;
			default:
				break;
		}
		return map;
	}
	

	@Override
	public MapLevels getPrerequisiteForLevelVisibility(MapLevels map) {
		// The first five maps are visible once they themselves qualify. Maps 6 to 10 all wait on
		// LAS_VEGAS_5, and maps from other cities come back unchanged.
		switch (map) {
			case WASHINGTON_1:
				map = MapLevels.WASHINGTON_1;
				break;
			case WASHINGTON_2:
				map = MapLevels.WASHINGTON_2;
				break;
			case WASHINGTON_3:
				map = MapLevels.WASHINGTON_3;
				break;
			case WASHINGTON_4:
				map = MapLevels.WASHINGTON_4;
				break;
			case WASHINGTON_5:
				map = MapLevels.WASHINGTON_5;
				break;
			case WASHINGTON_6:
				map = MapLevels.LAS_VEGAS_5;
				break;
			case WASHINGTON_7:
				map = MapLevels.LAS_VEGAS_5;
				break;
			case WASHINGTON_8:
				map = MapLevels.LAS_VEGAS_5;
				break;
			case WASHINGTON_9:
				map = MapLevels.LAS_VEGAS_5;
				break;
			case WASHINGTON_10:
				map = MapLevels.LAS_VEGAS_5;
				break;
			default:
				break;
		}
		return map;
	}
	

	@Override
	public MapLevels getPrerequisiteForCity() {
		// This is the same map that unlocks WASHINGTON_1 in getPrerequisiteForLevel.
		return MapLevels.NEW_YORK_5;
	}


	@Override
	public CCNode getParallaxBackground() {
		CCNode parallax = CCNode.node();
		CGSize winSize = CCDirector.sharedDirector().displaySize();

		// Assets to the parallax
		CCSprite washington_1 = AssetsConfiguration.getInstance().getSprite("maps/washington/washington_1.png");
		CCSprite washington_2 = AssetsConfiguration.getInstance().getSprite("maps/washington/washington_2.png");
		CCSprite washington_3 = AssetsConfiguration.getInstance().getSprite("maps/washington/washington_3.png");
		CCSprite washington_4 = AssetsConfiguration.getInstance().getSprite("maps/washington/washington_4.png");
		CCSprite washington_5 = AssetsConfiguration.getInstance().getSprite("maps/washington/washington_5.png");
		CCSprite washington_6 = AssetsConfiguration.getInstance().getSprite("maps/washington/washington_6.png");

		// Place the tiles in two rows of three
		washington_1.setPosition(washington_1.getContentSize().width / 2, washington_1.getContentSize().height / 2);
		// Positions are tile centres. So each x adds the widths of the tiles to its left plus half
		// its own width: with 800-wide tiles, the third tile sits at x = 800 + 800 + 400 = 2000.
		washington_2.setPosition(washington_1.getContentSize().width + washington_2.getContentSize().width / 2,
				washington_2.getContentSize().height / 2);
		washington_3.setPosition(washington_1.getContentSize().width + washington_2.getContentSize().width
				+ washington_3.getContentSize().width / 2, washington_3.getContentSize().height / 2);
		// The second row is stacked above the first, and each tile's y adds the height of the tile
		// in the same column of row one. Tiles of unequal height therefore leave no gaps within a
		// column.
		washington_4.setPosition(washington_4.getContentSize().width / 2, washington_1.getContentSize().height
				+ washington_4.getContentSize().height / 2);
		washington_5.setPosition(washington_4.getContentSize().width + washington_5.getContentSize().width / 2,
				washington_2.getContentSize().height + washington_5.getContentSize().height / 2);
		washington_6.setPosition(washington_4.getContentSize().width + washington_5.getContentSize().width
				+ washington_6.getContentSize().width / 2, washington_3.getContentSize().height
				+ washington_6.getContentSize().height / 2);
		
		// Adding childs to the parallax
		parallax.addChild(washington_1);
		parallax.addChild(washington_2);
		parallax.addChild(washington_3);
		parallax.addChild(washington_4);
		parallax.addChild(washington_5);
		parallax.addChild(washington_6);

		// Sizes of the whole parallax
		float size_parallax_x = washington_1.getContentSize().width + washington_2.getContentSize().width
				+ washington_3.getContentSize().width;
		// The total size is taken from the row-one widths and the column-one heights. It fits the
		// grid only if the other tiles share those widths and heights.
		float size_parallax_y = washington_1.getContentSize().height + washington_4.getContentSize().height;

		// Modifying position and size of the parallax
		parallax.setContentSize(size_parallax_x, size_parallax_y);
		parallax.setAnchorPoint(.5f, .5f);
		// Taking the larger ratio makes the grid cover the whole display, and the overflow is cut
		// off rather than letterboxed. For a 800 by 480 display and a 2400 by 1200 grid, rx is
		// 0.33 and ry is 0.4. The scale is then 0.4, which gives 960 by 480, centred by the middle
		// anchor.
		float rx = winSize.width / size_parallax_x;
		float ry = winSize.height / size_parallax_y;
		float finalScale = Math.max(rx, ry);
		parallax.setScale(finalScale);
		parallax.setPosition(winSize.width / 2, winSize.height / 2);
		Logger.i(DebugTag, "Background contentSize: [" + parallax.getContentSize().width + " ,"
				+ parallax.getContentSize().height + "]");

		return parallax;
	}

	@Override
	public String getCityOpenfeintLeaderboardId() {
		return "1012387";
	}

	@Override
	public AllCities getNextCity() {
		return AllCities.MIAMI;
	}
	

	/**
	 * Devuelve el tamaño de la lista de mapas a mostrar en el menu de seleccion de mapas
	 * @param maxAvailableMap : Ultimo mapa al cual tiene acceso
	 * @return 10 si hay mas de 5 mapas disponibles o se han comprado todos, si no 5
	 */
	public static int getNumberOfMapsInCityToDisplay(int maxAvailableMap) {
		// The threshold is strict: a maxAvailableMap of 6 shows all ten maps, while 5 shows only
		// five unless every map has been purchased.
		if (maxAvailableMap > 5 || Acquisition.getInstance().hasPurchasedAll90Maps()) {
			return 10;
		}
		
		return 5;
	}
}
