package com.telnenix.ralightsolutions.pushcars.objects.signals;

/**
 * Kinds of signal that `SignalFactory` can be asked to create.
 */
public enum SignalTypes
{
	DIRECTIONS,
	CROSSING
}
