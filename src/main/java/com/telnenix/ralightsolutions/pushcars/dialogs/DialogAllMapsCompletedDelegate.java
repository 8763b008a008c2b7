/*
 * Delegate type for DialogAllMapsCompleted, which calls its onClose on OK.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

public interface DialogAllMapsCompletedDelegate extends DialogDelegate{

}
