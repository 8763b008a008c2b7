/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: the dashboard Activity, an
   Intent target only: the stand-in never starts it. */
package com.openfeint.api.ui;

import android.app.Activity;

public class Dashboard extends Activity {
}
