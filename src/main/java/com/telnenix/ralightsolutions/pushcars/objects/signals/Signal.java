/*
 * Base for map signals that hold a list of allowed rotations and step or snap between them. The
 * current rotation is stored here and also sent to `Map` through `setCurrent_rotation`. Subclasses
 * build the sprites from the shared virtual-point and marker vectors. The signal scores no map
 * points, and the sound helpers play fixed effects for touch, appear and cross events.
 */
package com.telnenix.ralightsolutions.pushcars.objects.signals;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public abstract class Signal  extends ObjectGame
{
	
	/**
	 * Index of this signal within its map. It is used as the key when a new direction is reported
	 * to `Map`.
	 */
	int signalNumberInMap;
	SignalTypes type; 
	
	//For the direction signals
	ArrayList<Integer> available_positions;
	int current_rotation;
	int initial_direction;
	/**
	 * Points where change-direction markers go, and the markers built from them. The two vectors
	 * are filled in the same order, so index i in one matches index i in the other.
	 */
	Vector<CGPoint> _points_virtual_sprites = new Vector<CGPoint>();
	Vector<CCSprite> _sprites_change_direction = new  Vector<CCSprite>();
	
	
	/**
	 * Both flags start false in the constructor and change only through their setters.
	 */
	boolean is_used;
	boolean waiting_car;
	
	public  abstract void initializeSpritesChangeDirection();
	
	public ArrayList<Integer> getAvailable_positions()
	{
		return available_positions;
	}
	public void setAvailable_positions(ArrayList<Integer> available_positions) 
	{
		this.available_positions = available_positions;
	}

	public Vector<CGPoint> get_points_virtual_sprites() 
	{
		return _points_virtual_sprites;
	}
	public void set_points_virtual_sprites(Vector<CGPoint> _points_virtual_sprites) 
	{
		this._points_virtual_sprites = _points_virtual_sprites;
	}
	public Vector<CCSprite> get_sprites_change_direction() 
	{
		return _sprites_change_direction;
	}
	public void set_sprites_change_direction(Vector<CCSprite> _sprites_change_direction) 
	{
		this._sprites_change_direction = _sprites_change_direction;
	}

	
	public boolean isWaiting_car() 
	{
		return waiting_car;
	}
	public void setWaiting_car(boolean waiting_car)
	{
		this.waiting_car = waiting_car;
	}
	public int getSignalNumberInMap() {
		return signalNumberInMap;
	}
	
	public com.telnenix.ralightsolutions.pushcars.objects.signals.SignalTypes getType_signal() {
		return type;
	}
	
	public CCSprite getObjectSprite() {
		return objectSprite;
	}
	
	public void setObjectSprite(CCSprite objectSprite) {
		this.objectSprite = objectSprite;
	}
	
	public int getCurrent_rotation() {
		return current_rotation;
	}
	/**
	 * Besides storing the value, this reports the new direction to `Map` under
	 * `signalNumberInMap`. Writing the field directly would skip that report.
	 */
	public void setCurrent_rotation(int current_rotation) {
		this.current_rotation = current_rotation;
		Map.setSignalNewDirection(signalNumberInMap, current_rotation);
		
	}
	public boolean isIs_used() {
		return is_used;
	}
	public void setIs_used(boolean is_used) {
		this.is_used = is_used;
	}
	
	public int getInitial_direction() {
		return initial_direction;
	}
	public void setInitialDirection(int initial_direction) {
		this.initial_direction = initial_direction;
	}
	
	protected Signal(SignalTypes type,int signalNumberInMap)
	{
		this.type = type;
		this.signalNumberInMap = signalNumberInMap;
		is_used = false;
		waiting_car = false;
	}

	@Override
	public int getObjectPointsForMap(MapHistory history)
	{
		return 0;
	}
	
	/**
	 * Finds the current rotation in the list and returns the entry after it, wrapping from the
	 * last back to the first. With [0, 90, 180] and a current rotation of 180, the result is 0. If
	 * the current rotation is not in the list, it is returned unchanged. The loop does not stop at
	 * a match, so with duplicate entries the last match wins.
	 */
	public float getNextDirection()
	{
		float actual_angle = getCurrent_rotation();
		float next_angle = actual_angle;
		for (int z = 0; z <= this.getAvailable_positions().size() -1 ; z++ )
		{
			if ( this.getAvailable_positions().get(z) == (int) actual_angle)
			{
				if (z == this.getAvailable_positions().size() -1)
				{
					next_angle = this.getAvailable_positions().get(0);
				}
				else
				{
					next_angle = this.getAvailable_positions().get(z+1);
										
				}	
			}
		}
		return next_angle;
	}
	
	/**
	 * Snaps a free angle to the nearest allowed rotation. With one rotation or none, the current
	 * rotation is returned.
	 */
	public float getNextDirection(double angle)
	{
		float next_angle = getCurrent_rotation();
		// Sorts a copy, so the order used for cycling in `available_positions` stays as it is.
		ArrayList<Integer> rotations = new ArrayList(getAvailable_positions());
		if(rotations.size() > 1)
		{
			Collections.sort(rotations);
			// Any angle below the smallest rotation maps to that smallest rotation, with no check
			// against the gap that wraps past 360.
			if(angle < rotations.get(0).intValue())
			{// this is for the case that the angle is 0 or somethin near 0
				next_angle = rotations.get(0).intValue();
			}
			else if(angle > rotations.get(rotations.size()-1).intValue())
			{
				//this is for the case of angle between latest and 0
				int first = rotations.get(0).intValue();
				int last = rotations.get(rotations.size()-1).intValue();
				// Midpoint of the gap that wraps past 360. For [90, 180, 270], mid = (90 + 270 +
				// 360) / 2 = 360, so an angle of 300 goes to 270.
				int mid = (first + last+360)/2;
				
				if(angle > mid)
					next_angle = first;
				else
					next_angle = last;
			}
			else
			{
				for(int i = 0; i < rotations.size()-1; i++)
				{
					int min = rotations.get(i).intValue();
					int max = rotations.get(i+1).intValue();
					// Finds the two rotations around the angle and picks the nearer one, with an
					// exact tie going to the lower. For [90, 180, 270], an angle of 200 has mid
					// 225 and becomes 180.
					if(angle >= min && angle < max)
					{
						int mid = (max+min)/2;
						if(angle > mid)
							next_angle = max;
						else
							next_angle = min;
						
						break;
					}
				}
			}
			
		}

		return next_angle;
	}
	
	/**
	 * Does the same cycle as `getNextDirection()`, but starts from the sprite's rotation and uses
	 * the given signal's list. The Integer is unboxed and widened to float, so only an exact match
	 * counts; 90.0 matches 90, while 90.5 matches nothing and is returned unchanged.
	 */
	public float changeDirectionSignal( CCSprite ccSprite, Signal s)
	{
		float actual_angle = ccSprite.getRotation();
		float next_angle = actual_angle;
		for (int z = 0; z <= s.getAvailable_positions().size() -1 ; z++ )
		{
			if ( s.getAvailable_positions().get(z) == actual_angle)
			{
				
				if (z == s.getAvailable_positions().size() -1)
				{
					next_angle = s.getAvailable_positions().get(0);
				}
				else
				{
					next_angle = s.getAvailable_positions().get(z+1);
										
				}	
			}
		}
		return next_angle;
		
		
	}
	public void playSoundTouch()
	{
		SoundConfiguration.getInstance().playEffect(R.raw.giro);
	}
	
	public void playSoundAppear()
	{
		SoundConfiguration.getInstance().playEffect(R.raw.burbuja3);
	}
	
	public void playSoundSignalCrossed() 
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
	}

}
