/* Stand-in for the AdMob legacy SDK (not the ad service), written from the project's callers: loading makes it ready and
   answers the listener as received; show() shows nothing and tells the listener it was shown and dismissed. */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {}

    public boolean isReady() { return ready; }

    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null) listener.onReceiveAd(this);
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void show() {
        if (!ready) return;
        ready = false;
        if (listener != null) { listener.onPresentScreen(this); listener.onDismissScreen(this); }
    }
}
