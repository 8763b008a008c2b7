/*
 * Defines the callbacks that receive billing answers. PushCarsBillingResponseHandler passes each
 * answer to post, which queues a Runnable on the Handler given at construction. Subclasses
 * therefore get their callbacks on that Handler's thread, and get the Activity for any UI work.
 */
package com.telnenix.ralightsolutions.pushcars.inappbilling;

import android.app.Activity;
import android.os.Handler;

import com.telnenix.ralightsolutions.pushcars.PushCarsBillingService.RequestPurchase;
import com.telnenix.ralightsolutions.pushcars.PushCarsBillingService.RestoreTransactions;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.PurchaseState;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.ResponseCode;

/**
 * Told the Market's answers by PushCarsBillingResponseHandler; every callback runs on the Handler
 * given here.
 */
public abstract class PushCarsBillingPurchaseObserver {
	/**
	 * Kept for subclasses; nothing in this class reads it.
	 */
	protected final Activity mActivity;
	private final Handler mHandler;

	public PushCarsBillingPurchaseObserver(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	/**
	 * quantity is the count of this item's orders in state PURCHASED after the change was stored,
	 * as returned by the purchase database; it drops to 0 once none remain.
	 */
	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity,
			long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode);

	void post(Runnable callback) {
		mHandler.post(callback);
	}
}
