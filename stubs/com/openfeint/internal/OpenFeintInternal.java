/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: the internal singleton; the
   "server" is reachable once initialized, and a dashboard intent opens nothing. */
package com.openfeint.internal;

import android.content.Context;
import android.content.Intent;
import com.openfeint.api.OpenFeintSettings;

public class OpenFeintInternal {
    private static final OpenFeintInternal instance = new OpenFeintInternal();
    private Context context;
    private OpenFeintSettings settings;

    public static OpenFeintInternal getInstance() { return instance; }

    /** Called by OpenFeint.initialize. */
    public synchronized void start(Context ctx, OpenFeintSettings s) { context = ctx; settings = s; }

    public synchronized Context getContext() { return context; }

    public synchronized boolean isFeintServerReachable() { return context != null; }

    public void submitIntent(Intent intent, boolean spotlight) {}
}
