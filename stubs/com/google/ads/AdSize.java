/* Stand-in for the AdMob legacy SDK (not the ad service), written from the project's callers: banner sizes. */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width, height;

    private AdSize(int width, int height) { this.width = width; this.height = height; }
}
