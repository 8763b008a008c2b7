/* Stand-in for the AdMob legacy SDK (not the ad service), written from the project's callers: an ad (banner or interstitial). */
package com.google.ads;

public interface Ad {
}
