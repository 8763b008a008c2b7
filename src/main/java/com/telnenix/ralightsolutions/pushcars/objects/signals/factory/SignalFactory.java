/*
 * Turns a signal type and its index in the map into a new signal object. Only DIRECTIONS builds an
 * instance, a DirectionSignal. For CROSSING the method returns null, so callers must handle a null
 * result.
 */
package com.telnenix.ralightsolutions.pushcars.objects.signals.factory;

import com.telnenix.ralightsolutions.pushcars.objects.signals.DirectionSignal;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.signals.SignalTypes;

public class SignalFactory
{
	public static Signal CreateSignalInstance(SignalTypes type , int signalNumberInMap)
    {
		Signal sIS = null;
		switch(type)
		{
		case DIRECTIONS:
			sIS = new DirectionSignal(signalNumberInMap);
			break;
		case CROSSING:
			break;
		
		}
		return sIS;
    }  
}
