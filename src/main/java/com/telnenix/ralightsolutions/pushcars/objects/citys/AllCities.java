/*
 * Lists the playable cities, each with its own city class.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys;

public enum AllCities {
	NEW_YORK,
	WASHINGTON,
	MIAMI,
	HOUSTON,
	CHICAGO,
	SAN_FRANCISCO,
	LOS_ANGELES,
	HOLLYWOOD,
	LAS_VEGAS,
	HIDDEN_STREETS,
	EXTRA
}
