/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: spend-points callbacks. */
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
    void getSpendPointsResponse(String currencyName, int pointTotal);
    void getSpendPointsResponseFailed(String error);
}
