package com.telnenix.ralightsolutions.pushcars.objects.maps;

/**
 * Ten levels per city, numbered _1 to _10, with MAIN_MENU last. Declaration order fixes ordinal()
 * and values(), so inserting a constant mid-list shifts every later ordinal.
 */
public enum MapLevels {
	
	// The first "City Level" is "New York".
	/** The new york_1. */
	NEW_YORK_1,
	/** The new york_2. */
	NEW_YORK_2,
	/** The new york_3. */
	NEW_YORK_3,
	/** The new york_4. */
	NEW_YORK_4,
	/** The new york_5. */
	NEW_YORK_5,
	/** The new york_6. */
	NEW_YORK_6,
	/** The new york_7. */
	NEW_YORK_7,
	/** The new york_8. */
	NEW_YORK_8,
	/** The new york_9. */
	NEW_YORK_9,
	/** The new york_10. */
	NEW_YORK_10,
    
    /**
     * Each further city repeats the _1 to _10 pattern started by NEW_YORK.
     */
    WASHINGTON_1,
    WASHINGTON_2,
    WASHINGTON_3,
    WASHINGTON_4,
    WASHINGTON_5,
    WASHINGTON_6,
    WASHINGTON_7,
    WASHINGTON_8,
    WASHINGTON_9,
    WASHINGTON_10,
    
    MIAMI_1,
    MIAMI_2,
    MIAMI_3,
    MIAMI_4,
    MIAMI_5,
    MIAMI_6,
    MIAMI_7,
    MIAMI_8,
    MIAMI_9,
    MIAMI_10,
    
    HOUSTON_1,
    HOUSTON_2,
    HOUSTON_3,
    HOUSTON_4,
    HOUSTON_5,
    HOUSTON_6,
    HOUSTON_7,
    HOUSTON_8,
    HOUSTON_9,
    HOUSTON_10,
    
    CHICAGO_1,
    CHICAGO_2,
    CHICAGO_3,
    CHICAGO_4,
    CHICAGO_5,
    CHICAGO_6,
    CHICAGO_7,
    CHICAGO_8,
    CHICAGO_9,
    CHICAGO_10,
    
    SAN_FRANCISCO_1,
    SAN_FRANCISCO_2,
    SAN_FRANCISCO_3,
    SAN_FRANCISCO_4,
    SAN_FRANCISCO_5,
    SAN_FRANCISCO_6,
    SAN_FRANCISCO_7,
    SAN_FRANCISCO_8,
    SAN_FRANCISCO_9,
    SAN_FRANCISCO_10,
    
    LOS_ANGELES_1,
    LOS_ANGELES_2,
    LOS_ANGELES_3,
    LOS_ANGELES_4,
    LOS_ANGELES_5,
    LOS_ANGELES_6,
    LOS_ANGELES_7,
    LOS_ANGELES_8,
    LOS_ANGELES_9,
    LOS_ANGELES_10,
    
    HOLLYWOOD_1,
    HOLLYWOOD_2,
    HOLLYWOOD_3,
    HOLLYWOOD_4,
    HOLLYWOOD_5,
    HOLLYWOOD_6,
    HOLLYWOOD_7,
    HOLLYWOOD_8,
    HOLLYWOOD_9,
    HOLLYWOOD_10,
    
    LAS_VEGAS_1,
    LAS_VEGAS_2,
    LAS_VEGAS_3,
    LAS_VEGAS_4,
    LAS_VEGAS_5,
    LAS_VEGAS_6,
    LAS_VEGAS_7,
    LAS_VEGAS_8,
    LAS_VEGAS_9,
    LAS_VEGAS_10,
    
    /**
     * The level passed by MainMenuMap. Its name also serves as the direction cache key.
     */
    MAIN_MENU
}
