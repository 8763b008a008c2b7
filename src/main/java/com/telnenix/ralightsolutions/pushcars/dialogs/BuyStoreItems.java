/*
 * Store items; None matches no purchase case in BuyGameExtensionDialog.
 */
package com.telnenix.ralightsolutions.pushcars.dialogs;

public enum BuyStoreItems {
	None,
	Clues10Pack,
	AllMapsAndCars, 
	NoAdds,
	All90Levels
}
