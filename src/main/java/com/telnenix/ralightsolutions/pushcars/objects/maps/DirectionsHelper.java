/*
 * Gathers a varargs list of direction codes into a new, mutable ArrayList.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps;

import java.util.ArrayList;

public class DirectionsHelper {
  /**
   * With no arguments the result is an empty list. Null elements are kept in order.
   */
  public static ArrayList<Integer> getDirections(Integer... variableArgs) {
    ArrayList<Integer> directions = new ArrayList<Integer>();
    for(Integer i : variableArgs)
      directions.add(i);
    return directions;
  }
}
