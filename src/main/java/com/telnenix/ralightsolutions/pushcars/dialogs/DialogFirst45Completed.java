/*
 * Builds a full-screen cocos2d overlay with a title, two message lines over a translucent black
 * panel, and a two-button menu. The constructor stores the delegate and the display size, then
 * initializeSprite lays out every child as a fraction of that size. Button presses reach the two
 * public callbacks by method name through CCMenuItemSprite. Each callback only forwards to the
 * delegate.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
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

public class DialogFirst45Completed extends CCSprite {

	/**
	 * Receives both button events; it is set once in the constructor.
	 */
	private DialogFirst45CompletedDelegate delegate = null;
	/**
	 * Read once at construction, and every position in initializeSprite is a fraction of it.
	 */
	private CGSize winSize = null;
	
	public DialogFirst45Completed(DialogFirst45CompletedDelegate delegate) {
		super("vacio.png");
		
		this.delegate = delegate;
		// This must run before initializeSprite, which reads winSize's width and height.
		winSize = CCDirector.sharedDirector().displaySize();
		initializeSprite();
	}
	
	private void initializeSprite() {
		CCSprite dialog_sprite = CCSprite.sprite("vacio.png");
		// The full display size becomes the reference for the fractional positions below; e.g. on
		// a 1280x720 display the title sits at y = 720 * 0.82 = 590.4.
		dialog_sprite.setContentSize(winSize);
		dialog_sprite.setPosition(winSize.width / 2, winSize.height / 2);
		
		CCLabel congratulations_label = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.congratulations), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(72));
		congratulations_label.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.82f);
		congratulations_label.setColor(ccColor3B.ccc3(238, 238, 0));
		dialog_sprite.addChild(congratulations_label, 5);
		// The stroke shares z-order 5 with the label, keeping both above the shadow (2) and the
		// panel (1).
		dialog_sprite.addChild(LabelStroke.createStroke(congratulations_label, 2, ccColor3B.ccBLACK), 5);
		
		CCSprite shadow_text = CCSprite.sprite("sombra_texto.png");
		shadow_text.setPosition(congratulations_label.getPosition());
		dialog_sprite.addChild(shadow_text, 2);

		CCSprite black_bg = CCSprite.sprite("vacio.png");
		black_bg.setColor(ccColor3B.ccBLACK);
		// An opacity of 150 out of 255 leaves the panel partly see-through.
		black_bg.setOpacity(150);
		black_bg.setPosition(dialog_sprite.getContentSize().width/2, dialog_sprite.getContentSize().height * 0.4f);
		black_bg.setContentSize(CompatibilityUtils.convertScale(800), CompatibilityUtils.convertScale(500));
		// Resets the drawn texture area to the scaled 800 by 500 content size set just above.
		black_bg.setTextureRect(0, 0, black_bg.getContentSize().width, black_bg.getContentSize().height, black_bg.getTextureRectRotated());
		dialog_sprite.addChild(black_bg, 1);

		CCLabel first45_completed1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.first45_completed1), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60));
		first45_completed1.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.62f);
		first45_completed1.setColor(ccColor3B.ccWHITE);
		dialog_sprite.addChild(first45_completed1, 5);
		dialog_sprite.addChild(LabelStroke.createStroke(first45_completed1, 2, ccColor3B.ccBLACK), 5);

		CCLabel first45_completed2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.first45_completed2), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60));
		first45_completed2.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.50f);
		first45_completed2.setColor(ccColor3B.ccWHITE);
		dialog_sprite.addChild(first45_completed2, 5);
		dialog_sprite.addChild(LabelStroke.createStroke(first45_completed2, 2, ccColor3B.ccBLACK), 5);

		CCSprite enable_45_levels_inapppurchase = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_45_levels.png", true);
		CCSprite enable_45_levels_inapppurchase_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_45_levels_clicked.png", true);
		CCSprite ok = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png", true);
		CCSprite ok_disabled = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png", true);
		
		// Menu item callbacks are resolved by method name
		CCMenuItem buy_new_levels = CCMenuItemSprite.item(enable_45_levels_inapppurchase, enable_45_levels_inapppurchase_clicked, enable_45_levels_inapppurchase_clicked, this, "enable90LevelsClicked");
		// These strings must match the public method names below exactly. The selected and
		// disabled states reuse the same pressed image.
		CCMenuItem btn_ok = CCMenuItemSprite.item(ok, ok_disabled, ok_disabled, this, "closeFirst45LevelsCompleted");
		
		buy_new_levels.setScale(CompatibilityUtils.convertScale(1.0f));
		btn_ok.setScale(CompatibilityUtils.convertScale(1.0f));
		
		// Unlike the other labels, font size 26 is not passed through convertScale. Its position
		// is a fraction of the button's own content size.
		CCLabel label_enable_90_levels_1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.enable_90_levels_string1), "fonts/PoplarStd.ttf", 26);
		label_enable_90_levels_1.setPosition(buy_new_levels.getContentSize().width * 0.36f, buy_new_levels.getContentSize().height * 0.7f);
		label_enable_90_levels_1.setColor(ccColor3B.ccWHITE);
		buy_new_levels.addChild(label_enable_90_levels_1);
		CCLabel label_enable_90_levels_2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.enable_90_levels_string2), "fonts/PoplarStd.ttf", 26);
		label_enable_90_levels_2.setPosition(buy_new_levels.getContentSize().width * 0.36f, buy_new_levels.getContentSize().height * 0.38f);
		label_enable_90_levels_2.setColor(ccColor3B.ccWHITE);
		buy_new_levels.addChild(label_enable_90_levels_2);
		
		// btn_ok is listed first, so alignItemsHorizontally places it left of the purchase button,
		// 20 scaled units apart.
		CCMenu menu_first_45_levels_completed = CCMenu.menu(btn_ok, buy_new_levels);
		menu_first_45_levels_completed.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.24f);
		menu_first_45_levels_completed.alignItemsHorizontally(CompatibilityUtils.convertScale(20.0f));
		dialog_sprite.addChild(menu_first_45_levels_completed, 1);
		
		addChild(dialog_sprite);
	}
		
	/**
	 * Passes this overlay to the delegate; the method does not remove the overlay itself.
	 */
	public void closeFirst45LevelsCompleted(Object sender) {
		delegate.onClose(this);
	}

	/**
	 * Reached by name from the purchase button; it passes no arguments to the delegate.
	 */
	public void enable90LevelsClicked(Object sender) {
		delegate.onEnable90Levels();
	}
}
