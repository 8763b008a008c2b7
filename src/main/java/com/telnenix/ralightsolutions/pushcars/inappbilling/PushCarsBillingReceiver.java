/*
 * Turns each Market billing broadcast into a call into the billing classes. A RESPONSE_CODE
 * broadcast goes by request id to PushCarsBillingService, which looks up the pending request. A
 * PURCHASE_STATE_CHANGED broadcast goes to PushCarsBillingResponseHandler.purchaseResponse. Any
 * other action is ignored.
 */
package com.telnenix.ralightsolutions.pushcars.inappbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnenix.ralightsolutions.pushcars.PushCarsBillingService;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.PurchaseState;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.ResponseCode;

/** Declared in the manifest: takes the Market's broadcasts to the project's billing classes. */
public class PushCarsBillingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PushCarsBillingConsts.ACTION_RESPONSE_CODE.equals(action)) {
			// A missing request id reads as -1, which send never stores, so no request is found
			// and nothing happens. A missing code reads as RESULT_ERROR's position.
			PushCarsBillingService.responseCodeReceived(intent.getLongExtra(PushCarsBillingConsts.INAPP_REQUEST_ID, -1),
					ResponseCode.valueOf(intent.getIntExtra(PushCarsBillingConsts.INAPP_RESPONSE_CODE,
							ResponseCode.RESULT_ERROR.ordinal())));
		} else if (PushCarsBillingConsts.ACTION_PURCHASE_STATE_CHANGED.equals(action)) {
			// A missing or out-of-range state reads as -1, which PurchaseState.valueOf turns into
			// CANCELED. A missing item id makes purchaseResponse return without storing anything.
			PushCarsBillingResponseHandler.purchaseResponse(context,
					PurchaseState.valueOf(intent.getIntExtra(PushCarsBillingConsts.INAPP_PURCHASE_STATE, -1)),
					intent.getStringExtra(PushCarsBillingConsts.INAPP_ITEM_ID),
					intent.getStringExtra(PushCarsBillingConsts.INAPP_ORDER_ID),
					intent.getLongExtra(PushCarsBillingConsts.INAPP_PURCHASE_TIME, 0),
					intent.getStringExtra(PushCarsBillingConsts.INAPP_DEVELOPER_PAYLOAD));
		}
	}
}
