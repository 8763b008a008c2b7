/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: featured-app callbacks. */
package com.tapjoy;

public interface TapjoyFeaturedAppNotifier {
    void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject);
    void getFeaturedAppResponseFailed(String error);
}
