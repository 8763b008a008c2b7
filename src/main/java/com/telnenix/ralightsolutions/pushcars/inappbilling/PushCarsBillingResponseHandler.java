/*
 * Gathers the calls made by PushCarsBillingService and PushCarsBillingReceiver. Order states go
 * into PushCarsBillingPurchaseDatabase before anyone is told. Each answer is then posted to
 * whichever observer is registered at that moment, kept in one static field guarded by the class
 * lock. An answer that arrives while no observer is registered is dropped, not queued for later.
 */
package com.telnenix.ralightsolutions.pushcars.inappbilling;

import android.content.Context;

import com.telnenix.ralightsolutions.pushcars.PushCarsBillingService.RequestPurchase;
import com.telnenix.ralightsolutions.pushcars.PushCarsBillingService.RestoreTransactions;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.PurchaseState;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.ResponseCode;

/**
 * Where every answer of the Market ends: purchase states are recorded in the purchase database,
 * then the registered observer (one at a time) is told on its Handler.
 */
public class PushCarsBillingResponseHandler {
	private static PushCarsBillingPurchaseObserver sObserver;

	public static synchronized void register(PushCarsBillingPurchaseObserver observer) {
		sObserver = observer;
	}

	/**
	 * Clears only when this observer is still the one registered, so a late unregister from an
	 * older observer cannot remove a newer one.
	 */
	public static synchronized void unregister(PushCarsBillingPurchaseObserver observer) {
		if (sObserver == observer) sObserver = null;
	}

	/**
	 * Read under the lock. Callers keep the result in a local, so the posted lambda calls the
	 * observer seen here even if another registers before it runs.
	 */
	private static synchronized PushCarsBillingPurchaseObserver observer() {
		return sObserver;
	}

	public static void checkBillingSupportedResponse(final boolean supported) {
		final PushCarsBillingPurchaseObserver observer = observer();
		if (observer != null) observer.post(() -> observer.onBillingSupported(supported));
	}

	public static void responseCodeReceived(final RequestPurchase request, final ResponseCode responseCode) {
		final PushCarsBillingPurchaseObserver observer = observer();
		if (observer != null) observer.post(() -> observer.onRequestPurchaseResponse(request, responseCode));
	}

	public static void responseCodeReceived(final RestoreTransactions request, final ResponseCode responseCode) {
		final PushCarsBillingPurchaseObserver observer = observer();
		if (observer != null) observer.post(() -> observer.onRestoreTransactionsResponse(request, responseCode));
	}

	/** The Market reports an order's state: record it, then tell the observer. */
	public static void purchaseResponse(Context context, final PurchaseState purchaseState, final String productId,
			String orderId, final long purchaseTime, final String developerPayload) {
		// Without a product id there is nothing to key the purchased row on, so nothing is stored
		// and the observer is not told.
		if (productId == null) return;
		// A fresh database object for each broadcast. The finally closes it even if the update
		// throws, in which case the observer is not told.
		PushCarsBillingPurchaseDatabase db = new PushCarsBillingPurchaseDatabase(context.getApplicationContext());
		final int quantity;
		try {
			// With no order id, a key is made from product and time, e.g. "car1" at 1000 gives
			// "car1.1000". A repeat of that pair replaces the history row rather than adding one.
			quantity = db.updatePurchase(orderId != null ? orderId : productId + "." + purchaseTime, productId,
					purchaseState, purchaseTime, developerPayload);
		} finally {
			db.close();
		}
		final PushCarsBillingPurchaseObserver observer = observer();
		if (observer != null) observer.post(() -> observer.onPurchaseStateChange(purchaseState, productId, quantity,
				purchaseTime, developerPayload));
	}
}
