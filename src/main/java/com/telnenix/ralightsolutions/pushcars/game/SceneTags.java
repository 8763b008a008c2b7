/*
 * Integer identifiers for the main menu, its options, the city and game scenes.
 */
package com.telnenix.ralightsolutions.pushcars.game;

public class SceneTags {

    public static final int SCENE_MAIN_MENU = 0;
    public static final int SCENE_MAIN_MENU_OPTIONS = 1;
    public static final int SCENE_CITY = 2;
    public static final int SCENE_GAME = 3;
}
