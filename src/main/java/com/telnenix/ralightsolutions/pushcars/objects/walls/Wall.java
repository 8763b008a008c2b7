/*
 * Shared state for wall objects: a fixed type given in the constructor, plus a size and rotation
 * set later. Subclasses read the size while building sprites, so `setSize` must be called before
 * `initializeSprites`.
 */
package com.telnenix.ralightsolutions.pushcars.objects.walls;

import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;

import org.cocos2d.types.CGSize;

public abstract class Wall extends ObjectGame
{
	float rotation;
	WallTypes type;
	CGSize size;
	
	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public WallTypes getType() {
		return type;
	}

	public Wall(WallTypes type) {
		this.type = type;
	}

	public void setSize(CGSize size) {
		this.size = size;
	}

	public CGSize getSize() {
		return size;
	}

}
