/*
 * Extends DialogDelegate with a callback for the enable-levels button.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

public interface DialogFirst45CompletedDelegate extends DialogDelegate {
	public void onEnable90Levels();
}
