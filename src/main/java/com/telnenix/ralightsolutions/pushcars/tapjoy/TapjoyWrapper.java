/*
 * Wraps the Tapjoy Connect SDK for the game and listens for its display-ad, video, featured-app
 * and earned-points callbacks. initializeTapjoyConnect must run before any other method, because
 * every other call goes through the instance that TapjoyConnect.requestTapjoyConnect sets up.
 * Items bought in the virtual goods store, and items paid for by spending points, are turned into
 * Acquisition marks. The point balance, the currency name and the display ad view are cached in
 * fields that SDK callbacks fill in later, so the getters return whatever the last callback
 * stored.
 */
package com.telnenix.ralightsolutions.pushcars.tapjoy;

import android.view.View;
import android.widget.Toast;

import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.VGStoreItem;
import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;

public class TapjoyWrapper implements TapjoyDisplayAdNotifier, TapjoyVideoNotifier, TapjoyFeaturedAppNotifier, TapjoyEarnedPointsNotifier
{
	public static final String DebugTag = "Tapjoy";
	/**
	 * Public and static; set to true only by displayFeaturedApp, once a featured-app request has
	 * been issued, and never reset in this class.
	 */
	public static boolean loaded = false;
	
	/**
	 * Stays null until getDisplayAdResponse delivers a view.
	 */
	private View adView = null;
	/**
	 * Holds the game name until the first successful getPoints callback replaces it with the
	 * currency name reported by the SDK.
	 */
	private String tapjoyCurrencyName = TapjoyConfiguration.GameName;
	/**
	 * Cached balance; it is 0 until getPoints gets its first answer.
	 */
	private int tapjoyPoints = 0;
	
	public void initializeTapjoyConnect()
	{
	    Logger.i(DebugTag, "Initializing connect");
		// Has to come first: each following line calls getTapjoyConnectInstance, which relies on
		// the connection requested here.
		TapjoyConnect.requestTapjoyConnect(GameApplication.getGameApplicationActivity(), TapjoyConfiguration.GameID, TapjoyConfiguration.GameKey);
		TapjoyConnect.getTapjoyConnectInstance().setUserDefinedColor(0xffffff);
		TapjoyConnect.getTapjoyConnectInstance().initVideoAd(this);
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(this);
		TapjoyConnect.getTapjoyConnectInstance().enableBannerAdAutoRefresh(true);
		// Replays items bought earlier into Acquisition, then starts the asynchronous balance
		// query.
		this.updatePurchasedItems();
		this.getPoints();
	}
	
	public String getCurrencyName()
	{
		return this.tapjoyCurrencyName;
	}
	
	public int getUserPoints()
	{
		return this.tapjoyPoints;		
	}
	
	public void showOffers()
	{
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	public ArrayList<VGStoreItem> getPurchasedVirtualGoods()
	{
		return TapjoyConnect.getTapjoyConnectInstance().getPurchasedItems();
	}
	
	/**
	 * Only three store item IDs are handled here; an item with any other ID is just logged.
	 */
	public void updatePurchasedItems()
	{
		Logger.i(DebugTag, "Updating TapJoy purchased items");
	
		ArrayList<VGStoreItem> purchasedItems = this.getPurchasedVirtualGoods();
			
		for(int i=0;i<purchasedItems.size();i++)
		{		
			VGStoreItem item = purchasedItems.get(i);

		    Logger.i(DebugTag, "Tapjoy purchased product retrieved with id: " + item.getVgStoreItemID());
		    Logger.i(DebugTag, "name       : " + item.getName());
		    
			if(item.getVgStoreItemID().equals("15e73b9f-92f5-4ed6-9457-975474cb087d")) // All maps
			{
				Acquisition.getInstance().markAcquisitionAllMaps();
			}
			else if(item.getVgStoreItemID().equals("08e6fbba-2d2e-4643-8fab-71f7962fe04e")) // All 90 maps
			{
				Acquisition.getInstance().markAcquisitionAll90Maps();
			}
			else if(item.getVgStoreItemID().equals("583913a6-04c6-4138-8037-474b5a0472ad")) // No Ads
			{	
				Acquisition.getInstance().markAcquisitionNoAds();
			}
		}
	}
	
	/**
	 * Returns at once, and the fields change only when the callback arrives. A failed query logs
	 * the error and leaves the previous name and balance in place.
	 */
	public void getPoints()
	{
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier()
		{
			@Override
			public void getUpdatePoints(String currencyName, int pointTotal)
			{
				Logger.i(DebugTag, "Tapjoy currency [" + currencyName + "]: " + pointTotal);
				
				tapjoyCurrencyName = currencyName;
				tapjoyPoints = pointTotal;
			}

			@Override
			public void getUpdatePointsFailed(String error)
			{
				Logger.e(DebugTag, "Get tap points failed with error: " + error);
			}
		});
	}
	
	/**
	 * itemToPurchase is final so the anonymous notifier can read it. If the name matches none of
	 * the four product names, no acquisition is marked, but the success toast and the balance
	 * refresh still happen.
	 */
	public void spendPoints(int points, final String itemToPurchase)
	{
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(points, new TapjoySpendPointsNotifier()
		{
			@Override
			public void getSpendPointsResponse(String currencyName, int pointTotal)
			{
				if("com.telnenix.ralightsolutions.pushcars.clues".equals(itemToPurchase))
		    	{
    				Acquisition.getInstance().markAcquisitionPack10Clues();
		    	}
				else if("com.telnenix.ralightsolutions.pushcars.allmaps".equals(itemToPurchase))
		    	{
					Acquisition.getInstance().markAcquisitionAllMaps();
		    	}
				else if("com.telnenix.ralightsolutions.pushcars.noads".equals(itemToPurchase))
		    	{
					Acquisition.getInstance().markAcquisitionNoAds();		    		
		    	}
				else if("com.telnenix.ralightsolutions.pushcars.all90maps".equals(itemToPurchase))
		    	{
					Acquisition.getInstance().markAcquisitionAll90Maps();		    		
		    	}
				
				// The toast is posted through runOnUiThread because the SDK callback is not
				// assumed to run on the UI thread.
				GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(GameApplication.getGameApplicationContext(),
									   R.string.tapjoy_spend_ok,
									   Toast.LENGTH_LONG).show();
					}
				});
				
				// Refreshes the cached balance so that getUserPoints reflects the points just
				// deducted.
				getPoints();
			}

			@Override
			public void getSpendPointsResponseFailed(String error)
			{
				Logger.e(DebugTag, "Get tap points failed with error: " + error);
				
				GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(GameApplication.getGameApplicationContext(),
									   R.string.tapjoy_spend_error,
									   Toast.LENGTH_LONG).show();
					}
				});
				
				// The balance is also refreshed after a failure, so the cache matches the server
				// either way.
				getPoints();
			}
		});	
	}

	// Show virtual goods VIEW
	public void showVirtualGoodsView()
	{
		// Each item downloaded from the store is matched against four IDs, one more than
		// updatePurchasedItems checks, and then marked in Acquisition.
		TapjoyConnect.getTapjoyConnectInstance().showVirtualGoods(new TJCVirtualGoods.TapjoyDownloadListener()
		{
			// Called when an item has been downloaded
		    @Override
		    public void onDownLoad(VGStoreItem item)
		    {
		    	Logger.i(DebugTag, "Tapjoy purchased product retrieved with id: " + item.getVgStoreItemID());
		    	Logger.i(DebugTag, "name       : " + item.getName());
		    	
		    	if(item.getVgStoreItemID().equals("15e73b9f-92f5-4ed6-9457-975474cb087d")) // All maps
		    	{
		    		Acquisition.getInstance().markAcquisitionAllMaps();
		    	}
		    	else if(item.getVgStoreItemID().equals("08e6fbba-2d2e-4643-8fab-71f7962fe04e")) // All 90 maps
		    	{
		    		Acquisition.getInstance().markAcquisitionAll90Maps();
		    	}
		    	else if(item.getVgStoreItemID().equals("583913a6-04c6-4138-8037-474b5a0472ad")) // No Ads
		    	{
		    		Acquisition.getInstance().markAcquisitionNoAds();
		    	}
		    	else if(item.getVgStoreItemID().equals("ea90ccd0-904c-4be7-8b6c-48ef9b88147e")) // 10 Clues
		    	{
		    		Acquisition.getInstance().markAcquisitionPack10Clues();
		    	}
		    }
		});
	}

	/**
	 * Always returns true as written, so displayFeaturedApp always issues the request.
	 */
	private Boolean evaluateFeaturedAppDisplay()
	{
		return true;
	}
		
	public void displayFeaturedApp()
	{
		if (evaluateFeaturedAppDisplay())
		{
			Logger.i(DebugTag, "Configuring featured app display");			
			// The display count (50) is set before the request, so it applies to the featured app
			// that comes back.
			TapjoyConnect.getTapjoyConnectInstance().setFeaturedAppDisplayCount(TapjoyConfiguration.FeaturedAppDisplayCount);
			TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(this);	
			// Set when the request is sent, not when a response arrives, so it is true even if
			// getFeaturedAppResponseFailed follows.
			loaded = true;
		}
		else
		{
			Logger.i(DebugTag, "Avorting featured app display");			
		}
	}
	
	public View getAdView()
	{
		Logger.i("AdMob", "Getting AdView");
		return this.adView;
	}
	
	// featured app request failed
    @Override
    public void getFeaturedAppResponseFailed(String error)
    {
        Logger.e(DebugTag, "Featured app request failed: " + error);
    }
    
    // shows featured app
    @Override
    public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject)
    {
        // A successful response leads straight to the full-screen ad on the next line, with no
        // further check.
        Logger.i(DebugTag, "Featured app response recieved: " + featuredAppObject.name);
        
        // Show featured app
    	TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
    }
	
    @Override
    public void videoReady()
    {
        Logger.i(DebugTag, "videoReady");
    }
    
    @Override
    public void videoError(int statusCode)
    {
        Logger.i(DebugTag, "videoError: " + statusCode);
    }
   
    @Override
    public void videoComplete()
    {
        Logger.i(DebugTag, "videoComplete");    
    }

	@Override
	public void earnedTapPoints(int amount)
	{
        // Only logged: the cached tapjoyPoints is not updated here, so getUserPoints stays stale
        // until getPoints runs again.
        Logger.i(DebugTag, "earnedTapPoints: " + amount);
	}
	
    // stores the received display ad view
    @Override
    public void getDisplayAdResponse(View view)
    {
        Logger.i(DebugTag, "DisplayAdResponseSucceed");
        // Replaces any earlier ad view; getAdView returns this reference.
        adView = view;
    }
    
    @Override
    public void getDisplayAdResponseFailed(String error)
    {
        Logger.e(DebugTag, "DisplayAdResponseFailed: " + error);
    }	
}
