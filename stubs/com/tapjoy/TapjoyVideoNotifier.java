/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: video-ad callbacks. */
package com.tapjoy;

public interface TapjoyVideoNotifier {
    void videoComplete();
    void videoError(int statusCode);
    void videoReady();
}
