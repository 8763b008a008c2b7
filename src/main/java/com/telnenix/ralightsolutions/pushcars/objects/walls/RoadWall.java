/*
 * Same shape as the hard wall, but marks a road boundary with a blue rectangle at opacity 100. It
 * is visible only when the development preference is on, uses z-order 20, and scores no map
 * points.
 */
package com.telnenix.ralightsolutions.pushcars.objects.walls;

import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class RoadWall extends Wall
{
	private static final int Z_ORDER = 20;

	public RoadWall() 
	{
		super(WallTypes.ROAD_WALL);
	}

	@Override
	public void initializeSprites(boolean black_sprites)
	{
		objectSprite = CCSprite.sprite("vacio.png");
		objectSprite.setColor(ccColor3B.ccBLUE);
		objectSprite.setPosition(getPosition());
		objectSprite.setOpacity(100);
		
		if (PreferencesConfiguration.ApplicationInDevelopment)
		{
			objectSprite.setVisible(true);
		}
		else
		{
			objectSprite.setVisible(false);
		}
		objectSprite.setContentSize(getSize());
		// The texture rect matches the content size, so the tint covers the whole wall. The
		// rotation comes from the `Wall` field that was set earlier.
		objectSprite.setTextureRect(0, 0, getSize().width, getSize().height, objectSprite.getTextureRectRotated());
		objectSprite.setRotation(getRotation());
		
		setZ_order(Z_ORDER);
	}
	
	@Override
	public int getObjectPointsForMap(MapHistory histoy) 
	{
		return 0;
	}

}
