/* Stand-in for the AdMob legacy SDK (not the ad service), written from the project's callers: an ad request. */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    private final Set<String> testDevices = new HashSet<>();

    public AdRequest addTestDevice(String deviceId) { testDevices.add(deviceId); return this; }

    /** The stand-in's loads never fail, so it names no error. */
    public enum ErrorCode {}
}
