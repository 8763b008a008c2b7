/*
 * Builds the options dialog and handles its taps. A centred background sprite holds a tappable
 * title, six bar sprites with labels, and one menu of eleven buttons. The constructor stores the
 * delegate and the toggle states, then initializeSprite lays everything out in the background's
 * own coordinates. Each button callback plays a click effect, then does one of four things:
 * forwards to the delegate, starts an Android activity (browser or mail chooser), switches to the
 * credits scene, or flips music or effects. Flipping a toggle also swaps the button texture and
 * saves the flag. Fast taps on the title drive a timing counter that unlocks all maps.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.ExternalResourcesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.configuration.CreditsScene;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Date;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Uses a sprite built from an image file as a plain container node, so the dialog can be added to
 * any scene as one child.
 */
public class DialogOptionsMenu extends CCSprite {

	public static final String DebugTag = "DialogOptionsMenu";

	/**
	 * Receives the close, buy and delete requests; the callbacks call it without a null check, so
	 * it must be non-null.
	 */
	private DialogOptionsMenuDelegate delegate = null;

	private CCSprite dialog_sprite = null;

	/**
	 * Display size, read once in the constructor and used only to centre the background sprite.
	 */
	private CGSize winSize = null;

	/**
	 * On/off textures kept so the toggles can swap btn_music and btn_volume images in place,
	 * without building new sprites.
	 */
	private CCTexture2D texture_music_on = null;
	private CCTexture2D texture_music_off = null;
	private CCTexture2D texture_volume_on = null;
	private CCTexture2D texture_volume_off = null;
	/**
	 * Holds the last browser intent; each openUrl call replaces it.
	 */
	private Intent browserIntent;

	private CCSprite btn_music;
	/**
	 * Current music and effects states; the toggle callbacks flip them and write them back to
	 * preferences.
	 */
	private Boolean is_music_on;
	private CCSprite btn_volume;
	private Boolean is_effects_on;

	/**
	 * Counts consecutive title taps less than 400 ms apart; the last tap time starts at 0, so the
	 * first tap always resets the count.
	 */
	private int optionsTitleClicks = 0;
    private long optionsTitleClickLastTime = 0;

    public DialogOptionsMenu(boolean is_music_on, boolean is_effects_on, DialogOptionsMenuDelegate delegate) {
		super("vacio.png"); // EN VEZ DE INIT.
		this.delegate = delegate;
		this.is_music_on = is_music_on;
		this.is_effects_on = is_effects_on;
		// The size must be set before initializeSprite, which uses it to centre the dialog.
		winSize = CCDirector.sharedDirector().displaySize();
		initializeSprite();
	}
	
	// Fast repeated taps on the title unlock all maps
	public void optionsTitleClicked(Object sender) {
	    long current_time_mills = new Date().getTime();
        // The absolute value keeps the gap positive even if the clock jumps backwards.
        long elapsed_time = Math.abs( current_time_mills - optionsTitleClickLastTime );
        Logger.d(DebugTag, "Options title clicked: [" + optionsTitleClicks + ", " + elapsed_time + "]" );
	    if ( elapsed_time < 400 /* mills */ ) {
	        optionsTitleClicks++;
	        if ( optionsTitleClicks > 10 ) {
	            Logger.i(DebugTag, "Eastern egg by options title clicks unlocked" );
	            // Marking happens only while the all-90-maps purchase is absent, so the toast is
	            // tied to the first unlock.
	            if ( Acquisition.getInstance().hasPurchasedAll90Maps() == false ) {
	                Acquisition.getInstance().markAcquisitionAll90Maps();
	                Acquisition.getInstance().markAcquisitionAllMaps();
	                // A Toast must be made on a thread with a Looper, so it is posted to the
	                // activity's UI thread instead of shown from the cocos2d callback thread.
	                GameApplication.getGameApplicationActivity().runOnUiThread( new Runnable() {
						@Override
						public void run() {
					        Toast.makeText( 
					        		GameApplication.getGameApplicationContext(), 
					        		R.string.esatern_unlocked, 
					        		Toast.LENGTH_LONG ).show();
						}
	                });
	            }
	        }
	    } else {
	        optionsTitleClicks = 0;
	    }
	    // The time is stored after the check, so each gap is measured between neighbouring taps.
	    optionsTitleClickLastTime = current_time_mills;
	}

	/**
	 * Every position is a fraction of its parent's content size. For example, with an
	 * 800-pixel-wide background, small_bar1 sits at x = 0.247 * 800 = 197.6.
	 */
	private void initializeSprite() {

        //bg dialog
        dialog_sprite = AssetsConfiguration.getInstance().getSprite(
            "dialogs/options_background_dialog.png", true, true);
        dialog_sprite.setPosition(winSize.width / 2, winSize.height / 2);
        dialog_sprite.setVisible(true);

        // title
        CCSprite title_bg_sprite = AssetsConfiguration.getInstance().getSprite(
            "dialogs/options_tittle_dialog.png", false);
        // The same sprite serves as normal, selected and disabled image, so the title looks
        // unchanged when pressed. The callback is found by the method name string, so
        // optionsTitleClicked must keep its name and Object parameter.
        CCMenuItemSprite options_title = CCMenuItemSprite.item(title_bg_sprite, title_bg_sprite,
                title_bg_sprite, this, "optionsTitleClicked");
        
        CCLabel tittle_options = CCLabel.makeLabel(GameApplication
                .getGameApplicationContext().getString(R.string.main_menu_options_title),
        		"fonts/PoplarStd.ttf", 46);
        // Labels are children of their sprite, so these coordinates are relative to that sprite,
        // not to the dialog.
        tittle_options.setPosition(title_bg_sprite.getContentSize().width * 0.52f,
            title_bg_sprite.getContentSize().height / 2);
        tittle_options.setColor(ccColor3B.ccWHITE);
        options_title.addChild(tittle_options);

        // The title gets its own menu so it can be placed at 76% of the dialog height, apart from
        // the main button menu.
        CCMenu options_title_menu = CCMenu.menu(options_title);
        options_title_menu.setPosition(dialog_sprite.getContentSize().width / 2,
            dialog_sprite.getContentSize().height * 0.76f);
        dialog_sprite.addChild(options_title_menu);

        CCSprite small_bar1 = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_options_bar_little.png", false);
        // The bars are paired left and right around the centre: 0.247/0.753 and 0.27/0.73 are
        // mirror images across 0.5.
        small_bar1.setPosition(dialog_sprite.getContentSize().width * 0.247f,
            dialog_sprite.getContentSize().height * 0.61f);
        dialog_sprite.addChild(small_bar1);
        CCSprite small_bar2 = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_options_bar_little.png", false);
        small_bar2.setPosition(dialog_sprite.getContentSize().width * 0.753f,
            dialog_sprite.getContentSize().height * 0.61f);
        dialog_sprite.addChild(small_bar2);

        CCSprite big_bar1 = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_options_bar_big.png", false);
        big_bar1.setPosition(dialog_sprite.getContentSize().width * 0.27f,
            dialog_sprite.getContentSize().height * 0.42f);
        dialog_sprite.addChild(big_bar1);
        CCSprite big_bar2 = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_options_bar_big.png", false);
        big_bar2.setPosition(dialog_sprite.getContentSize().width * 0.73f,
            dialog_sprite.getContentSize().height * 0.42f);
        dialog_sprite.addChild(big_bar2);
        CCSprite big_bar3 = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_options_bar_big.png", false);
        big_bar3.setPosition(dialog_sprite.getContentSize().width * 0.27f,
            dialog_sprite.getContentSize().height * 0.23f);
        dialog_sprite.addChild(big_bar3);
        CCSprite big_bar4 = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_options_bar_big.png", false);
        big_bar4.setPosition(dialog_sprite.getContentSize().width * 0.73f,
            dialog_sprite.getContentSize().height * 0.23f);
        dialog_sprite.addChild(big_bar4);

        // labels
        CCLabel label_support = CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                .getString(R.string.main_menu_options_support),
            "fonts/PoplarStd.ttf", 42);
        // Label x fractions mirror each other too (0.27 vs 0.70, 0.22 vs 0.77), pushing each label
        // toward the outer end of its bar and leaving the inner end for buttons.
        label_support.setPosition(small_bar1.getContentSize().width * 0.27f,
            small_bar1.getContentSize().height / 2);
        label_support.setColor(ccColor3B.ccWHITE);
        small_bar1.addChild(label_support);

        CCLabel label_about = CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                .getString(R.string.main_menu_options_about),
            "fonts/PoplarStd.ttf", 42);
        label_about.setPosition(small_bar2.getContentSize().width * 0.70f,
            small_bar2.getContentSize().height / 2);
        label_about.setColor(ccColor3B.ccWHITE);
        small_bar2.addChild(label_about);

        CCLabel label_social = CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                .getString(R.string.main_menu_options_social),
            "fonts/PoplarStd.ttf", 42);
        label_social.setPosition(big_bar1.getContentSize().width * 0.22f,
            big_bar1.getContentSize().height / 2);
        label_social.setColor(ccColor3B.ccWHITE);
        big_bar1.addChild(label_social);

        CCLabel label_extras = CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                .getString(R.string.main_menu_options_extras),
            "fonts/PoplarStd.ttf", 42);
        label_extras.setPosition(big_bar2.getContentSize().width * 0.77f,
            big_bar2.getContentSize().height / 2);
        label_extras.setColor(ccColor3B.ccWHITE);
        big_bar2.addChild(label_extras);

        CCLabel label_audio = CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                .getString(R.string.main_menu_options_audio),
            "fonts/PoplarStd.ttf", 42);
        label_audio.setPosition(big_bar3.getContentSize().width * 0.22f,
            big_bar3.getContentSize().height / 2);
        label_audio.setColor(ccColor3B.ccWHITE);
        big_bar3.addChild(label_audio);

        CCLabel label_more = CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                .getString(R.string.main_menu_options_more),
            "fonts/PoplarStd.ttf", 42);
        label_more.setPosition(big_bar4.getContentSize().width * 0.77f,
            big_bar4.getContentSize().height / 2);
        label_more.setColor(ccColor3B.ccWHITE);
        big_bar4.addChild(label_more);

        // music and volume
        if (texture_music_on == null)
            texture_music_on = CCTextureCache.sharedTextureCache().addImage(
                "dialogs/img_btn_music_on.png");
        if (texture_music_off == null)
            texture_music_off = CCTextureCache.sharedTextureCache().addImage(
                "dialogs/img_btn_music_off.png");

        if (texture_volume_on == null)
            texture_volume_on = CCTextureCache.sharedTextureCache().addImage(
                "dialogs/img_btn_sound_on.png");
        if (texture_volume_off == null)
            texture_volume_off = CCTextureCache.sharedTextureCache().addImage(
                "dialogs/img_btn_sound_off.png");

        CCSprite btn_support = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_support.png", true);
        CCSprite btn_support_clicked = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_support_clicked.png", true);
        CCSprite btn_about = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_about.png", true);
        CCSprite btn_about_clicked = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_about_clicked.png", true);
        CCSprite btn_facebook = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_facebook.png", true);
        CCSprite btn_facebook_clicked = AssetsConfiguration.getInstance()
                .getSprite("dialogs/img_btn_facebook_clicked.png", true);
        CCSprite btn_twiter = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_twiter.png", true);
        CCSprite btn_twiter_clicked = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_twiter_clicked.png",
            true);
        CCSprite btn_buy = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_buy.png",
            true);
        CCSprite btn_buy_clicked = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_buy_clicked.png",
            true);
        CCSprite btn_delete = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_delete.png", true);
        CCSprite btn_delete_clicked = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_delete_clicked.png", true);

        // The sprite starts with the "on" texture and is switched to match the current state.
        // setOnOffMusic later replaces this same sprite's texture.
        btn_music = CCSprite.sprite(texture_music_on);
        if (is_music_on == true) {
            btn_music.setTexture(texture_music_on);
        }
        else {
            btn_music.setTexture(texture_music_off);
        }
        CCSprite btn_music_off = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_music_off.png",
            true);

        btn_volume = CCSprite.sprite(texture_volume_on);

        // The effects state shown comes from shared preferences, defaulting to true, and replaces
        // the value passed to the constructor.
        is_effects_on = PreferencesConfiguration.getInstance().getSharedPreferences()
                .getBoolean(PreferencesConfiguration.EffectsBool, true);

        if (is_effects_on)
            btn_volume.setTexture(texture_volume_on);
        else
            btn_volume.setTexture(texture_volume_off);

        CCSprite btn_volume_off = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_sound_off.png",
            true);

        CCSprite btn_rlsgames = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_rls.png", true);
        CCSprite btn_rlsgames_clicked = AssetsConfiguration.getInstance()
            .getSprite("dialogs/img_btn_rls_clicked.png", true);
        CCSprite btn_v2m = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_v2m.png",
            true);
        CCSprite btn_v2m_clicked = AssetsConfiguration.getInstance().getSprite(
            "dialogs/img_btn_v2m_clicked.png",
            true);

        CCSprite btn_close = AssetsConfiguration.getInstance().getSprite("close.png", true);
        CCSprite btn_close_clicked = AssetsConfiguration.getInstance().getSprite(
            "close_clicked.png",
            true);

        // create menu
        CCMenuItem btn_support_item = CCMenuItemSprite.item(btn_support, btn_support_clicked,
            btn_support_clicked,
            this, "supportClicked");
        CCMenuItem btn_about_item = CCMenuItemSprite.item(btn_about, btn_about_clicked,
            btn_about_clicked, this,
            "aboutClicked");
        CCMenuItem btn_facebook_item = CCMenuItemSprite.item(btn_facebook, btn_facebook_clicked,
            btn_facebook_clicked, this, "facebookClicked");
        CCMenuItem btn_twiter_item = CCMenuItemSprite.item(btn_twiter, btn_twiter_clicked,
            btn_twiter_clicked, this, "twitterClicked");
        CCMenuItem btn_buy_item = CCMenuItemSprite.item(btn_buy, btn_buy_clicked, btn_buy_clicked,
            this, "buyClicked");
        CCMenuItem btn_delete_item = CCMenuItemSprite.item(btn_delete, btn_delete_clicked,
            btn_delete_clicked, this, "deleteClicked");
        // For both toggles, the "off" image is the pressed look. So while a toggle is held it
        // shows off, whatever its state.
        CCMenuItem btn_music_item = CCMenuItemSprite.item(btn_music, btn_music_off, btn_music_off,
            this, "setOnOffMusic");
        CCMenuItem btn_volume_item = CCMenuItemSprite.item(btn_volume, btn_volume_off,
            btn_volume_off, this, "soundClicked");
        CCMenuItem btn_rlsgames_item = CCMenuItemSprite.item(btn_rlsgames, btn_rlsgames_clicked,
            btn_rlsgames_clicked, this, "rlsGamesClicked");
        CCMenuItem btn_v2m_item = CCMenuItemSprite.item(btn_v2m, btn_v2m_clicked, btn_v2m_clicked,
            this, "v2mClicked");
        CCMenuItem btn_close_item = CCMenuItemSprite.item(btn_close, btn_close_clicked,
            btn_close_clicked, this, "closeClicked");

        // Buttons use the bars' positions in dialog space, offset by fractions of the bar width.
        // Positive offsets go on left-side bars and negative ones on right-side bars, which keeps
        // buttons on the inner half.
        btn_support_item.setPosition(
            small_bar1.getPosition().x + small_bar1.getContentSize().width * 0.45f,
            small_bar1.getPosition().y);
        btn_about_item
                .setPosition(
                    small_bar2.getPosition().x - small_bar2.getContentSize().width * 0.45f,
                    small_bar2.getPosition().y);

        btn_facebook_item
                .setPosition(big_bar1.getPosition().x + big_bar1.getContentSize().width * 0.12f,
                    big_bar1.getPosition().y);
        btn_twiter_item.setPosition(
            big_bar1.getPosition().x + big_bar1.getContentSize().width * 0.55f,
            big_bar1.getPosition().y);

        btn_buy_item.setPosition(
            big_bar2.getPosition().x - big_bar2.getContentSize().width * 0.55f,
            big_bar2.getPosition().y);
        btn_delete_item.setPosition(
            big_bar2.getPosition().x - big_bar2.getContentSize().width * 0.12f,
            big_bar2.getPosition().y);

        btn_music_item
                .setPosition(big_bar3.getPosition().x + big_bar3.getContentSize().width * 0.12f,
                    big_bar3.getPosition().y);
        btn_volume_item.setPosition(
            big_bar3.getPosition().x + big_bar3.getContentSize().width * 0.55f,
            big_bar3.getPosition().y);

        btn_rlsgames_item.setPosition(
            big_bar4.getPosition().x - big_bar4.getContentSize().width * 0.55f,
            big_bar4.getPosition().y);
        btn_v2m_item.setPosition(
            big_bar4.getPosition().x - big_bar4.getContentSize().width * 0.12f,
            big_bar4.getPosition().y);
        
        btn_close_item.setPosition(dialog_sprite.getContentSize().width * 0.92f,
            dialog_sprite.getContentSize().height * 0.84f);

        CCMenu gameMenuOptions = CCMenu.menu(btn_support_item, btn_about_item, btn_facebook_item,
            btn_twiter_item, btn_buy_item, btn_delete_item, btn_music_item, btn_volume_item,
            btn_rlsgames_item, btn_v2m_item, btn_close_item);
        // The menu sits at the dialog's origin, so item positions are read in the same dialog
        // coordinates as the bars.
        gameMenuOptions.setPosition(0, 0);
        dialog_sprite.addChild(gameMenuOptions);

        // The largest z-order draws the dialog above any other child later added to this node.
        addChild(dialog_sprite, Integer.MAX_VALUE);
	}

	/**
	 * Opens a system chooser for an ACTION_SEND intent with a fixed recipient and subject; the
	 * chooser title is empty.
	 */
	public void supportClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "support@mail.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Push-Cars");
		GameApplication.getGameApplicationActivity().startActivity(
				Intent.createChooser(emailIntent, ""));
	}

	public void aboutClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        // The dialog closes through the delegate before the scene is replaced by a 0.6-second
        // white fade into the credits scene.
        delegate.onClose(this);
		CCScene scene = CreditsScene.scene();
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition((float) 0.6, scene, ccColor3B.ccWHITE));
	}

	/**
	 * The social and game links below all go through openUrl with addresses from
	 * ExternalResourcesConfiguration.
	 */
	public void facebookClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        openUrl(ExternalResourcesConfiguration.getInstance().Facebook);
	}

	public void twitterClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
		openUrl(ExternalResourcesConfiguration.getInstance().Twitter);
	}
	
	/**
	 * Buy and delete only notify the delegate; this class shows no screen for them.
	 */
	public void buyClicked(Object sender) {
	    SoundConfiguration.getInstance().playEffect( R.raw.click );
		delegate.onShowBuyOptions();
	}
	
	public void deleteClicked(Object sender) {
		SoundConfiguration.getInstance().playEffect( R.raw.click );
		delegate.onDeleteBuyOptions();
	}
	
	public void rlsGamesClicked(Object sender) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
	    openUrl(ExternalResourcesConfiguration.getInstance().Rls);
	}

	public void v2mClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        openUrl(ExternalResourcesConfiguration.getInstance().V2M);
	}

	/**
	 * The click plays before the flip in both branches. Turning music off pauses playback and
	 * turning it on resumes it; the new value is then saved under MusicBool.
	 */
	public void setOnOffMusic(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
		if (is_music_on) {
            is_music_on = false;
            SoundConfiguration.getInstance().pauseSound();
            btn_music.setTexture(texture_music_off);
            PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.MusicBool,
                is_music_on);
        }
		else {
            is_music_on = true;
            SoundConfiguration.getInstance().resumeSound();
            btn_music.setTexture(texture_music_on);
            PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.MusicBool,
                is_music_on);
        }
	}

	public void soundClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);

        // Turning effects off stops the current effect and saves false under EffectsBool. Turning
        // them on preloads the effects before resuming them, then saves true.
        if (is_effects_on) {
            is_effects_on = false;
            btn_volume.setTexture(texture_volume_off);
            SoundConfiguration.getInstance().stopEffect();
            PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.EffectsBool,
                is_effects_on);
        }
        else {
            is_effects_on = true;
            SoundConfiguration.getInstance().preLoadEffects();
            btn_volume.setTexture(texture_volume_on);
            SoundConfiguration.getInstance().resumeEffects();
            PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.EffectsBool,
                is_effects_on);
        }
	}

	/**
	 * Closing is left wholly to the delegate; this node does not remove itself.
	 */
	public void closeClicked(Object sender) {
        SoundConfiguration.getInstance().playEffect(R.raw.click);
        delegate.onClose(this);
	}

	/**
	 * Starts an ACTION_VIEW activity from the game activity for the given address.
	 */
	private void openUrl(String url) {
		browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		GameApplication.getGameApplicationActivity().startActivity(browserIntent);
	}

}
