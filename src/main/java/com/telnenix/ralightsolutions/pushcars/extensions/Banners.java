/*
 * Shows or hides ads on the UI thread. display first forces hiding when banners are bypassed or
 * no-ads was bought. Banner mode alternates between the AdMob and Tapjoy banners on successive
 * calls and attaches them to the container given to setAddViewContainer, so that must be set
 * before any banner is shown. Popup mode hides both banners. On calls where popups are armed, it
 * rolls a random number that may open a Tapjoy featured app or an AdMob interstitial. On other
 * calls it arms the next one.
 */
package com.telnenix.ralightsolutions.pushcars.extensions;

import android.view.View;
import android.widget.RelativeLayout;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.admob.AdMobConfiguration;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import java.util.Random;

public class Banners
{
	// Constant values
	public enum Type
	{
		DISPLAY_POPUP,
		DISPLAY_BANNER,
		NO_DISPLAY;
	}
	
	/**
	 * With nextInt(100): values 0–19 open Tapjoy, 80–99 open AdMob, and 20–79 show nothing, so
	 * each kind gets 20% and 60% of armed calls show no popup.
	 */
	private static final int ProbabilidadPopUp = 20; // percent chance for each popup kind
	
	// Debug values
	public static final String DebugTag = "Banners";
	
	// Static values
	private static Banners instance = null;
	
	// View container
	private RelativeLayout addViewContainer;
	/**
	 * Replaced with the AdMob wrapper's view on every AdMob banner turn, and hidden on the Tapjoy
	 * turns.
	 */
	private RelativeLayout addAdmobViewContainer;
	/**
	 * Built once, on the first Tapjoy turn that finds a banner view, then reused with its old
	 * children removed.
	 */
	private RelativeLayout addTapjoyViewContainer;
	
	// Other values
	private boolean popup_allowed = false;
	/**
	 * Starts true, so the first banner call shows AdMob.
	 */
	private boolean show_admob = true;
	
	// Constructor
	private Banners()
	{
	}
	
	public void initialize()
	{
	}
	
	/**
	 * Parent for both banner views; DISPLAY_BANNER calls addView on it, so it must be set first.
	 */
	public void setAddViewContainer(RelativeLayout addViewContainer_)
	{
		addViewContainer = addViewContainer_;
	}
	
	public View getAdView()
	{
		return AdMobConfiguration.getInstance().getWrapper().getAdView();
	}
	
	public View getAdTapJoyView()
	{
	    return TapjoyConfiguration.getInstance().getWrapper().getAdView();
	}
	
	public void allowPopup(boolean allow_popup_)
	{
		popup_allowed = allow_popup_;
	}
	
	public static Banners getInstance()
	{
		if (instance == null)
		{
			instance = new Banners();
		}
		
		return instance;
	}
	
	public void display(Type preferred_type_)
	{
		Type type_to_display = preferred_type_;
		// Bypass or a no-ads purchase overrides whatever type the caller asked for.
		if (PreferencesConfiguration.BypassBanners || Acquisition.getInstance().hasPurchasedNoAds())
		{
			type_to_display = Type.NO_DISPLAY;
		}
		
		switch (type_to_display)
		{
		case NO_DISPLAY:
		{
			// View changes are posted to the UI thread and run later, so the container fields are
			// read at that time, not at the call.
			GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
				public void run() {

					if (addTapjoyViewContainer != null)
					{
						addTapjoyViewContainer.setVisibility(View.GONE);
					}

					if (addAdmobViewContainer != null)
					{
						addAdmobViewContainer.setVisibility(View.GONE);
					}
				}
			});
			break;
		}
		case DISPLAY_BANNER:
		{
			GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
				public void run() {

				    if (show_admob)
				    {
				        if (addTapjoyViewContainer != null)
				        {
				            addTapjoyViewContainer.setVisibility(View.GONE);
				        }
				        
				        addAdmobViewContainer = AdMobConfiguration.getInstance().getWrapper().getAdView();
				        if (addAdmobViewContainer != null)
				        {
				            addAdmobViewContainer.setVisibility(View.VISIBLE);
				            
				            // Only a view without a parent is attached, because Android rejects
				            // adding a child that already has one.
				            if (addAdmobViewContainer.getParent() == null)
				            {
				            	addViewContainer.addView(addAdmobViewContainer);
				            }
				        }
				    }
				    else
				    {
				        if (addAdmobViewContainer != null)
				        {
				            addAdmobViewContainer.setVisibility(View.GONE);
				        }

				        View bannerview = getAdTapJoyView();
				        if (bannerview != null)
				        {
				            if (addTapjoyViewContainer == null)
				            {
				            	addTapjoyViewContainer = new RelativeLayout(GameApplication.getGameApplicationActivity());
				            	RelativeLayout.LayoutParams addViewContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				            	addViewContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				            	// The 700×130 size is scaled through CompatibilityUtils before
				            	// being cast to whole pixels.
				            	float height = CompatibilityUtils.convertScale(130.0f);
				            	float width = CompatibilityUtils.convertScale(700.0f);
								addViewContainerParams.height = (int)height;
								addViewContainerParams.width = (int)width;

				            	addTapjoyViewContainer.setVisibility(View.VISIBLE);
				            	addTapjoyViewContainer.setLayoutParams(addViewContainerParams);
				            	addViewContainer.addView(addTapjoyViewContainer);

				            }
				            else
				            {
				            	// Clearing the old children detaches the banner, so the parent
				            	// check below adds it back.
				            	addTapjoyViewContainer.removeAllViews();
				            	addTapjoyViewContainer.setVisibility(View.VISIBLE);
				            }
				            
				            bannerview.setVisibility(View.VISIBLE);
				            
				            if (bannerview.getParent() == null)
				            {
				            	addTapjoyViewContainer.addView(bannerview);
				            }
				            
				            // Raising both the banner and its container keeps the ad above other
				            // children of the parent layout.
				            addTapjoyViewContainer.bringChildToFront(bannerview);
				            addViewContainer.bringChildToFront(addTapjoyViewContainer);
				        }
				    }

				    // Toggled even when the chosen network had no view, so calls go AdMob, Tapjoy,
				    // AdMob, and so on regardless of success.
				    show_admob = !show_admob;
				
				}
			});
			break;
		}
		case DISPLAY_POPUP:
		{
			// Banners are hidden before any popup decision, whether or not a popup follows.
			GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
				public void run() {

					if (addTapjoyViewContainer != null)
					{
						addTapjoyViewContainer.setVisibility(View.GONE);
					}

					if (addAdmobViewContainer != null)
					{
						addAdmobViewContainer.setVisibility(View.GONE);
					}
				}
			});

			Random rand = new Random();
			int value = rand.nextInt(100);

			// Example: from false, one call only sets it true; the next call rolls, and a roll of
			// 50 shows nothing and leaves it true, while 10 or 90 shows a popup and resets it to
			// false.
			if(popup_allowed){
			    if(value < ProbabilidadPopUp){
			    	TapjoyConfiguration.getInstance().getWrapper().displayFeaturedApp();
			    	popup_allowed = false;
			    } else if(value >= (100 - ProbabilidadPopUp)) {
			    	AdMobConfiguration.getInstance().getWrapper().displayInterstitial();
			    	popup_allowed = false;
			    }
			} else {
				popup_allowed = true;
			}
			
			break;
		}
		default:
			break;
		}
	}
}
