/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: display-ad callbacks. */
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
    void getDisplayAdResponse(View view);
    void getDisplayAdResponseFailed(String error);
}
