/*
 * Nine car kinds; each Car holds one, fixed at construction.
 */
package com.telnenix.ralightsolutions.pushcars.objects.cars;

public enum CarTypes 
{
	SPARKY,
	HANNIBAL,
	LAMBY,
	NIPPY,
	SIXTEEN,
	CABLE,
	FURIOSO,
	KYTTT,
	BULLY
}
