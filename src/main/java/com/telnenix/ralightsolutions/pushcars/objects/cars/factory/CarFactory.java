/*
 * Turns a car type into a newly built car of the matching subclass, handing the map number to its
 * constructor. A type with no matching case leaves the result null, and a null type makes the enum
 * switch throw a NullPointerException.
 */
package com.telnenix.ralightsolutions.pushcars.objects.cars.factory;

import com.telnenix.ralightsolutions.pushcars.objects.cars.BullyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CableCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.FuriosoCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.HannibalCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.KytttCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.LambyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.NippyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.SixteenCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.SparkyCar;

public class CarFactory {
	public static Car CreateCarInstance(CarTypes carType, int carNumberInMap) {
		Car result = null;

		// Each case builds exactly one class and breaks. There is no default, so any unlisted type
		// returns null and callers must check for it.
		switch (carType) {
			case BULLY:
				result = new BullyCar(carNumberInMap);
				break;
			case CABLE:
				result = new CableCar(carNumberInMap);
				break;
			case FURIOSO:
				result = new FuriosoCar(carNumberInMap);
				break;
			case HANNIBAL:
				result = new HannibalCar(carNumberInMap);
				break;
			case KYTTT:
				result = new KytttCar(carNumberInMap);
				break;
			case LAMBY:
				result = new LambyCar(carNumberInMap);
				break;
			case NIPPY:
				result = new NippyCar(carNumberInMap);
				break;
			case SIXTEEN:
				result = new SixteenCar(carNumberInMap);
				break;
			case SPARKY:
				result = new SparkyCar(carNumberInMap);
				break;
		}
		
		return result;
	}
}
