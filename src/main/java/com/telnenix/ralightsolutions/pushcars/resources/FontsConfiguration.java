/*
 * Holds the path of the one TrueType font file the game refers to.
 */
package com.telnenix.ralightsolutions.pushcars.resources;

public class FontsConfiguration
{
    public static final String PoplarStd = "fonts/PoplarStd.ttf";
}
