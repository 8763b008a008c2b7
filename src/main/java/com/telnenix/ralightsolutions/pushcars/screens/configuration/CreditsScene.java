/*
 * Shows the credits as four stacked images that scroll upward on their own inside a vertical
 * scroll view, and repeats them. The constructor registers the layer as the runtime delegate and
 * calls createbackground. createbackground lays out and scales the images, then starts the first
 * scroll. Each run gets a duration in proportion to the distance left, so touch restarts and loop
 * restarts all move at the same speed. A touch pauses the automatic scroll so the player can drag,
 * lifting the finger resumes it, and back returns to the main menu.
 */
package com.telnenix.ralightsolutions.pushcars.screens.configuration;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.extensions.scroll.CCScrollView;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CreditsScene extends CCLayer implements GameRuntimeEventsDelegate{

	// Background
	private CCSprite background_sprite;

	private CCNode content;

	private CGSize winSize;

	private float time_to_finish_animation = 0;

	/**
	 * Duration of a scroll over the whole total_distance; shorter runs get a proportional share of
	 * it.
	 */
	private float initial_time =  3*60; //three minuts in seconds

	/**
	 * Scaled height of the four stacked images. It is the y that every scroll ends at and the
	 * divisor in animationBackgound, so it is set before the first animation starts.
	 */
	private float total_distance = 0;

	protected CreditsScene() {
		GameApplication.setRuntimeDelegate(this);
		GameApplication.getGameApplicationActivity().setScreen(1);

		winSize = CCDirector.sharedDirector().displaySize();
		setIsTouchEnabled(true);

		createbackground();
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new CreditsScene();
		scene.addChild(layer);
		return scene;
	}

	private void createbackground() {

		// Background image
		background_sprite = AssetsConfiguration.getInstance().getSprite("img_credits_background.jpg", true);
		background_sprite.setPosition(winSize.width/2, winSize.height/2);
		addChild(background_sprite);


		content = CCNode.node();
		CCSprite credits1 = AssetsConfiguration.getInstance().getSprite("credits/credits_1.jpg", false);
		CCSprite credits2 = AssetsConfiguration.getInstance().getSprite("credits/credits_2.jpg", false);
		CCSprite credits3 = AssetsConfiguration.getInstance().getSprite("credits/credits_3.jpg", false);
		CCSprite credits4 = AssetsConfiguration.getInstance().getSprite("credits/credits_4.jpg", false);

		//positioning on the background sprite
		credits1.setPosition(background_sprite.getContentSize().width/2, background_sprite.getContentSize().height-credits1.getContentSize().height);
		// Each image sits one of its own heights below the previous image's y; the fourth gets
		// twice its height, which leaves an extra gap before it.
		credits2.setPosition(background_sprite.getContentSize().width/2, credits1.getPosition().y - credits2.getContentSize().height);
		credits3.setPosition(background_sprite.getContentSize().width/2, credits2.getPosition().y - credits3.getContentSize().height);
		credits4.setPosition(background_sprite.getContentSize().width/2, credits3.getPosition().y - credits4.getContentSize().height*2);

		content.addChild(credits1);
		content.addChild(credits2);
		content.addChild(credits3);
		content.addChild(credits4);

		float size_parallax_x = credits1.getContentSize().width;
		float size_parallax_y = credits1.getContentSize().height + credits2.getContentSize().height + credits3.getContentSize().height + credits4.getContentSize().height;


		// The scale makes the first image's width fill the screen. For example, a 480-wide image
		// on a 720-wide screen gives 1.5, and the content node applies it to all four images.
		float new_scale = winSize.width / size_parallax_x;
		content.setScale(new_scale);
		total_distance = size_parallax_y*new_scale;
		content.setContentSize(size_parallax_x * new_scale, size_parallax_y * new_scale);
		// The content starts with its origin at the top edge of the window, the same y that
		// finishDelay resets to.
		content.setPosition(CGPoint.ccp(0, winSize.height));

		animationBackgound();

		CCScrollView scroll = CCScrollView.view(winSize, content);
		scroll.setContentSize(CGSize.make(size_parallax_x * new_scale, size_parallax_y * new_scale));
		scroll.setPosition(CGPoint.ccp(getPosition().x, getPosition().y));
		scroll.direction = 2;
		scroll.bounces = true;
		scroll.relocateContainer(false);

		addChild(scroll);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Stops the automatic scroll, including a pending restart delay, so a running CCMoveTo
		// does not fight the drag.
		content.stopAllActions();
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Clears anything still queued before restarting, so only one scroll sequence moves
		// content at a time.
		content.stopAllActions();
		animationBackgound();
		return true;
	}

	private void animationBackgound(){
		// Worked example: with total_distance 4000 and content at y 1000, 3000 remain, so the run
		// takes 180 * 3000 / 4000 = 135 s.
		float final_distance = total_distance - content.getPosition().y;
		time_to_finish_animation = (initial_time * final_distance)/total_distance;

		// Align the content horizontally with the layer before scrolling it up
		CCMoveTo move_init_position = CCMoveTo.action(0, this.getPosition().x, content.getPosition().y);
		CCMoveTo move = CCMoveTo.action(time_to_finish_animation, content.getPosition().x, content.getPosition().y + final_distance);

		// Called by name through CCCallFunc, so renaming restartFinishAnimation or finishDelay
		// breaks the loop.
		CCCallFunc func = CCCallFunc.action(this, "restartFinishAnimation");
		content.runAction(CCSequence.actions(move_init_position, move, func));
	}

	public void restartFinishAnimation(){
		CCDelayTime delay = CCDelayTime.action(6.0f);
		CCCallFunc func = CCCallFunc.action(this, "finishDelay");
		content.runAction(CCSequence.actions(delay, func));
	}

	public void finishDelay(){
		// Jumps back to the starting y; the next run then covers total_distance minus the window
		// height.
		content.setPosition(CGPoint.ccp(0, winSize.height));
		animationBackgound();
	}

	@Override
	public void onMenuPressed() {}

	@Override
	public void onBackPressed() {
		CCScene scene = MainMenuLayer.scene();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}

	@Override
	public void onPauseEvent() {}

}
