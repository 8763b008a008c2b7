/*
 * Shows a generic yes/cancel prompt: two caller-supplied text lines above a horizontal pair of
 * buttons on the store background, all built once in the constructor. The buttons only forward to
 * the delegate's onConfirm or onCancel, passing this sprite, and leave removal of the dialog to
 * the caller.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class DialogConfirmation extends CCSprite {
	
	private DialogConfirmationDelegate delegate = null;
	
	private CCSprite confirm_delete_sprite = null;
	
	private CGSize winSize = null;
	
	private String text1=" ", text2=" ";
	
	/**
	 * text1 and text2 must be assigned before initializeSprite runs, because it builds the labels
	 * from them.
	 */
	public DialogConfirmation(String string1, String string2, DialogConfirmationDelegate theDelegate) {
		super("vacio.png");
		delegate = theDelegate;
		text1 = string1;
		text2 = string2;
		winSize = CCDirector.sharedDirector().displaySize();
		
		initializeSprite();
		
	}
	
	private void initializeSprite() {

		confirm_delete_sprite = AssetsConfiguration.getInstance().getSprite("dialogs/img_buy_dialog_background.png", true, true);
		confirm_delete_sprite.setPosition(winSize.width/2, winSize.height/2);
		confirm_delete_sprite.setVisible(true);
		
		// The whole background, labels and buttons included, is scaled as one unit, so the
		// content-size fractions below stay relative to the unscaled image.
		confirm_delete_sprite.setScale(CompatibilityUtils.convertScale(0.7f));
		
		// Both lines use a 60-point font with a 2-unit black outline, centred horizontally at 75%
		// and 60% of the background height.
		CCLabel description1 = CCLabel.makeLabel(text1, "fonts/PoplarStd.ttf", 60f);
		description1.setPosition(confirm_delete_sprite.getContentSize().width/2, confirm_delete_sprite.getContentSize().height*0.75f);
		description1.setColor(ccColor3B.ccWHITE);
		confirm_delete_sprite.addChild(description1);
		confirm_delete_sprite.addChild(LabelStroke.createStroke(description1, 2, ccColor3B.ccBLACK));
		
		CCLabel description2 = CCLabel.makeLabel(text2, "fonts/PoplarStd.ttf", 60f);
		description2.setPosition(confirm_delete_sprite.getContentSize().width/2, confirm_delete_sprite.getContentSize().height*0.6f);
		description2.setColor(ccColor3B.ccWHITE);
		confirm_delete_sprite.addChild(description2);
		confirm_delete_sprite.addChild(LabelStroke.createStroke(description2, 2, ccColor3B.ccBLACK));
		
		
		CCSprite btn_clues_yes = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png");
		CCSprite btn_clues_yes_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png");
		CCSprite btn_clues_cancel = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel.png");
		CCSprite btn_clues_cancel_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel_clicked.png");
		
		// confirmTrue and cancelDialogConfirm are looked up by these names through reflection when
		// tapped, so they must stay public with one Object parameter.
		CCMenuItem menu_clues_yes = CCMenuItemSprite.item(btn_clues_yes, 
											btn_clues_yes_clicked, 
											btn_clues_yes_clicked, 
											DialogConfirmation.this, "confirmTrue");
		CCMenuItem menu_clues_cancel = CCMenuItemSprite.item(btn_clues_cancel, 
											btn_clues_cancel_clicked, 
											btn_clues_cancel_clicked, 
											DialogConfirmation.this, "cancelDialogConfirm");
		
		CCMenu gameMenuClues = CCMenu.menu(menu_clues_yes,menu_clues_cancel);
		
		// Lays the two items side by side with a gap of convertScale(40f), centred on the menu's
		// position at 30% of the background height.
		gameMenuClues.alignItemsHorizontally(CompatibilityUtils.convertScale(40f));
		
		gameMenuClues.setPosition(confirm_delete_sprite.getContentSize().width/2, confirm_delete_sprite.getContentSize().height*0.3f);
		confirm_delete_sprite.addChild(gameMenuClues);

		
		
		this.addChild(confirm_delete_sprite, Integer.MAX_VALUE);
	}
	
	/**
	 * Neither handler closes the dialog; the delegate decides what happens to it.
	 */
	public void confirmTrue(Object sender) {
		delegate.onConfirm(DialogConfirmation.this);
	}
	
	public void cancelDialogConfirm(Object sender) {
		delegate.onCancel(DialogConfirmation.this);
	}

}
