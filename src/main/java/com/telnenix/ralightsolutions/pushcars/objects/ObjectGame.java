/*
 * Base for placeable game objects: each instance gets a random UUID, holds a position, z-order and
 * perfect-finish direction, and owns a sprite that a subclass builds in initializeSprites. Scoring
 * against a MapHistory is left to subclasses.
 */
package com.telnenix.ralightsolutions.pushcars.objects;

import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.UUID;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public abstract class ObjectGame {

	
	/**
	 * Null until a subclass's initializeSprites assigns it, so getSprite and isInsideView depend
	 * on that call having run.
	 */
	protected  CCSprite objectSprite;
	
	CGPoint position;
	int z_order;
	UUID guid;
	int perfect_finish_direction;

	protected ObjectGame(){
		// A fresh random UUID per instance is the key Car.getObjectPointsForMap passes to
		// MapHistory to find this object's movement time.
		guid = UUID.randomUUID();		
	}
	
	public int getZ_order() {
		return z_order;
	}

	public void setZ_order(int z_order) {
		this.z_order = z_order;
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setPosition(CGPoint position) {
		this.position = position;
	}

	public UUID getGuid() {
		return guid;
	}
	
	public int getPerfect_finish_direction() {
		return this.perfect_finish_direction;
	}
	
	public void setPerfect_finish_direction(int direction) {
		this.perfect_finish_direction = direction;
	}

	public CCSprite getSprite() {
		return objectSprite;
	}
	
	
	/**
	 * Tests the sprite's own position, not the position field, against the display size with
	 * strict bounds: a sprite at exactly x 0 or at the full width counts as outside, and with no
	 * sprite yet the result is false.
	 */
	public Boolean isInsideView(){
		Boolean inside_view = false;
		if (getSprite() != null){
			Logger.d("ObjectGame", "Checking if object with GUID: "+getGuid()+"is currently visible: ["+getSprite().getPosition().x+", "+getSprite().getPosition().y+"]");
			if ((getSprite().getPosition().x > 0.0f) && 
				(getSprite().getPosition().x < CCDirector.sharedDirector().displaySize().width) &&
				(getSprite().getPosition().y > 0.0f) && 
				(getSprite().getPosition().y < CCDirector.sharedDirector().displaySize().height)){
				inside_view = true;
			}
		}
		return inside_view;
	}
	
	public abstract int getObjectPointsForMap(MapHistory mapCurrentHistory);
	
	public abstract void initializeSprites(boolean is_editor);
}
