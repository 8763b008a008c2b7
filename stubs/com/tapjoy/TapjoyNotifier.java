/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: point-balance callbacks. */
package com.tapjoy;

public interface TapjoyNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);
    void getUpdatePointsFailed(String error);
}
