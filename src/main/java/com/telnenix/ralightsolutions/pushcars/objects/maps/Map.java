package com.telnenix.ralightsolutions.pushcars.objects.maps;

import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.cocos2d.types.CGPoint;

/**
 * 
 * Abstract class for a game play map
 * 
 */
public abstract class Map {
	protected String name;
	protected CGPoint location;
	protected float width;
	protected float height;
	protected float rotation;
	int number_objects;
	int texture;
	
	boolean is_night;
	boolean is_raining;

	protected ArrayList<ObjectGame> objects;
	MapLevels mapLevel;
	AllCities city;
	int guid;
	
	/**
	 * Static, so it is shared by every Map instance. It is keyed by car number in the map and
	 * holds directions for one level at a time.
	 */
	private static Hashtable<Integer, Integer> directionsCache = new Hashtable<Integer, Integer>();
	private static Hashtable<Integer, Integer> directionsSignalCache = new Hashtable<Integer, Integer>();

	/**
	 * Names the level whose directions the car cache currently holds; null until the first lookup.
	 */
	private static String cacheForLevel = null;
	private static String cacheSignalForLevel = null;

	// * Constructors * 

	/**
	 * Initializes a new instance of the <see cref="Map"/> class.
	 *            
	 * @param mapLevel
	 *            The map level.
	 * @param city
	 *            The city.
	 */
	protected Map(MapLevels mapLevel, AllCities city) {
		this.mapLevel = mapLevel;
		this.city = city;
	}
	
	// * Properties * 
	
	/**
	 * Gets the map level.
	 *         <value>
	 *         The map level.
	 *         </value>
	 */
	public MapLevels getMapLevel() {
		return this.mapLevel;
	}
	
	public int getGuid() { 
		return guid;
	}
	

	/**
	 * Gets the city.
	 *         <value>
	 *         The city.
	 *         </value>
	 */
	public AllCities getCity() {
		return this.city;
	}
	
	public int getTexture() {
		return texture;
	}
	
	/**
	 * Gets the name.
	 *         <value>
	 *         The name.
	 *         </value>
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the location.
	 *         <value>
	 *         The location.
	 *         </value>
	 */
	public CGPoint getLocation() {
		return location;
	}
	
	/**
	 * Gets the width.
	 *         <value>
	 *         The width.
	 *         </value>
	 */
	public float getWidth() {
		return width;
	}
	public void setWidth(float width) {		
		this.width = width;
	}
	
	/**
	 * Gets the height.
	 *         <value>
	 *         The height.
	 *         </value>
	 */
	public float getHeight() {
		return height;
	}
	public void setHeight(float height){
		this.height=height;
	}
	
	/**
	 * Gets the rotation.
	 *         <value>
	 *         The rotation.
	 *         </value>
	 */
	public float getRotation() {
		return rotation;
	}
	
	/**
	 * Gets the objects.
	 *         <value>
	 *         The objects.
	 *         </value>
	 */
	public ArrayList<ObjectGame> getObjects(){ 
		return objects;
	}
	
	protected void setObjects(ArrayList<ObjectGame> ObjectsGame) {
		this.objects = ObjectsGame;
	}
	
	public boolean getIsRaining() {
		return is_raining;
	}
	public void setIs_raining(boolean is_raining) {
		this.is_raining = is_raining;
	}
	public boolean getIsNight() {
		return is_night;
	}
	public void setIs_night(boolean is_night) {
		this.is_night = is_night;
	}
	
	/**
	 * Gets the number objects.
	 *         <value>
	 *         The number objects.
	 *         </value>
	 */
	public int getNumberOfObjects() {
		return number_objects;
	}
	
	protected void setNumberOfObjects(int num) {		
		this.number_objects = num;
	}
	
	public abstract int getNumberOfObjectsToFinishMap();
	
	public abstract MapLevels getNextMapLevel();
	
	public abstract int getPublicMapLevelNumber();
	
	public abstract String getLevelTitle();
	
	// * Methods * 

	public ObjectGame getObjectWithSpriteTag(int tag){
		// Returns the first object whose sprite carries the tag, or null if none match. Objects
		// without a sprite are skipped.
		ObjectGame object = null;
		Iterator<ObjectGame> iter = this.getObjects().iterator();
		while(iter.hasNext()) {
			ObjectGame currentObject = (ObjectGame)iter.next();
			
			if (currentObject.getSprite() != null && currentObject.getSprite().getTag() == tag)
			{

				object = currentObject;
				break;
			}
		}
		
		return object;
	}

	/**
	 * Gets the direction for car.
	 * @param carNumberInMap
	 *            The car number in the map.
	 * @param defaultDirection
	 *            The direction used when none is cached for this level.
	 * @return The direction for a car with given number followed on the map.
	 */
	public int getCarDirection(int carNumberInMap, int defaultDirection)
	{
		int direction = defaultDirection;
		
		
		// != compares references. This stays stable only because MapLevels keeps the default
		// toString, which returns the same name string each call.
		if (cacheForLevel != this.mapLevel.toString())
		{
			cacheForLevel = this.mapLevel.toString();
			// Switching level drops every cached direction, so the defaults passed in apply again.
			directionsCache.clear();
		}
		
		else
		{
			if (directionsCache.containsKey(carNumberInMap))
			{
				direction = directionsCache.get(carNumberInMap);
			}
		}
		// The default is stored even on the first call, so later calls keep it. For example, car 3
		// first asked with 90 stores 90; after setCarNewDirection(car, 180), getCarDirection(3,
		// 90) returns 180.
		directionsCache.put(carNumberInMap, direction);
		
		return direction;
	}
	
	public int getSignalDirection(int signalNumberInMap, int defaultDirection)
	{
		int direction = defaultDirection;
		
		
		// Same level-switch rule as the car cache, tracked separately for signals.
		if (cacheSignalForLevel != this.mapLevel.toString())
		{
			cacheSignalForLevel = this.mapLevel.toString();
			directionsSignalCache.clear();
		}
		
		else
		{
			if (directionsSignalCache.containsKey(signalNumberInMap))
			{
				direction = directionsSignalCache.get(signalNumberInMap);
			}
		}
		directionsSignalCache.put(signalNumberInMap, direction);
		
		return direction;
	}
	/**
	 * Sets the new direction for car.
	 *                
	 * @param car
	 *            The car.
	 * @param direction
	 *            The new direction.
	 */
	public static void setCarNewDirection(Car car, int direction)
	{
		boolean direction_located = false;
		// A direction is stored only if it appears in the car's available rotations. Otherwise, or
		// when the list is empty, the call does nothing.
		for(int i=0; i<=car.getAvailableRotations().size()-1; i++)
		{
			if (car.getAvailableRotations().get(i) == direction)
			{
				direction_located = true;				
			}
		}
		
		if (direction_located == true)
			directionsCache.put(car.getCarNumberInMap(), direction);
	}
	
	// sets the new direction for signal
	public static void setSignalNewDirection(int signalNumberInMap, int direction)
	{
		// Unlike cars, signal directions are stored without any check against allowed values.
		directionsSignalCache.put(signalNumberInMap, direction);
	}
	
	public static void clearDirectionsCache() {
		// cacheForLevel is left unchanged, so the next lookup on the same level stores fresh
		// defaults.
		directionsCache.clear();
	}
	
	public static void clearSignalDirectionsCache() {
		directionsSignalCache.clear();
	}
	
}
