/*
 * Turns each constant of the MapLevels enum into a playable map object and answers level-list
 * queries over that enum. Two listing methods copy MapLevels constants into new Vectors in
 * declaration order. One copies them all; the other keeps only those whose constant name starts
 * with the given city's string form. CreateMapInstance turns one constant into a new object of the
 * matching level class, or a MainMenuMap for MAIN_MENU. Besides a log tag the class holds no
 * state, so its static methods can be called in any order and from anywhere without setup.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.factory;

import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MainMenuMap;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.chicago.ChicagoLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood.HollywoodLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.houston.HoustonLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas.LasVegasLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles.LosAngelesLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.miami.MiamiLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.new_york.NewYorkLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco.SanFranciscoLevel9;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel1;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel10;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel2;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel3;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel4;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel5;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel6;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel7;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel8;
import com.telnenix.ralightsolutions.pushcars.objects.maps.washington.WashingtonLevel9;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Vector;

/**
 * Static-only helper: each of its three methods is static and it keeps no instance data, so it is
 * used through the class name without creating an object.
 */
public class MapFactory {
	/**
	 * Tag passed to Logger.d by every log call in this class, so these messages can be picked out
	 * of the debug log.
	 */
	private final static String DebugTag = "MapFactory";

	/**
	 * Builds a new Vector on each call, so a caller may add or remove entries without changing
	 * another caller's list or the enum. MAIN_MENU is a MapLevels constant, as the switch below
	 * shows, so it is included alongside the city levels.
	 */
	public static Vector<MapLevels> getAllMaps() {
		Vector<MapLevels> allLevels = new Vector<MapLevels>();
		// values() yields the constants in declaration order, so index positions in the result
		// follow the enum's order.
		for (MapLevels level : MapLevels.values()) {
			allLevels.add(level);
		}
		return allLevels;
	}

	/**
	 * Picks one city's levels purely by naming convention: a constant belongs to the city when its
	 * name begins with city.toString(). If that string were NEW_YORK, all ten NEW_YORK_n constants
	 * would match and MAIN_MENU would not. Any prefix match counts, so a city string that also
	 * begins another city's level names would pull in those levels too.
	 */
	public static Vector<MapLevels> getAllMapsPerCity(AllCities city) {
		Logger.d(DebugTag, "Getting wheels per city: " + city);
		Vector<MapLevels> allLevels = new Vector<MapLevels>();
		// A null city yields an empty Vector rather than an exception, the same result a caller
		// gets for a city with no matching constants.
		if (city != null) {
			for (MapLevels level : MapLevels.values()) {
				// Writes one debug line per constant checked, on top of the line above, so each
				// call logs once more than MapLevels has constants.
				Logger.d(DebugTag, level.name() + " - " + city);
				// startsWith is case-sensitive, so the city's string form must match the
				// upper-case constant names exactly.
				if (level.name().startsWith(city.toString())) {
					allLevels.add(level);
				}
			}
		}
		// Order is the enum's declaration order, not string order; sorting by name would put
		// NEW_YORK_10 between NEW_YORK_1 and NEW_YORK_2.
		return allLevels;
	}

	/**
	 * Creates the {@link Map} instance for the given level.
	 * 
	 * @param level
	 *            Pick a level from the possible {@link MapLevels}
	 * @return the map, or null if the level has no map
	 */
	public static Map CreateMapInstance(MapLevels level) {
		// Logging comes before the switch, so a null level is still logged as the text null before
		// the switch on it throws NullPointerException.
		Logger.d(DebugTag, "Creating map for level: " + level);
		// Stays null unless a case below assigns it; that null is what the method returns for a
		// constant with no case.
		Map map = null;

		// Each case builds a new object on every call, so two calls for the same level give two
		// distinct map objects rather than a shared one.
		switch (level) {
		// Every case ends in break. Without it control would fall into the next case and that
		// constructor would replace the map, so NEW_YORK_1 would end up as a NewYorkLevel2 after
		// also building a NewYorkLevel1.
		case NEW_YORK_1:
			map = new NewYorkLevel1();
			break;
		case NEW_YORK_2:
			map = new NewYorkLevel2();
			break;
		case NEW_YORK_3:
			map = new NewYorkLevel3();
			break;
		case NEW_YORK_4:
			map = new NewYorkLevel4();
			break;
		case NEW_YORK_5:
			map = new NewYorkLevel5();
			break;
		case NEW_YORK_6:
			map = new NewYorkLevel6();
			break;
		case NEW_YORK_7:
			map = new NewYorkLevel7();
			break;
		case NEW_YORK_8:
			map = new NewYorkLevel8();
			break;
		case NEW_YORK_9:
			map = new NewYorkLevel9();
			break;
		case NEW_YORK_10:
			map = new NewYorkLevel10();
			break;

		// Each city block follows the same pattern: the constant's number n, from 1 to 10, selects
		// the class with that same number, here WashingtonLevel1 through WashingtonLevel10.
		case WASHINGTON_1:
			map = new WashingtonLevel1();
			break;
		case WASHINGTON_2:
			map = new WashingtonLevel2();
			break;
		case WASHINGTON_3:
			map = new WashingtonLevel3();
			break;
		case WASHINGTON_4:
			map = new WashingtonLevel4();
			break;
		case WASHINGTON_5:
			map = new WashingtonLevel5();
			break;
		case WASHINGTON_6:
			map = new WashingtonLevel6();
			break;
		case WASHINGTON_7:
			map = new WashingtonLevel7();
			break;
		case WASHINGTON_8:
			map = new WashingtonLevel8();
			break;
		case WASHINGTON_9:
			map = new WashingtonLevel9();
			break;
		case WASHINGTON_10:
			map = new WashingtonLevel10();
			break;

		case MIAMI_1:
			map = new MiamiLevel1();
			break;
		case MIAMI_2:
			map = new MiamiLevel2();
			break;
		case MIAMI_3:
			map = new MiamiLevel3();
			break;
		case MIAMI_4:
			map = new MiamiLevel4();
			break;
		case MIAMI_5:
			map = new MiamiLevel5();
			break;
		case MIAMI_6:
			map = new MiamiLevel6();
			break;
		case MIAMI_7:
			map = new MiamiLevel7();
			break;
		case MIAMI_8:
			map = new MiamiLevel8();
			break;
		case MIAMI_9:
			map = new MiamiLevel9();
			break;
		case MIAMI_10:
			map = new MiamiLevel10();
			break;

		case HOUSTON_1:
			map = new HoustonLevel1();
			break;
		case HOUSTON_2:
			map = new HoustonLevel2();
			break;
		case HOUSTON_3:
			map = new HoustonLevel3();
			break;
		case HOUSTON_4:
			map = new HoustonLevel4();
			break;
		case HOUSTON_5:
			map = new HoustonLevel5();
			break;
		case HOUSTON_6:
			map = new HoustonLevel6();
			break;
		case HOUSTON_7:
			map = new HoustonLevel7();
			break;
		case HOUSTON_8:
			map = new HoustonLevel8();
			break;
		case HOUSTON_9:
			map = new HoustonLevel9();
			break;
		case HOUSTON_10:
			map = new HoustonLevel10();
			break;

		// Adding a level needs a MapLevels constant, a level class and a case here. Java does not
		// require a switch statement to cover every enum constant, so a missing case compiles and
		// silently reaches the default branch.
		case CHICAGO_1:
			map = new ChicagoLevel1();
			break;
		case CHICAGO_2:
			map = new ChicagoLevel2();
			break;
		case CHICAGO_3:
			map = new ChicagoLevel3();
			break;
		case CHICAGO_4:
			map = new ChicagoLevel4();
			break;
		case CHICAGO_5:
			map = new ChicagoLevel5();
			break;
		case CHICAGO_6:
			map = new ChicagoLevel6();
			break;
		case CHICAGO_7:
			map = new ChicagoLevel7();
			break;
		case CHICAGO_8:
			map = new ChicagoLevel8();
			break;
		case CHICAGO_9:
			map = new ChicagoLevel9();
			break;
		case CHICAGO_10:
			map = new ChicagoLevel10();
			break;

		// Constant names with two words, such as SAN_FRANCISCO_n, use an underscore between the
		// words, and that full form is the prefix the per-city listing has to match.
		case SAN_FRANCISCO_1:
			map = new SanFranciscoLevel1();
			break;
		case SAN_FRANCISCO_2:
			map = new SanFranciscoLevel2();
			break;
		case SAN_FRANCISCO_3:
			map = new SanFranciscoLevel3();
			break;
		case SAN_FRANCISCO_4:
			map = new SanFranciscoLevel4();
			break;
		case SAN_FRANCISCO_5:
			map = new SanFranciscoLevel5();
			break;
		case SAN_FRANCISCO_6:
			map = new SanFranciscoLevel6();
			break;
		case SAN_FRANCISCO_7:
			map = new SanFranciscoLevel7();
			break;
		case SAN_FRANCISCO_8:
			map = new SanFranciscoLevel8();
			break;
		case SAN_FRANCISCO_9:
			map = new SanFranciscoLevel9();
			break;
		case SAN_FRANCISCO_10:
			map = new SanFranciscoLevel10();
			break;

		case LOS_ANGELES_1:
			map = new LosAngelesLevel1();
			break;
		case LOS_ANGELES_2:
			map = new LosAngelesLevel2();
			break;
		case LOS_ANGELES_3:
			map = new LosAngelesLevel3();
			break;
		case LOS_ANGELES_4:
			map = new LosAngelesLevel4();
			break;
		case LOS_ANGELES_5:
			map = new LosAngelesLevel5();
			break;
		case LOS_ANGELES_6:
			map = new LosAngelesLevel6();
			break;
		case LOS_ANGELES_7:
			map = new LosAngelesLevel7();
			break;
		case LOS_ANGELES_8:
			map = new LosAngelesLevel8();
			break;
		case LOS_ANGELES_9:
			map = new LosAngelesLevel9();
			break;
		case LOS_ANGELES_10:
			map = new LosAngelesLevel10();
			break;

		// HOLLYWOOD levels have their own constants and classes, apart from LOS_ANGELES.
		// HOLLYWOOD_n names do not begin with LOS_ANGELES, so a LOS_ANGELES prefix match does not
		// pick them up.
		case HOLLYWOOD_1:
			map = new HollywoodLevel1();
			break;
		case HOLLYWOOD_2:
			map = new HollywoodLevel2();
			break;
		case HOLLYWOOD_3:
			map = new HollywoodLevel3();
			break;
		case HOLLYWOOD_4:
			map = new HollywoodLevel4();
			break;
		case HOLLYWOOD_5:
			map = new HollywoodLevel5();
			break;
		case HOLLYWOOD_6:
			map = new HollywoodLevel6();
			break;
		case HOLLYWOOD_7:
			map = new HollywoodLevel7();
			break;
		case HOLLYWOOD_8:
			map = new HollywoodLevel8();
			break;
		case HOLLYWOOD_9:
			map = new HollywoodLevel9();
			break;
		case HOLLYWOOD_10:
			map = new HollywoodLevel10();
			break;

		case LAS_VEGAS_1:
			map = new LasVegasLevel1();
			break;
		case LAS_VEGAS_2:
			map = new LasVegasLevel2();
			break;
		case LAS_VEGAS_3:
			map = new LasVegasLevel3();
			break;
		case LAS_VEGAS_4:
			map = new LasVegasLevel4();
			break;
		case LAS_VEGAS_5:
			map = new LasVegasLevel5();
			break;
		case LAS_VEGAS_6:
			map = new LasVegasLevel6();
			break;
		case LAS_VEGAS_7:
			map = new LasVegasLevel7();
			break;
		case LAS_VEGAS_8:
			map = new LasVegasLevel8();
			break;
		case LAS_VEGAS_9:
			map = new LasVegasLevel9();
			break;
		case LAS_VEGAS_10:
			map = new LasVegasLevel10();
			break;

		// MAIN_MENU is the only case here without a city prefix; it maps to MainMenuMap, so the
		// menu map is built through the same factory call as the game levels.
		case MAIN_MENU:
			map = new MainMenuMap();
			break;

		// Reached for any MapLevels constant not listed above; no map is built and nothing more is
		// logged, leaving map null.
		default:
			break;
		}

		// Callers must check for null before using the result, since the default branch returns it
		// without raising an error.
		return map;
	}
}
