/*
 * Sets up in-app billing for the game and turns purchases into unlocks through Acquisition. The
 * first getInstance builds the purchase database, a Handler, the purchase observer and the billing
 * service, and registers the observer with PushCarsBillingResponseHandler. It then reads
 * already-purchased items from the database and marks them. The inner observer reacts to billing
 * callbacks. When billing is supported, it asks once for a transaction restore, guarded by the
 * "db_initialized" preference. A successful restore re-reads the database, and purchase state
 * changes mark new acquisitions. close releases the database and the service.
 */
package com.telnenix.ralightsolutions.pushcars.inappbilling;

import android.database.Cursor;
import android.os.Handler;
import android.widget.Toast;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.PushCarsBillingService;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

public class InAppBillingWrapper {

	private static InAppBillingWrapper instance = null;
	
	private PushCarsBillingPurchaseDatabase inAppBillingPurchaseDatabase;
	private Handler inAppBillingHandler;
	private PushCarsBillingPurchaseObserver inAppBillingPurchaseObserver;
	private PushCarsBillingService inAppBillingService;
	
	private static String DebugTag = "InAppBillingWrapper";
	
	/**
	 * The order matters because initializeInAppPurchaseOwnedItems queries the database that
	 * initializeInAppBilling creates.
	 */
	private InAppBillingWrapper() {	
		initializeInAppBilling();
		initializeInAppPurchaseOwnedItems();
	}	
	
	public Boolean checkBillingSupported() {
		return inAppBillingService.checkBillingSupported();
	}
	
	public boolean requestPurchase(String itemId) {
		Logger.i(DebugTag, "Trying to purchase using inappbilling: "+itemId);
		// The purchase is requested with a null developer payload; the boolean result is passed
		// straight through.
		return inAppBillingService.requestPurchase(itemId, null);
	}
	
	public void close() {
		// Both objects closed here are the ones created in initializeInAppBilling.
		inAppBillingPurchaseDatabase.close();
		inAppBillingService.unbind();
	}	
	
	private void initializeInAppBilling() {
		inAppBillingPurchaseDatabase = new PushCarsBillingPurchaseDatabase(GameApplication.getGameApplicationContext());
		// new Handler() binds to the Looper of the current thread, so the first getInstance call
		// must happen on a thread that has one.
		inAppBillingHandler = new Handler();
		inAppBillingPurchaseObserver = new PushCarsInAppBillingPurchaseObserver(inAppBillingHandler);
		inAppBillingService = new PushCarsBillingService();
		inAppBillingService.setContext(GameApplication.getGameApplicationContext());
		// The observer is passed to PushCarsBillingResponseHandler.register, and the overridden
		// callbacks below belong to that observer.
		PushCarsBillingResponseHandler.register(inAppBillingPurchaseObserver);		
	}
	
	private void initializeInAppPurchaseOwnedItems() {
    	// Check from billing database if any product has been marked as purchased
    	Cursor cursor = null;
    	try {
	        cursor = inAppBillingPurchaseDatabase.queryAllPurchasedItems();
	        // A null cursor means nothing is marked; the finally block then has nothing to close.
	        if (cursor == null) {
	            return;
	        }
	
	        // getColumnIndexOrThrow throws if there is no "_id" column. The catch below logs it,
	        // and the loop then marks nothing.
	        int col = cursor.getColumnIndexOrThrow("_id");
	        while (cursor.moveToNext()) {
	            String productId = cursor.getString(col);
	            Logger.i(DebugTag, "Purchased product retrieved with id: " + productId);
	            // Only the map and no-ads products are marked when read back from the database.
	            // The clue pack id is handled only in onPurchaseStateChange.
	            if ("com.telnenix.ralightsolutions.pushcars.allmaps".equals(productId)) {
	            	Acquisition.getInstance().markAcquisitionAllMaps();
	            }
	            else
            	if ("com.telnenix.ralightsolutions.pushcars.all90maps".equals(productId)) {
	            	Acquisition.getInstance().markAcquisitionAll90Maps();
            	}
            	else
        		if ("com.telnenix.ralightsolutions.pushcars.noads".equals(productId)) {
            		Acquisition.getInstance().markAcquisitionNoAds();        		
            	}
	        }
    	}
    	catch (Exception ex) {
    		// Any exception is logged and swallowed, so construction finishes with whatever was
    		// marked before the failure.
    		Logger.e(DebugTag, "Exception loading ourchased items: " + ex.getMessage());
    	}
    	finally {
	        if (cursor != null) {
	            cursor.close();
	        }
    	}
	}	
	
	// Singleton pattern
	
	public static InAppBillingWrapper getInstance() {
		if (instance == null) {
			// Only this first call runs the constructor, and with it both initialization steps.
			instance = new InAppBillingWrapper();
		}
		return instance;		
	}
	
    private class PushCarsInAppBillingPurchaseObserver extends PushCarsBillingPurchaseObserver {
        public PushCarsInAppBillingPurchaseObserver(Handler handler) {
            // The game activity and the wrapper's Handler are passed to the base observer.
            super(GameApplication.getGameApplicationActivity(), handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            Logger.i(DebugTag, "supported: " + supported);
            if (supported) {
            	// A restore is requested only while the "db_initialized" flag is still false.
            	restoreDatabase();
                Logger.i(DebugTag, "InAppBilling is available");
            } 
            else {
            	Logger.i(DebugTag, "InAppBilling is NOT available");
            	// The Toast goes through runOnUiThread so it is shown on the UI thread, whichever
            	// thread delivers this callback.
            	GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
            		public void run()
            		{
            			Toast.makeText(GameApplication.getGameApplicationContext(), R.string.inapppurchase_unavailable, Toast.LENGTH_LONG).show();      				
            		}
            	});
            }
        }

        @Override
        public void onPurchaseStateChange(PushCarsBillingConsts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload) {
            Logger.i(DebugTag, "onPurchaseStateChange() itemId: "
                    + itemId + " " + purchaseState);
            // Only the PURCHASED state unlocks anything; every other state is just logged.
            if (purchaseState == PushCarsBillingConsts.PurchaseState.PURCHASED) {
                Logger.w(DebugTag, "Product " + itemId + " purchased");
                // Buying the clue pack marks a ten-clue acquisition in Acquisition instead of
                // calling CluesManager here.
                if ("com.telnenix.ralightsolutions.pushcars.clues".equals(itemId)) {
        			Acquisition.getInstance().markAcquisitionPack10Clues();
                }
                else
    			if ("com.telnenix.ralightsolutions.pushcars.allmaps".equals(itemId)) {
        			Acquisition.getInstance().markAcquisitionAllMaps();
    			}
                else
                if ("com.telnenix.ralightsolutions.pushcars.all90maps".equals(itemId)) {
        			Acquisition.getInstance().markAcquisitionAll90Maps();
                }
                else
    			if ("com.telnenix.ralightsolutions.pushcars.noads".equals(itemId)) {
        			Acquisition.getInstance().markAcquisitionNoAds();        			
    			}
            }
        }

        @Override
        public void onRequestPurchaseResponse(PushCarsBillingService.RequestPurchase request,
                PushCarsBillingConsts.ResponseCode responseCode) {
            Logger.i(DebugTag, request.mProductId + ": " + responseCode);
            // OK and user-cancel responses are only logged; any other code shows the error toast.
            if (responseCode == PushCarsBillingConsts.ResponseCode.RESULT_OK) {
                Logger.i(DebugTag, "purchase was successfully sent to server");
            } else if (responseCode == PushCarsBillingConsts.ResponseCode.RESULT_USER_CANCELED) {
                Logger.w(DebugTag, "user canceled purchase");
            } else {
                Logger.e(DebugTag, "purchase failed");
            	GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
            		public void run()
            		{
            			Toast.makeText(GameApplication.getGameApplicationContext(), R.string.inapppurchase_error, Toast.LENGTH_LONG).show();      				
            		}
            	});
            }
        }

        @Override
        public void onRestoreTransactionsResponse(PushCarsBillingService.RestoreTransactions request,
                PushCarsBillingConsts.ResponseCode responseCode) {
            if (responseCode == PushCarsBillingConsts.ResponseCode.RESULT_OK) {
                Logger.i(DebugTag, "completed RestoreTransactions request");
                
                // Remember that we completed the transaction restore so we don't keep asking
                PreferencesConfiguration.getInstance().writeBool("db_initialized", true);
            
                // Reading the database again marks the products that the restore brought back.
                initializeInAppPurchaseOwnedItems();
            } else {
                // The flag stays unset, so the next onBillingSupported(true) asks for a restore
                // again.
                Logger.e(DebugTag, "RestoreTransactions error: " + responseCode);
            }
        }
        
        private void restoreDatabase() {
            
            // A missing preference reads as false, so a fresh install always triggers one restore.
            boolean initialized =
                    PreferencesConfiguration.getInstance().readBool("db_initialized", false);
            if (!initialized) {
            	// This request repeats on each supported callback until a RESULT_OK restore
            	// response sets the flag.
            	inAppBillingService.restoreTransactions();
                Logger.i(DebugTag, "Restoring transactions");
            }
        }        
    }	
	
}
