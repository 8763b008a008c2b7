/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: earned-points callback. */
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
    void earnedTapPoints(int amount);
}
