/*
 * Two callbacks a confirmation dialog reports through, each passing the dialog sprite.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import org.cocos2d.nodes.CCSprite;

public interface DialogConfirmationDelegate {
	public void onConfirm(CCSprite dialogConfirmation);
	public void onCancel(CCSprite dialogConfirmation);
}
