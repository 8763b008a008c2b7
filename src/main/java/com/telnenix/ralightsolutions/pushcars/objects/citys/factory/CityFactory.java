/*
 * Turns an AllCities value into a newly built City subclass through a single switch, so each call
 * returns a separate instance. Every city gets the same ccColor4B with all four components set to
 * zero. Values that have no case give null instead of throwing.
 */
package com.telnenix.ralightsolutions.pushcars.objects.citys.factory;

import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.ChicagoCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.MiamiCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.NewYorkCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.WashingtonCity;

import org.cocos2d.types.ccColor4B;

public class CityFactory {
  /**
   * Builds a new instance on every call and caches nothing, so two calls with the same value give
   * two different objects.
   */
  public static City CreateCityInstance(AllCities city){
    City cityInstance = null;

    // Switching on a null enum reference throws NullPointerException before any case runs, so null
    // never reaches the default branch.
    switch (city){
      case NEW_YORK:
        cityInstance = new NewYorkCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case WASHINGTON:
        cityInstance = new WashingtonCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case MIAMI:
        cityInstance = new MiamiCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case HOUSTON:
        cityInstance = new HoustonCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case CHICAGO:
        cityInstance = new ChicagoCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case SAN_FRANCISCO:
        cityInstance = new SanFranciscoCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case LOS_ANGELES:
        cityInstance = new LosAngelesCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case HOLLYWOOD:
        cityInstance = new HollywoodCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      case LAS_VEGAS:
        cityInstance = new LasVegasCity(ccColor4B.ccc4(0, 0, 0, 0));
        break;
      // Any AllCities constant not listed above ends up here, so callers must handle a null City.
      default:
        cityInstance = null;
        break;
    }
    return cityInstance;
  }
}
