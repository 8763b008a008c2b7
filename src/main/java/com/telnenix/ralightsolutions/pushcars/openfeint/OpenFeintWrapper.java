/*
 * Opens an OpenFeint dashboard screen for a given action name. It first flushes offline data, then
 * checks that the server is reachable and starts the Dashboard activity with the action as an
 * intent extra. It returns false only when the server is unreachable.
 */
package com.telnenix.ralightsolutions.pushcars.openfeint;

import android.content.Intent;
import android.util.Log;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.ui.Dashboard;
import com.openfeint.internal.OpenFeintInternal;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

public class OpenFeintWrapper
{
    public boolean LauchOpenFeintAction(final String action)
	{
    	// Stays true when PreferencesConfiguration.BypassOpenfeint is set, so callers see success
    	// even though nothing is launched.
    	boolean result = true;
    	
        if (!PreferencesConfiguration.BypassOpenfeint)
		{
            // Pending offline data is submitted before the reachability check, so it runs even
            // when the dashboard cannot open.
            OpenFeint.trySubmitOfflineData();
            final OpenFeintInternal ofi = OpenFeintInternal.getInstance();
            // When the server is unreachable, no intent is sent and the method reports false.
            if (!ofi.isFeintServerReachable())
            {
                Log.w(OpenFeintConfiguration.DebugTag, "Feint server unreachable");
                result = false;
			}
            else
            {
            	Logger.d(OpenFeintConfiguration.DebugTag, String.format("Launching feint action: %s", new Object[]
            			{
							action
						}));
                final Intent intent = new Intent(ofi.getContext(), Dashboard.class);
                // The Dashboard reads the screen to open from this extra, such as
                // ActionLeaderboards or ActionAchievements.
                intent.putExtra(OpenFeintConfiguration.ActionIntentArgument, action);
                ofi.submitIntent(intent, false);
            }
        }
        
        return result;
	}
}
