/*
 * Builds a cocos2d purchase dialog for one store item: a framed panel with a title and a
 * description, a Google Play button, a Tapjoy button, a Tapjoy logo button and a close button. The
 * whole node tree is built once in the constructor from the resource ids and productCode it
 * receives. Google Play presses map productCode to a product id and call InAppBillingWrapper on
 * the UI thread, with a Toast when billing is unsupported or the request returns false. Tapjoy
 * presses open the virtual goods view, the logo opens offers, and close hands this dialog to the
 * delegate's onClose.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import android.widget.Toast;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.inappbilling.InAppBillingWrapper;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Locale;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class BuyGameExtensionDialog extends CCSprite{
	/**
	 * Must be non-null for the close button to work, since closeClicked calls it directly.
	 */
	private BuyGameExtensionDialogDelegate delegate = null;
	private CGSize winSize = null;
	
	/**
	 * These are string resource ids; 0 means no text, and the label then shows a single space.
	 */
	private int titleExtResource;
	private int descriptionTextResource;
	/**
	 * Selects which product the Google Play and Tapjoy buttons act on.
	 */
	private BuyStoreItems productCode;
	
	public BuyGameExtensionDialog(int _titleExtResource, int _descriptionTextResource, BuyStoreItems _productCode, BuyGameExtensionDialogDelegate _delegate){
		super("vacio.png");
		
		this.delegate = _delegate;
		this.titleExtResource = _titleExtResource;
		this.descriptionTextResource = _descriptionTextResource;
		this.productCode = _productCode;
		
		// Read before initializeSprite, which centres the panel on this size.
		winSize = CCDirector.sharedDirector().displaySize();
		
		initializeSprite();
	}
	
	private void initializeSprite(){
		CCSprite dialog_sprite_white = CCSprite.sprite("vacio.png");
		dialog_sprite_white.setColor(ccColor3B.ccWHITE);
		dialog_sprite_white.setPosition((winSize.width / 2), (winSize.height / 2));
		// The white sprite is 10 units wider and taller than the yellow one centred inside it, in
		// the units passed to convertScale, so it shows as a 5-unit frame on each side.
		dialog_sprite_white.setContentSize(CompatibilityUtils.convertScale(910), CompatibilityUtils.convertScale(510));
		// Sets the texture rect to the new content size so the sprite draws over the whole area;
		// setContentSize alone leaves the drawn quad unchanged.
		dialog_sprite_white.setTextureRect(0, 0, dialog_sprite_white.getContentSize().width, dialog_sprite_white.getContentSize().height, dialog_sprite_white.getTextureRectRotated());
		
		CCSprite dialog_sprite_yellow = CCSprite.sprite("vacio.png");
		dialog_sprite_yellow.setColor(ccColor3B.ccc3(238, 187, 0));
		// Child positions are local to the parent, so half the white sprite's size centres the
		// yellow sprite within it.
		dialog_sprite_yellow.setPosition((dialog_sprite_white.getContentSize().getWidth() / 2), (dialog_sprite_white.getContentSize().getHeight() / 2));
		dialog_sprite_yellow.setContentSize(CompatibilityUtils.convertScale(900), CompatibilityUtils.convertScale(500));
		dialog_sprite_yellow.setTextureRect(0, 0, dialog_sprite_yellow.getContentSize().width, dialog_sprite_yellow.getContentSize().height, dialog_sprite_yellow.getTextureRectRotated());
		
		/**
		 * Title & Description
		 */
		String title = " ";
		
		if(titleExtResource != 0){
			title = GameApplication.getGameApplicationContext().getString(titleExtResource);
		}
		
		CCLabel title_label = CCLabel.makeLabel(title, "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60f));
		// The title sits at 85% and the description at 70% of the yellow panel's height, both
		// centred horizontally.
		title_label.setPosition(dialog_sprite_yellow.getContentSize().width / 2, dialog_sprite_yellow.getContentSize().height * 0.85f);
		title_label.setColor(ccColor3B.ccWHITE);
		dialog_sprite_yellow.addChild(title_label);
		dialog_sprite_yellow.addChild(LabelStroke.createStroke(title_label, 2, ccColor3B.ccBLACK));
		
		String description_string = " ";
		
		if(descriptionTextResource != 0){
			description_string = GameApplication.getGameApplicationContext().getString(descriptionTextResource);
		}
		
		CCLabel description = CCLabel.makeLabel(description_string, "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(56f));
		description.setPosition(dialog_sprite_yellow.getContentSize().width / 2, dialog_sprite_yellow.getContentSize().height * 0.7f);
		description.setColor(ccColor3B.ccWHITE);
		dialog_sprite_yellow.addChild(description);
		dialog_sprite_yellow.addChild(LabelStroke.createStroke(description, 2, ccColor3B.ccBLACK), 2);
		
		/**
		 * Buttons
		 */
		
		String gp = "dialogs/img_btn_google_play_en.png";
		String gpc = "dialogs/img_btn_google_play_en_clicked.png";
		String t = "dialogs/img_btn_tapjoy_en.png";
		String tc = "dialogs/img_btn_tapjoy_en_clicked.png";
		
		// Only a default locale whose ISO 639-2 language code is "spa" gets the Spanish button
		// images; every other language uses the English ones.
		if("spa".equals(Locale.getDefault().getISO3Language())){
			gp = "dialogs/img_btn_google_play_es.png";
			gpc = "dialogs/img_btn_google_play_es_clicked.png";
			t = "dialogs/img_btn_tapjoy_es.png";
			tc = "dialogs/img_btn_tapjoy_es_clicked.png";
		}
		
		CCSprite google_play_on = AssetsConfiguration.getInstance().getSprite(gp, false);
		CCSprite google_play_off = AssetsConfiguration.getInstance().getSprite(gpc, false);
		
		CCSprite tapjoy_on = AssetsConfiguration.getInstance().getSprite(t, false);
		CCSprite tapjoy_off = AssetsConfiguration.getInstance().getSprite(tc, false);
		
		CCSprite btn_close = AssetsConfiguration.getInstance().getSprite("close.png", true);
		CCSprite btn_close_clicked = AssetsConfiguration.getInstance().getSprite("close_clicked.png", true);
		CCSprite btn_logo = AssetsConfiguration.getInstance().getSprite("dialogs/tapjoy_logo.png", false);
		
		// cocos2d calls each handler by its selector string, which names a method on this object
		// with one Object parameter. Renaming a handler without its string breaks the button. The
		// clicked image doubles as the disabled image.
		CCMenuItem btn_google_play = CCMenuItemSprite.item(google_play_on, google_play_off, google_play_off, this, "googlePlayClicked");
		CCMenuItem btn_tapjoy = CCMenuItemSprite.item(tapjoy_on, tapjoy_off, tapjoy_off, this, "tapjoyClicked");
		CCMenuItem btn_close_item = CCMenuItemSprite.item(btn_close, btn_close_clicked, btn_close_clicked, this,"closeClicked");
		CCMenuItem btn_logo_item = CCMenuItemSprite.item(btn_logo,btn_logo, btn_logo, this, "logoClicked");
		
		btn_google_play.setScale(CompatibilityUtils.convertScale(0.90f));
		btn_tapjoy.setScale(CompatibilityUtils.convertScale(0.90f));
		btn_close_item.setScale(CompatibilityUtils.convertScale(1.0f));
		
		// Billing support is read once here, so the button's enabled state is fixed for the
		// dialog's life; googlePlayClicked checks again on each press.
		if(!InAppBillingWrapper.getInstance().checkBillingSupported()){
			btn_google_play.setIsEnabled(false);
		}else{
			btn_google_play.setIsEnabled(true);
		}
		
		//Menu con y Tapjoy y Google Play
		CCMenu menu = CCMenu.menu(btn_google_play, btn_tapjoy);
		// The two store buttons are spaced 30 scaled units apart around a point at 63% of the
		// width and 30% of the height. The maximum z-order draws them above the panel's other
		// children.
		menu.setPosition(dialog_sprite_yellow.getContentSize().width * 0.63f, dialog_sprite_yellow.getContentSize().height * 0.30f);
		menu.alignItemsHorizontally(CompatibilityUtils.convertScale(30));
		dialog_sprite_yellow.addChild(menu, Integer.MAX_VALUE);
		
		//Menu cn boton de cerrar
		CCMenu menu_close = CCMenu.menu(btn_close_item);
		// Anchors the close menu at the yellow panel's top-right corner.
		menu_close.setPosition(CGPoint.ccp(dialog_sprite_yellow.getContentSize().width, dialog_sprite_yellow.getContentSize().height));
		dialog_sprite_yellow.addChild(menu_close);
		
		//Menu con boton de flecha de tapjoy
		CCMenu menu_logo = CCMenu.menu(btn_logo_item);
		// Places the Tapjoy logo near the lower-left corner, at 15% of the width and the height.
		menu_logo.setPosition(CGPoint.ccp(dialog_sprite_yellow.getContentSize().width * 0.15f, dialog_sprite_yellow.getContentSize().height * 0.15f));
		((CCMenuItemSprite)menu_logo.getChildren().get(0)).setScale(CompatibilityUtils.convertScale(1));
		dialog_sprite_yellow.addChild(menu_logo);
		
		// Only the white frame is added to this dialog sprite, and it carries the yellow panel and
		// all the menus.
		dialog_sprite_white.addChild(dialog_sprite_yellow);
		addChild(dialog_sprite_white);
	}
	
	/**
	 * Opens Tapjoy offers without playing the click sound, unlike the two store buttons.
	 */
	public void logoClicked(Object object){
		TapjoyConfiguration.getInstance().getWrapper().showOffers();
	}
	
	/**
	 * Billing support is checked again on each press. When it is unsupported, the Toast is posted
	 * through runOnUiThread so it is created on the Android UI thread and not on the thread that
	 * delivered the menu callback.
	 */
	public void googlePlayClicked(Object object){
		if(InAppBillingWrapper.getInstance().checkBillingSupported()){
			Logger.d("BuyGameExtensionDialog", "In app billing enabled");
			inappPurchaseClicked(productCode);
		}else{
			GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(GameApplication.getGameApplicationContext(), R.string.inapppurchase_unavailable, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * Forwards to the overload with this dialog's productCode.
	 */
	public void tapjoyClicked(Object object){
		tapjoyClicked(productCode);
	}
	
	/**
	 * Only notifies the delegate; removing the dialog is left to it.
	 */
	public void closeClicked(Object object){
		delegate.onClose(this);
	}
	
	/**
	 * Plays the click sound, then maps the item to its billing product id. For example, NoAdds
	 * goes to purchaseUsingInAppBilling with the noads id. None matches no case, so it only plays
	 * the sound.
	 */
	public void inappPurchaseClicked(BuyStoreItems _selectedStoreItem){
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		
		switch(_selectedStoreItem){
			case Clues10Pack:
				purchaseUsingInAppBilling("com.telnenix.ralightsolutions.pushcars.clues");
				break;
			case AllMapsAndCars:
				purchaseUsingInAppBilling("com.telnenix.ralightsolutions.pushcars.allmaps");
				break;
			case NoAdds:
				purchaseUsingInAppBilling("com.telnenix.ralightsolutions.pushcars.noads");
				break;
			case All90Levels:
				purchaseUsingInAppBilling("com.telnenix.ralightsolutions.pushcars.all90maps");
				break;
			default:
				break;
		}
	}
	
	/**
	 * Uses the same item-to-id mapping for Tapjoy, with a cost of 209 for AllMapsAndCars and 99
	 * for the other items. None again only plays the click sound.
	 */
	public void tapjoyClicked(BuyStoreItems _selectedStoreItem){
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		
		switch(_selectedStoreItem){
		case Clues10Pack:
			purchaseUsingTapJoy("com.telnenix.ralightsolutions.pushcars.clues", 99);
			break;
		case AllMapsAndCars:
			purchaseUsingTapJoy("com.telnenix.ralightsolutions.pushcars.allmaps", 209);
			break;
		case NoAdds:
			purchaseUsingTapJoy("com.telnenix.ralightsolutions.pushcars.noads", 99);
			break;
		case All90Levels:
			purchaseUsingTapJoy("com.telnenix.ralightsolutions.pushcars.all90maps", 99);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Defers the purchase to the UI thread; itemCode is final so the anonymous Runnable can
	 * capture it.
	 */
	private void purchaseUsingInAppBilling(final String itemCode){
		GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doPurchaseUsingInAppBilling(itemCode);
			}
		});
	}
	
	/**
	 * Runs on the UI thread. When requestPurchase returns false, the error Toast is posted to the
	 * UI thread again.
	 */
	private void doPurchaseUsingInAppBilling(String itemCode){
		if(!InAppBillingWrapper.getInstance().requestPurchase(itemCode)){
			GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(GameApplication.getGameApplicationContext(), R.string.inapppurchase_error, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * Calls the Tapjoy wrapper directly, without posting to the UI thread as the billing path
	 * does.
	 */
	private void purchaseUsingTapJoy(final String itemCode, int cost){
		TapjoyConfiguration.getInstance().getWrapper().showVirtualGoodsView();
	}
}
