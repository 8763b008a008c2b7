/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: initialize keeps the
   context and tells the delegate a (local) user logged in; nothing is queued offline. */
package com.openfeint.api;

import android.content.Context;
import com.openfeint.api.resource.CurrentUser;
import com.openfeint.internal.OpenFeintInternal;

public class OpenFeint {
    public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
        OpenFeintInternal.getInstance().start(ctx, settings);
        if (delegate != null) delegate.userLoggedIn(new CurrentUser());
    }

    public static void trySubmitOfflineData() {}
}
