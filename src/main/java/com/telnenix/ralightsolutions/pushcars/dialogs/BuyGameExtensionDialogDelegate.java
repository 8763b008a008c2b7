/*
 * Delegate type for BuyGameExtensionDialog, which calls its onClose when closed.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

public interface BuyGameExtensionDialogDelegate extends DialogDelegate{

}
