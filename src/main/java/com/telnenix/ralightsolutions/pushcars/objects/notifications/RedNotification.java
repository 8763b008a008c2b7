/*
 * Shows a start sprite near the top of the screen. initializeSprites places it hidden and stores
 * its size after scaling. runAction then shows it and slides it twice between its starting x and a
 * computed x, waits two seconds, and calls postAppearAnimationHandler. That handler fades the
 * sprite out and calls postDisappearAnimationHandler, which removes it.
 */
package com.telnenix.ralightsolutions.pushcars.objects.notifications;

import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class RedNotification extends ObjectGame {

	private static final int Z_ORDER = Integer.MAX_VALUE;
	
	/**
	 * Set in initializeSprites and read by runAction, so initializeSprites must run first.
	 */
	private float proportional_size_width;
	private float proportional_size_height;
	
	///////////ANIMATIONS/////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public void initializeSprites(boolean black_sprites) 
	{
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		objectSprite = (AssetsConfiguration.getInstance().getSprite("notifications/start.png"));	
		
		proportional_size_width = CompatibilityUtils.convertScale(objectSprite.getContentSize().width);
		proportional_size_height = CompatibilityUtils.convertScale(objectSprite.getContentSize().height);
			
		// For example, on a 1280 by 720 screen with a scaled height of 100, the sprite sits at x
		// 320, y 645.
		objectSprite.setPosition(winSize.width * 0.25f, winSize.height - proportional_size_height * 0.75f);
		objectSprite.setVisible(false);
		objectSprite.setScale(CompatibilityUtils.convertScale(1.0f));
		
		this.setZ_order(Z_ORDER);
	}

	public void runAction() 
	{	 
		// This sprite is fetched only so its width can be read; it is never added to the scene.
		CCSprite start = AssetsConfiguration.getInstance().getSprite("img_btn_play_game.png");
		
		objectSprite.runAction(
			 CCSequence.actions(
				 CCShow.action(),
				 CCMoveTo.action(0.6f,   proportional_size_width/2 + CompatibilityUtils.convertScale(start.getContentSize().width) * 2, objectSprite.getPosition().y),
				 CCMoveTo.action(0.6f,   objectSprite.getPosition().x, objectSprite.getPosition().y),
				 CCMoveTo.action(0.6f, proportional_size_width/2 +  CompatibilityUtils.convertScale(start.getContentSize().width) * 2, objectSprite.getPosition().y),
				 CCMoveTo.action(0.6f,   objectSprite.getPosition().x, objectSprite.getPosition().y),
				 CCDelayTime.action(2.0f),
				 CCCallFunc.action(this, "postAppearAnimationHandler")
			 )
		);
	}
	
	public void postAppearAnimationHandler ()
	{
		objectSprite.runAction(
			 CCSequence.actions(
				 CCFadeOut.action(0.6f),
				 CCCallFunc.action(this, "postDisappearAnimationHandler")
			 )
		 );
	}
	
	public void postDisappearAnimationHandler ()
	{
		objectSprite.stopAllActions();
		objectSprite.removeFromParentAndCleanup(true);
	}
	
	///////////SUPPORT FUNCTIONS//////////////////////////////////////////////////////////////////////////////////////////////////////
		
	@Override
	public int getObjectPointsForMap(MapHistory history)
	{
		return 0;
	};

}
