/*
 * Callback for the store menu; it adds nothing to DialogDelegate's onClose.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

public interface DialogBuyGameOptionsDelegate extends DialogDelegate {
	
}
