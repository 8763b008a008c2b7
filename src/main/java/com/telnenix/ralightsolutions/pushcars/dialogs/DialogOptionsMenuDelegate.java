/*
 * Callbacks the options dialog invokes for its buy and delete buttons.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

public interface DialogOptionsMenuDelegate extends DialogDelegate {
	public void onShowBuyOptions();
	public void onDeleteBuyOptions();
}
