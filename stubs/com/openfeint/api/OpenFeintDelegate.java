/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: hooks with no-op defaults. */
package com.openfeint.api;

import com.openfeint.api.resource.CurrentUser;

public abstract class OpenFeintDelegate {
    public void onDashboardAppear() {}

    public void onDashboardDisappear() {}

    public void userLoggedIn(CurrentUser user) {}
}
