/*
 * Single callback a dialog uses to report that it was closed.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

import org.cocos2d.nodes.CCSprite;

public interface DialogDelegate {
	public void onClose(CCSprite dialogSprite);
}
