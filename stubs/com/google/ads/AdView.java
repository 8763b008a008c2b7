/* Stand-in for the AdMob legacy SDK (not the ad service), written from the project's callers: a banner is a plain empty
   RelativeLayout; loading answers the listener as received. */
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    public AdView(Activity activity, AdSize adSize, String adUnitId) { super(activity); }

    public void loadAd(AdRequest request) { if (listener != null) listener.onReceiveAd(this); }

    public void setAdListener(AdListener listener) { this.listener = listener; }
}
