/*
 * Builds an in-game store menu as a sprite: a centred background holding four purchase buttons and
 * a close button, each purchase button carrying two outlined text lines. Purchases that
 * Acquisition already reports as owned leave their buttons disabled, and the clues button pulses
 * when two or fewer clues remain. Tapping a purchase button plays a click, puts a
 * BuyGameExtensionDialog for that item on the shared layer and takes this menu off it. When that
 * dialog closes, this menu's own delegate receives onClose.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class DialogBuyGameOptions extends CCSprite{
	/**
	 * Receives onClose from the close button, and also later, when a purchase dialog opened from
	 * this menu is closed.
	 */
	private DialogBuyGameOptionsDelegate delegate = null;
	
	private CCSprite dialog_sprite = null;

	private CCMenu buy_menu;
	
	private CGSize winSize = null;
	
	/**
	 * showMenuPayOptions removes this dialog from this layer and adds the purchase dialog to it,
	 * so this dialog must have been added to the same layer.
	 */
	private CCLayer layer = null;
	
	public DialogBuyGameOptions(DialogBuyGameOptionsDelegate theDelegate, CCLayer layer) {
		super("vacio.png");
		delegate = theDelegate;
		this.layer = layer;
		// winSize must be set before initializeSprite runs, because it centres the background with
		// it.
		winSize = CCDirector.sharedDirector().displaySize();
		
		initializeSprite();
	}
	
	private void initializeSprite() {
		dialog_sprite = AssetsConfiguration.getInstance().getSprite("dialogs/img_buy_dialog_background.png", true, true);
		dialog_sprite.setPosition(winSize.width/2, winSize.height/2);
		dialog_sprite.setVisible(true);
				
		CCSprite get_10_clues_inapppurchase = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_get10_tips.png", true);
		CCSprite get_10_clues_inapppurchase_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_get10_tips_clicked.png", true);
		
		CCSprite enable_45_levels_inapppurchase = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_enable_45_levels.png", true);
		CCSprite enable_45_levels_inapppurchase_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_enable_45_levels_clicked.png", true);
		
		CCSprite new_45_levels_inapppurchase = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_45_levels.png", true);
		CCSprite new_45_levels_inapppurchase_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_45_levels_clicked.png", true);
		
		CCSprite no_banners_inapppurchase = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_ads.png", true);
		CCSprite no_banners_inapppurchase_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_ads_clicked.png", true);
		
		CCSprite btn_close = AssetsConfiguration.getInstance().getSprite("close.png", true);
		CCSprite btn_close_clicked = AssetsConfiguration.getInstance().getSprite("close_clicked.png", true);		
		
		// Selectors are method names looked up by reflection when an item is tapped, so
		// get10CluesClicked and the other handlers must stay public, keep these exact names and
		// take one Object argument.
		CCMenuItem btn_get_10_clues_inapppurchase_item = CCMenuItemSprite.item(get_10_clues_inapppurchase, 
				get_10_clues_inapppurchase_clicked, get_10_clues_inapppurchase_clicked, this, "get10CluesClicked");
		
		CCMenuItem btn_enable_45_levels_inapppurchase_item = CCMenuItemSprite.item(enable_45_levels_inapppurchase, 
				enable_45_levels_inapppurchase_clicked, enable_45_levels_inapppurchase_clicked, this, "enable45LevelsClicked");
		
		CCMenuItem btn_enable_90_levels_inapppurchase_item = CCMenuItemSprite.item(new_45_levels_inapppurchase, 
				new_45_levels_inapppurchase_clicked, new_45_levels_inapppurchase_clicked, this, "enable90LevelsClicked");
		
		CCMenuItem btn_no_banners_inapppurchase_item = CCMenuItemSprite.item(no_banners_inapppurchase, 
				no_banners_inapppurchase_clicked, no_banners_inapppurchase_clicked, this, "noBannersClicked");
		
		
		// Item positions are in the background's own coordinates, since the menu is placed at
		// (0,0) inside it. The rows step down by 0.19 of its height, so a 500-unit-high background
		// puts them at 390, 295, 200 and 105.
		btn_get_10_clues_inapppurchase_item.setPosition(dialog_sprite.getContentSize().width/2, dialog_sprite.getContentSize().height*0.78f);
		btn_enable_45_levels_inapppurchase_item.setPosition(dialog_sprite.getContentSize().width/2, dialog_sprite.getContentSize().height*0.59f);
		btn_enable_90_levels_inapppurchase_item.setPosition(dialog_sprite.getContentSize().width/2, dialog_sprite.getContentSize().height*0.4f);
		btn_no_banners_inapppurchase_item.setPosition(dialog_sprite.getContentSize().width/2, dialog_sprite.getContentSize().height*0.21f);
		
		btn_get_10_clues_inapppurchase_item.setScale(1.2f);
		btn_enable_45_levels_inapppurchase_item.setScale(1.2f);
		btn_enable_90_levels_inapppurchase_item.setScale(1.2f);
		btn_no_banners_inapppurchase_item.setScale(1.2f);
		
		//Activate/deactivate buttons depending on what has already been purchased:
		btn_enable_45_levels_inapppurchase_item.setIsEnabled( ! Acquisition.getInstance().hasPurchasedExtraMaps());
		btn_enable_90_levels_inapppurchase_item.setIsEnabled( ! Acquisition.getInstance().hasPurchasedAll90Maps());
		btn_no_banners_inapppurchase_item.setIsEnabled( ! Acquisition.getInstance().hasPurchasedNoAds());

		CCMenuItem btn_close_item = CCMenuItemSprite.item(btn_close, btn_close_clicked, btn_close_clicked, this, "closeBuyClicked");
		// Places the close button near the top-right corner, at 82% of the width and 93% of the
		// height.
		btn_close_item.setPosition(dialog_sprite.getContentSize().width*0.82f, dialog_sprite.getContentSize().height*0.93f);
		
		buy_menu = CCMenu.menu(btn_get_10_clues_inapppurchase_item, btn_enable_45_levels_inapppurchase_item, btn_enable_90_levels_inapppurchase_item, btn_no_banners_inapppurchase_item, btn_close_item);
		buy_menu.setPosition(0, 0);
		
		dialog_sprite.addChild(buy_menu);
		
		
		// Picks the top line of the clues button from the current clue count: 0 gives the _zero
		// text, any other count up to 2 gives the _low text, and 3 or more keeps the default. For
		// example, 5 clues keeps get_10_clues_string1.
		int clues_str_1 = R.string.get_10_clues_string1;
		if (CluesManager.getInstance().getNumberOfCluesAvailable() == 0) {
			clues_str_1 = R.string.get_10_clues_string1_zero;
		} else if (CluesManager.getInstance().getNumberOfCluesAvailable() <=2) {
			clues_str_1 = R.string.get_10_clues_string1_low;
		}
		
		CCLabel label_10_clues_1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(clues_str_1), "fonts/PoplarStd.ttf", 30f);
		// Labels sit inside the button item's content area, at 36% of its width, with the top line
		// at 70% and the bottom line at 38% of its height; the other three buttons repeat this
		// layout. LabelStroke adds a black outline built from each label as a separate child.
		label_10_clues_1.setPosition(btn_get_10_clues_inapppurchase_item.getContentSize().width*0.36f, btn_get_10_clues_inapppurchase_item.getContentSize().height*0.7f);
		label_10_clues_1.setColor(ccColor3B.ccWHITE);
		btn_get_10_clues_inapppurchase_item.addChild(label_10_clues_1);
		btn_get_10_clues_inapppurchase_item.addChild(LabelStroke.createStroke(label_10_clues_1, 1, ccColor3B.ccBLACK));
		
		CCLabel label_10_clues_2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.get_10_clues_string2), "fonts/PoplarStd.ttf", 30f);
		label_10_clues_2.setPosition(btn_get_10_clues_inapppurchase_item.getContentSize().width*0.36f, btn_get_10_clues_inapppurchase_item.getContentSize().height*0.38f);
		label_10_clues_2.setColor(ccColor3B.ccWHITE);
		btn_get_10_clues_inapppurchase_item.addChild(label_10_clues_2);
		btn_get_10_clues_inapppurchase_item.addChild(LabelStroke.createStroke(label_10_clues_2, 1, ccColor3B.ccBLACK));
		
		
		CCLabel label_enable_45_levels_1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.enable_45_levels_string1), "fonts/PoplarStd.ttf", 30f);
		label_enable_45_levels_1.setPosition(btn_enable_45_levels_inapppurchase_item.getContentSize().width*0.36f, btn_enable_45_levels_inapppurchase_item.getContentSize().height*0.7f);
		label_enable_45_levels_1.setColor(ccColor3B.ccWHITE);
		btn_enable_45_levels_inapppurchase_item.addChild(label_enable_45_levels_1);
		btn_enable_45_levels_inapppurchase_item.addChild(LabelStroke.createStroke(label_enable_45_levels_1, 1, ccColor3B.ccBLACK));
		
		CCLabel label_enable_45_levels_2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.enable_45_levels_string2), "fonts/PoplarStd.ttf", 30f);
		label_enable_45_levels_2.setPosition(btn_enable_45_levels_inapppurchase_item.getContentSize().width*0.36f, btn_enable_45_levels_inapppurchase_item.getContentSize().height*0.38f);
		label_enable_45_levels_2.setColor(ccColor3B.ccWHITE);
		btn_enable_45_levels_inapppurchase_item.addChild(label_enable_45_levels_2);
		btn_enable_45_levels_inapppurchase_item.addChild(LabelStroke.createStroke(label_enable_45_levels_2, 1, ccColor3B.ccBLACK));
		
		
		
		CCLabel label_enable_90_levels_1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.enable_90_levels_string1), "fonts/PoplarStd.ttf", 30f);
		label_enable_90_levels_1.setPosition(btn_enable_90_levels_inapppurchase_item.getContentSize().width*0.36f, btn_enable_90_levels_inapppurchase_item.getContentSize().height*0.7f);
		label_enable_90_levels_1.setColor(ccColor3B.ccWHITE);
		btn_enable_90_levels_inapppurchase_item.addChild(label_enable_90_levels_1);
		btn_enable_90_levels_inapppurchase_item.addChild(LabelStroke.createStroke(label_enable_90_levels_1, 1, ccColor3B.ccBLACK));
		
		CCLabel label_enable_90_levels_2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.enable_90_levels_string2), "fonts/PoplarStd.ttf", 30f);
		label_enable_90_levels_2.setPosition(btn_enable_90_levels_inapppurchase_item.getContentSize().width*0.36f, btn_enable_90_levels_inapppurchase_item.getContentSize().height*0.38f);
		label_enable_90_levels_2.setColor(ccColor3B.ccWHITE);
		btn_enable_90_levels_inapppurchase_item.addChild(label_enable_90_levels_2);
		btn_enable_90_levels_inapppurchase_item.addChild(LabelStroke.createStroke(label_enable_90_levels_2, 1, ccColor3B.ccBLACK));
		
		CCLabel label_no_banners1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.get_no_banners_string1), "fonts/PoplarStd.ttf", 30f);
		label_no_banners1.setPosition(btn_no_banners_inapppurchase_item.getContentSize().width*0.36f, btn_no_banners_inapppurchase_item.getContentSize().height*0.7f);
		label_no_banners1.setColor(ccColor3B.ccWHITE);
		btn_no_banners_inapppurchase_item.addChild(label_no_banners1);
		btn_no_banners_inapppurchase_item.addChild(LabelStroke.createStroke(label_no_banners1, 1, ccColor3B.ccBLACK));
		
		CCLabel label_no_banners2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.get_no_banners_string2), "fonts/PoplarStd.ttf", 30f);
		label_no_banners2.setPosition(btn_no_banners_inapppurchase_item.getContentSize().width*0.36f, btn_no_banners_inapppurchase_item.getContentSize().height*0.38f);
		label_no_banners2.setColor(ccColor3B.ccWHITE);
		btn_no_banners_inapppurchase_item.addChild(label_no_banners2);
		btn_no_banners_inapppurchase_item.addChild(LabelStroke.createStroke(label_no_banners2, 1, ccColor3B.ccBLACK));
		
		
		
		// The background, with its menu and labels, is the only child added to this sprite.
		this.addChild(dialog_sprite);
		
		
		// Animate only if there are 2 or fewer clues left:
		if (CluesManager.getInstance().getNumberOfCluesAvailable() <= 2) {
			// Read after setScale(1.2f), so the pulse runs from 1.2 up to 1.25 and back, one
			// second each way, until the node's actions are stopped.
			float scale = btn_get_10_clues_inapppurchase_item.getScale();
			float scaleUp = 0.05f;
			float scaleDuration = 1.0f;
			btn_get_10_clues_inapppurchase_item.runAction(
					CCRepeatForever.action(
							CCSequence.actions(
									CCScaleTo.action(scaleDuration, scale + scaleUp),
									CCScaleTo.action(scaleDuration, scale)
									)));
		}
	}
	
	
	/**
	 * Each purchase handler plays the click sound and then opens the purchase dialog for its own
	 * store item.
	 */
	public void get10CluesClicked(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		showMenuPayOptions(BuyStoreItems.Clues10Pack);
	}
	
	public void enable45LevelsClicked(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		showMenuPayOptions(BuyStoreItems.AllMapsAndCars);
	}
	
	public void enable90LevelsClicked(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		showMenuPayOptions(BuyStoreItems.All90Levels);
	}
	
	public void noBannersClicked(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		showMenuPayOptions(BuyStoreItems.NoAdds);
	}
	
	/**
	 * Only notifies the delegate; the dialog does not remove itself from the layer here.
	 */
	public void closeBuyClicked(Object sender) {
		delegate.onClose(DialogBuyGameOptions.this);
	}
	

	/**
	 * The delegate created here removes the purchase dialog from the layer with cleanup, then
	 * forwards onClose with this menu as the argument. So the caller sees this menu close even
	 * though it was already detached.
	 */
	public void showMenuPayOptions(BuyStoreItems selectedStoreItem) {
		BuyGameExtensionDialog buyGameExtensionDialog = new BuyGameExtensionDialog(
							getBuyDialogTitle(selectedStoreItem), 
							getBuyDialogDescription(selectedStoreItem),
							selectedStoreItem,
							new BuyGameExtensionDialogDelegate() {
			
			@Override
			public void onClose(CCSprite dialogBuyGameExtension) {
				layer.removeChild(dialogBuyGameExtension, true);
				delegate.onClose(DialogBuyGameOptions.this);
			}
		});
		// A z-order of Integer.MAX_VALUE draws the purchase dialog above every child of the layer
		// that has a lower z.
		layer.addChild(buyGameExtensionDialog, Integer.MAX_VALUE);
		
		// Removing with cleanup set to true also stops this node's running actions, including the
		// clue-button pulse. The anonymous delegate above still holds this menu for the later
		// onClose call.
		layer.removeChild(DialogBuyGameOptions.this,true);
	}
	
	/**
	 * Maps a store item to the string resource of its button's top line, so the purchase dialog
	 * repeats that text. For the clues pack it always uses the default text, never the _zero or
	 * _low variant. Items without a case return 0.
	 */
	private int getBuyDialogTitle(BuyStoreItems selectedStoreItem) {
		int titleResourceId = 0;
		switch (selectedStoreItem) {
			case Clues10Pack:
				titleResourceId = R.string.get_10_clues_string1;
				break;
				
			case AllMapsAndCars:
				titleResourceId = R.string.enable_45_levels_string1;
				break;
				
			case NoAdds:
				titleResourceId = R.string.get_no_banners_string1;
				break;
				
			case All90Levels:
				titleResourceId = R.string.enable_90_levels_string1;
				break;
				
			default:
				break;
		}
		return titleResourceId;
	}
	
	/**
	 * Does the same mapping for the button's bottom line, which becomes the purchase dialog's
	 * description; unlisted items also return 0.
	 */
	private int getBuyDialogDescription(BuyStoreItems selectedStoreItem) {
		int descriptionResourceId = 0;
		switch (selectedStoreItem) {
			case Clues10Pack:
				descriptionResourceId = R.string.get_10_clues_string2;
				break;
				
			case AllMapsAndCars:
				descriptionResourceId = R.string.enable_45_levels_string2;
				break;
		
			case NoAdds:
				descriptionResourceId = R.string.get_no_banners_string2;
				break;
			case All90Levels:
				descriptionResourceId = R.string.enable_90_levels_string2;
				break;
		
			default:
				break;
		}
		
		return descriptionResourceId;
	}
}
