/*
 * Shows a one-off hint banner on a fixed set of levels. shouldShowNotification decides which
 * levels get one, and the constructor stores the level, which later picks the hint text.
 * initializeSprites must run before runAction, because it builds the container, the background,
 * the hint label and the title. runAction bounces the banner up from the bottom edge and then
 * waits three seconds. postAppearAnimationHandler then slides it down out of view, and
 * postDisappearAnimationHandler removes it. The two handlers are called by name from the action
 * sequences.
 */
package com.telnenix.ralightsolutions.pushcars.objects.notifications;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Notification extends ObjectGame {

	/**
	 * Height in points of the first overshoot above the rest height. The later bounces use 80%,
	 * 50% and 20% of it.
	 */
	private static final float NotificationApperaAnimationOffset = 70;
	/**
	 * The largest int, so no other object can be given a higher z-order than the banner.
	 */
	private static final int Z_ORDER = Integer.MAX_VALUE;
	
	private MapLevels level;
	
	/**
	 * Stays null until initializeSprites runs. runAction and postAppearAnimationHandler read its
	 * height, so calling either one first throws a NullPointerException.
	 */
	private CCSprite backgroundSprite = null;
	
	// Constructor
	public Notification (MapLevels level)
	{
		this.level = level;
	}
	
	// Tells if we should display notification
	public static Boolean shouldShowNotification (MapLevels level)
	{
		// These five levels must match the branches in getNotificationTextForLevel, or a banner
		// would appear without its matching hint text.
		if (level == MapLevels.NEW_YORK_3 || level == MapLevels.NEW_YORK_5
				|| level == MapLevels.WASHINGTON_2 || level == MapLevels.WASHINGTON_3 || level == MapLevels.WASHINGTON_5)
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public int getObjectPointsForMap(MapHistory history)
	{
		return 0;
	};

	///////////ANIMATIONS/////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public void initializeSprites(boolean black_sprites) 
	{
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		// The container is set to full screen width and 100 tall, centred horizontally at y 0. The
		// background, the text and the title are its children, so each move of the container moves
		// the whole banner.
		objectSprite = (AssetsConfiguration.getInstance().getSprite("vacio.png"));
		objectSprite.setContentSize(winSize.width, 100);
		objectSprite.setPosition(winSize.width / 2, 0);
		
		backgroundSprite = AssetsConfiguration.getInstance().getSprite("notifications/notification.png");
		// Stretches only the width, to 80% of the screen. For example, a 1280-wide screen and a
		// 512-wide image give 1024 / 512 = 2.0.
		backgroundSprite.setScaleX(winSize.width * 0.8f / backgroundSprite.getContentSize().width);
		backgroundSprite.setPosition(objectSprite.getContentSize().width / 2, 0);
		objectSprite.addChild(backgroundSprite);
		
		CCLabel titleNotification  = CCLabel.makeLabel(getNotificationTextForLevel(),
				CGSize.make(winSize.width, 100),
				CCLabel.TextAlignment.CENTER,
				"fonts/PoplarStd.ttf",
				CompatibilityUtils.convertScale(40));
		// The y value is the container's top minus the label's own height.
		titleNotification.setPosition(objectSprite.getContentSize().width / 2, objectSprite.getContentSize().height - titleNotification.getContentSize().height);
		titleNotification.setColor(ccColor3B.ccBLACK);
		objectSprite.addChild(titleNotification);
		
		CCSprite titleSprite = AssetsConfiguration.getInstance().getSprite("notifications/title.png");
		// With centred placement, y = background height − half the title height, which puts the
		// title's top edge at the background's height.
		titleSprite.setPosition(objectSprite.getContentSize().width / 2, backgroundSprite.getContentSize().height - titleSprite.getContentSize().height / 2);
		objectSprite.addChild(titleSprite);
		
		// label in title
		CCLabel titleLabel  = CCLabel.makeLabel(
				GameApplication.getGameApplicationContext().getString(R.string.notification_title),
				titleSprite.getContentSize(),
				CCLabel.TextAlignment.CENTER,
				"fonts/PoplarStd.ttf",
				52);
		titleLabel.setPosition(titleSprite.getContentSize().width / 2, titleSprite.getContentSize().height / 2);
		titleLabel.setColor(ccColor3B.ccWHITE);
		titleSprite.addChild(titleLabel);
		// Adds a black outline of width 1 from LabelStroke, built around the white title text.
		titleSprite.addChild(LabelStroke.createStroke(titleLabel, 1, ccColor3B.ccBLACK));
		
		this.setZ_order(Z_ORDER);
	}

	public void runAction() 
	{
		// Worked example: with a background 90 tall, the rest y is 100. The bounce then goes to
		// 170, 44, 135, 86 and finally 100, over 0.46 s in total.
		float notificationY = backgroundSprite.getContentSize().height + 10;
		
		objectSprite.runAction(
		 CCSequence.actions(
			 CCMoveTo.action(0.2f,   objectSprite.getPosition().x, notificationY + Notification.NotificationApperaAnimationOffset),     //first bounce up
			 CCMoveTo.action(0.1f,   objectSprite.getPosition().x, notificationY - Notification.NotificationApperaAnimationOffset * 0.8f),     //come back
			 CCMoveTo.action(0.08f,   objectSprite.getPosition().x, notificationY + Notification.NotificationApperaAnimationOffset * 0.5f),     //second bounce up (height 50%)
			 CCMoveTo.action(0.06f, objectSprite.getPosition().x, notificationY - Notification.NotificationApperaAnimationOffset * 0.2f),   // come back
			 CCMoveTo.action(0.02f,  objectSprite.getPosition().x, notificationY),  //final touch
			 CCDelayTime.action(3.0f),
			 CCCallFunc.action(this, "postAppearAnimationHandler")
		 )
		);
	}
	
	public void postAppearAnimationHandler ()
	{
		objectSprite.runAction(
			 CCSequence.actions(
				 CCMoveTo.action(0.8f,   objectSprite.getPosition().x, -backgroundSprite.getContentSize().height),
				 CCCallFunc.action(this, "postDisappearAnimationHandler")
			 )
		);
	}
	
	public void postDisappearAnimationHandler ()
	{
		// Stops any pending actions before the sprite is removed with cleanup.
		objectSprite.stopAllActions();
		objectSprite.removeFromParentAndCleanup(true);
	}
	
	///////////SUPPORT FUNCTIONS//////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private String getNotificationTextForLevel ()
	{
		if (level == MapLevels.NEW_YORK_3)
		{
			return GameApplication.getGameApplicationContext().getString(R.string.notification_3_wheels);
		}
		else if (level == MapLevels.NEW_YORK_5)
		{
			return GameApplication.getGameApplicationContext().getString(R.string.notification_drag_cars);
		}
		else if (level == MapLevels.WASHINGTON_2)
		{
			return GameApplication.getGameApplicationContext().getString(R.string.notification_2_fingers);
		}
		else if (level == MapLevels.WASHINGTON_3)
		{
			return GameApplication.getGameApplicationContext().getString(R.string.notification_2_fingers_reset);
		}
		else if (level == MapLevels.WASHINGTON_5)
		{
			return GameApplication.getGameApplicationContext().getString(R.string.notification_clues);
		}
		
		// Reached only for levels outside the five that shouldShowNotification accepts.
		return "";
	}
}
