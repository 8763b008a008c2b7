/*
 * Shows a full-screen cocos2d message once every level has been completed: a congratulations
 * heading with a shadow, two text lines over a translucent black box, and an OK button. Everything
 * is built once in the constructor. Pressing OK passes this dialog to the delegate's onClose, and
 * the dialog does nothing else on its own.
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

public class DialogAllMapsCompleted extends CCSprite  {
	/**
	 * Read in the constructor before initializeSprite, which sizes and centres the container from
	 * it.
	 */
	private CGSize winSize  = null;
	
	private DialogAllMapsCompletedDelegate delegate = null;
	
	public DialogAllMapsCompleted(DialogAllMapsCompletedDelegate _delegate){
		super("vacio.png");
		
		this.delegate = _delegate;
		
		winSize = CCDirector.sharedDirector().displaySize();

		initializeSprite();
	}
	
	private void initializeSprite(){
		// The container covers the whole display, so the fractional heights below are fractions of
		// the screen height. For example, on a 720-pixel-high display the heading sits at 0.82 ×
		// 720 = 590.4.
		CCSprite dialog_sprite = CCSprite.sprite("vacio.png");
		dialog_sprite.setContentSize(winSize);
		dialog_sprite.setPosition(winSize.width / 2, winSize.height / 2);
		
		CCLabel congratulations_label = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.congratulations), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(72f));
		congratulations_label.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.82f);
		congratulations_label.setColor(ccColor3B.ccc3(238, 238, 0));
		// Text and strokes use z 5, while the shadow, the black box and the menu use z 1, so the
		// shadow and box draw behind the text.
		dialog_sprite.addChild(congratulations_label, 5);
		dialog_sprite.addChild(LabelStroke.createStroke(congratulations_label, 2, ccColor3B.ccBLACK), 5);
		
		CCSprite shadow_text = CCSprite.sprite("sombra_texto.png");
		// The shadow image takes the heading's position so it lies directly behind it.
		shadow_text.setPosition(congratulations_label.getPosition());
		dialog_sprite.addChild(shadow_text, 1);
		
		CCSprite black_bg = CCSprite.sprite("vacio.png");
		black_bg.setColor(ccColor3B.ccBLACK);
		// An opacity of 150 out of 255 lets the scene underneath show through the box.
		black_bg.setOpacity(150);
		black_bg.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.46f);
		black_bg.setContentSize(CompatibilityUtils.convertScale(800), CompatibilityUtils.convertScale(400));
		// Stretches the texture rect to the content size set above, so the box draws over its full
		// 800 by 400 scaled area.
		black_bg.setTextureRect(0, 0, black_bg.getContentSize().width, black_bg.getContentSize().height, black_bg.getTextureRectRotated());
		
		dialog_sprite.addChild(black_bg, 1);
		
		CCLabel first45_completed1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.all_levels_completed1), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60f));
		// The two text lines sit at 62% and 50% of the screen height, and the black box is centred
		// at 46%.
		first45_completed1.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.62f);
		first45_completed1.setColor(ccColor3B.ccWHITE);
		dialog_sprite.addChild(first45_completed1, 5);
		dialog_sprite.addChild(LabelStroke.createStroke(first45_completed1, 2, ccColor3B.ccBLACK), 5);
		
		CCLabel first45_completed2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.all_levels_completed2),  "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60f));
		first45_completed2.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.50f);
		first45_completed2.setColor(ccColor3B.ccWHITE);
		dialog_sprite.addChild(first45_completed2, 5);
		dialog_sprite.addChild(LabelStroke.createStroke(first45_completed2, 2, ccColor3B.ccBLACK), 5);
		
		CCSprite ok = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png", true);
		CCSprite ok_disabled = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png", true);
		
		// The selector string must match closeAllLevelsCompleted, which cocos2d calls by name with
		// one Object argument.
		CCMenuItem btn_ok =  CCMenuItemSprite.item(ok, ok_disabled, ok_disabled, this, "closeAllLevelsCompleted");
		btn_ok.setScale(CompatibilityUtils.convertScale(1));
		
		CCMenu menu_first_45_levels_completed = CCMenu.menu(btn_ok);
		// The OK button sits at 30% of the screen height, and with a single item the horizontal
		// alignment just centres it on that point.
		menu_first_45_levels_completed.setPosition(dialog_sprite.getContentSize().width / 2, dialog_sprite.getContentSize().height * 0.3f);
		menu_first_45_levels_completed.alignItemsHorizontally(CompatibilityUtils.convertScale(20));
		dialog_sprite.addChild(menu_first_45_levels_completed, 1);
		addChild(dialog_sprite);
	}
	
	/**
	 * The delegate must be non-null, since it is called without a check.
	 */
	public void closeAllLevelsCompleted(Object object){
		delegate.onClose(this);
	}
}
