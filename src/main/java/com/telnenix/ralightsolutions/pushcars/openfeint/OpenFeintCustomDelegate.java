/*
 * Switches banner popups off while the OpenFeint dashboard is shown and back on when it closes or
 * a user logs in. Each override calls the base behaviour first.
 */
package com.telnenix.ralightsolutions.pushcars.openfeint;

import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.resource.CurrentUser;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;

public class OpenFeintCustomDelegate extends OpenFeintDelegate
{
	@Override
	public void onDashboardAppear()
	{
		super.onDashboardAppear();
		
		// Blocks banner popups so they cannot appear over the dashboard.
		Banners.getInstance().allowPopup(false);
	}
	
	@Override
	public void userLoggedIn(CurrentUser user)
	{
		super.userLoggedIn(user);
		
		Banners.getInstance().allowPopup(true);
	}

	@Override
	public void onDashboardDisappear()
	{
		super.onDashboardDisappear();
		
		Banners.getInstance().allowPopup(true);
	}
}
