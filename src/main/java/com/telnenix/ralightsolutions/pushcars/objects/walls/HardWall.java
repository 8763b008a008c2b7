/*
 * Makes an invisible-by-default collision block shown as a translucent red rectangle. It takes the
 * size, position and rotation set on the `Wall`, sets its z-order when the sprite is built, and
 * adds no map points. The development preference decides whether the rectangle is drawn.
 */
package com.telnenix.ralightsolutions.pushcars.objects.walls;

import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class HardWall extends Wall
{
	
	private final static int Z_ORDER = 20;
	
	public HardWall() 
	{
		super(WallTypes.HARD_WALL);
	}
	
	@Override
	public void initializeSprites(boolean black_sprites)
	{
		objectSprite = CCSprite.sprite("vacio.png");
		// A tinted blank texture at opacity 120 of 255 lets objects behind it show through when it
		// is drawn in development.
		objectSprite.setColor(ccColor3B.ccRED);
		objectSprite.setPosition(getPosition());
		objectSprite.setOpacity(120);
		
		if (PreferencesConfiguration.ApplicationInDevelopment)
		{
			objectSprite.setVisible(true);
		}
		else
		{
			objectSprite.setVisible(false);
		}
		objectSprite.setContentSize(getSize());
		// The texture rect is set to the same width and height as the content size, so the colored
		// area fills the wall's full extent. `getSize` must already be set, or this fails.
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
