/*
 * Callbacks a screen registers through GameApplication to get menu, back and pause events.
 */
package com.telnenix.ralightsolutions.pushcars.screens;

public interface GameRuntimeEventsDelegate {
	public void onMenuPressed();
	public void onBackPressed();
	public void onPauseEvent();
}
