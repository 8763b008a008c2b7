/*
 * Builds the on-screen pieces of a direction signal: one arrow sprite turned to the signal's
 * current rotation, plus one green square marker for each virtual point held by the base class.
 * The constructor sets the type, z-order and starting rotation. The position and
 * `_points_virtual_sprites` must be filled before the two initialize methods are called, since
 * each reads them when it runs.
 */
package com.telnenix.ralightsolutions.pushcars.objects.signals;

import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class DirectionSignal extends Signal
{
	private final static int Z_ORDER = 30; 
	private final static int size_virtual_wall_change_direction = 50;
	
	public DirectionSignal(int signalNumberInMap)
	{
		super(SignalTypes.DIRECTIONS, signalNumberInMap);
		current_rotation = initial_direction;
		setZ_order(Z_ORDER);
	}
	
	@Override
	public void initializeSprites(boolean black_sprites) 
	{
			objectSprite = AssetsConfiguration.getInstance().getSprite("direction_signal.png");
	    	objectSprite.setPosition(getPosition());	
	    	objectSprite.setRotation(getCurrent_rotation() );
	}

	@Override
	public void initializeSpritesChangeDirection() 
	{
		// Visits the points in stored order and appends one marker for each. The vector is not
		// cleared first, so a second call adds a duplicate marker for every point.
		for(int i = 0; i <= _points_virtual_sprites.size() - 1; i++)
		{
			CGPoint pos = _points_virtual_sprites.get(i);
			_sprites_change_direction.add(createSpriteDirection( pos));	
		}
		
	}
	
	private CCSprite createSpriteDirection(CGPoint position)
	{
		CCSprite _position_change_direction = CCSprite.sprite("vacio.png");
		_position_change_direction.setColor(ccColor3B.ccGREEN);
		// Integer division gives a half-size of 25, so the square is shifted 25 left and 25 down
		// from the point; a point at (100, 200) puts the sprite at (75, 175).
		_position_change_direction.setPosition(position.x - size_virtual_wall_change_direction/2 , position.y - size_virtual_wall_change_direction/2);
		_position_change_direction.setContentSize( size_virtual_wall_change_direction, size_virtual_wall_change_direction);
		// Sets the texture rect to the full 50 by 50, keeping the texture's rotated flag, so the
		// image covers the whole content size.
		_position_change_direction.setTextureRect(0, 0, size_virtual_wall_change_direction, size_virtual_wall_change_direction, _position_change_direction.getTextureRectRotated());
		return _position_change_direction;
	}
}
