/*
 * Loads and shows ads through the com.google.ads API. initializeAdMob creates and loads one
 * interstitial and one banner AdView, both with the shared unit id and, in development builds, the
 * test device id. The wrapper registers itself as the listener for both ads. When the interstitial
 * is dismissed, it builds and loads a replacement, so the next displayInterstitial can show a new
 * one. Until initializeAdMob has run, getAdView returns null and isReady reports false.
 */
package com.telnenix.ralightsolutions.pushcars.admob;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

public class AdMobLibraryWrapper implements AdListener{
	private AdView adView = null;
	private InterstitialAd interstitial = null;
	
	public void initializeAdMob(){
		interstitialRequest();
		adViewRequest();
	}
	
	/**
	 * Replaces any previous interstitial with a new one bound to the game activity. Exceptions
	 * from loadAd are only logged, and the method returns normally.
	 */
	private void interstitialRequest(){
		Logger.i(AdMobConfiguration.DebugTag, "Initializing InterstitialAd");
		interstitial = new InterstitialAd(GameApplication.getGameApplicationActivity(), AdMobConfiguration.AD_UNIT_ID);
		interstitial.setAdListener(this);
		final AdRequest adRequest = new AdRequest();
		
		// Test devices are added only while PreferencesConfiguration marks the app as in
		// development, and both ad requests follow the same rule.
		if(PreferencesConfiguration.ApplicationInDevelopment){
			Logger.i(AdMobConfiguration.DebugTag, "Setting testing request");
			adRequest.addTestDevice(AdMobConfiguration.TEST_DEVICE_ID);
		}
		
		try{
			Logger.i(AdMobConfiguration.DebugTag, "Loading Intertitial Ad");
			interstitial.loadAd(adRequest);
		}catch(Exception ex){
			Logger.i(AdMobConfiguration.DebugTag, "Exception: " + ex.toString());
		}
	}
	
	private void adViewRequest(){
		Logger.i(AdMobConfiguration.DebugTag, "Initializing AdView");
		adView = new AdView(GameApplication.getGameApplicationActivity(), AdSize.BANNER  , AdMobConfiguration.AD_UNIT_ID);
		adView.setAdListener(this);
		// The banner starts GONE and stays hidden until code holding getAdView shows it. Its
		// layout params pin it to the right edge of a RelativeLayout parent.
		adView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams addViewContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		addViewContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		adView.setLayoutParams(addViewContainerParams);
		
		final RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// Only the banner load is posted to the UI thread; construction and layout setup above run
		// on the calling thread.
		GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest();
				
				if(PreferencesConfiguration.ApplicationInDevelopment){
					Logger.i(AdMobConfiguration.DebugTag, "Setting testing request");
					adRequest.addTestDevice(AdMobConfiguration.TEST_DEVICE_ID);
				}
				
				try{
					Logger.i(AdMobConfiguration.DebugTag, "Loading AdView");
					adView.loadAd(adRequest);
				}catch(Exception ex){
					Logger.i(AdMobConfiguration.DebugTag, "Exception: " + ex.toString());
				}
			}
		});
	}
	
	public AdView getAdView(){
		Logger.d(AdMobConfiguration.DebugTag, "Getting AdView");
		return adView;
	}
	
	/**
	 * Returns false while no interstitial exists; otherwise it returns the library's own isReady
	 * state.
	 */
	public boolean isReady(){
		boolean result = false;
		
		if(interstitial != null){
			Logger.i(AdMobConfiguration.DebugTag, "Test Interstitial: " + interstitial.isReady());
			result = interstitial.isReady();
		}
		
		return result;
	}
	
	public void displayInterstitial() {
		if(isReady()){
			Logger.i(AdMobConfiguration.DebugTag, "Showing Interstitial");
			interstitial.show();
		}else{
			Logger.i(AdMobConfiguration.DebugTag, "Interstitial is not ready");
		}
	}

	/**
	 * The identity check means only a dismissed interstitial triggers a reload; banner dismissals
	 * are only logged.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {
		Logger.i(AdMobConfiguration.DebugTag, "onDismissScreen");
		if(arg0 == interstitial){
			interstitialRequest();
		}
	}

	/**
	 * Failures are only logged and nothing is requested again here, so after a failed interstitial
	 * load only another initializeAdMob call retries.
	 */
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		Logger.i(AdMobConfiguration.DebugTag, "onFailedToReceiveAd" + arg1.toString());
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		Logger.i(AdMobConfiguration.DebugTag, "onLeaveApplication");
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		Logger.i(AdMobConfiguration.DebugTag, "onPresentScreen");
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		Logger.i(AdMobConfiguration.DebugTag, "onReceiveAd: " + arg0.toString());
		
	}
}
