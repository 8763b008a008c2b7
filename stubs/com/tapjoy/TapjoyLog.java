/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: SDK logging switch. */
package com.tapjoy;

public class TapjoyLog {
    private static boolean enabled;

    public static void enableLogging(boolean enable) { enabled = enable; }
}
