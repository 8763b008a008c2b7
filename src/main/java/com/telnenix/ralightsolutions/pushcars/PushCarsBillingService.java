package com.telnenix.ralightsolutions.pushcars;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.MarketBillingService;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.ResponseCode;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's side of the Market's in-app billing: binds to the Market's billing service (again after
 * unbind, on the next request), sends it each request and hands every answer on to
 * PushCarsBillingResponseHandler. An accepted request's answer comes later in the Market's
 * RESPONSE_CODE broadcast, which PushCarsBillingReceiver passes to responseCodeReceived.
 */
public class PushCarsBillingService extends Service {

	/** A request to the Market; its answer is given to responseCodeReceived. */
	public abstract static class BillingRequest {
		private final String mMethod;

		BillingRequest(String method) {
			mMethod = method;
		}

		void addParams(Bundle request) {
		}

		void responseCodeReceived(ResponseCode responseCode) {
		}
	}

	public static class RequestPurchase extends BillingRequest {
		public final String mProductId;
		public final String mDeveloperPayload;

		public RequestPurchase(String productId, String developerPayload) {
			super(PushCarsBillingConsts.REQUEST_PURCHASE);
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}

		@Override
		void addParams(Bundle request) {
			request.putString(PushCarsBillingConsts.BILLING_REQUEST_ITEM_ID, mProductId);
			if (mDeveloperPayload != null) {
				request.putString(PushCarsBillingConsts.BILLING_REQUEST_DEVELOPER_PAYLOAD, mDeveloperPayload);
			}
		}

		@Override
		void responseCodeReceived(ResponseCode responseCode) {
			PushCarsBillingResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	public static class RestoreTransactions extends BillingRequest {
		public RestoreTransactions() {
			super(PushCarsBillingConsts.RESTORE_TRANSACTIONS);
		}

		@Override
		void responseCodeReceived(ResponseCode responseCode) {
			PushCarsBillingResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	/** Requests the Market accepted, by request id, until their RESPONSE_CODE broadcast arrives. */
	private static final Map<Long, BillingRequest> sSentRequests = new HashMap<Long, BillingRequest>();

	private Context mContext;
	private MarketBillingService mMarket;

	public PushCarsBillingService() {
	}

	public void setContext(Context context) {
		mContext = context;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Asks the Market; true if it supports billing. The observer is told too. */
	public Boolean checkBillingSupported() {
		Bundle answer = send(new BillingRequest(PushCarsBillingConsts.CHECK_BILLING_SUPPORTED) {});
		boolean supported = answer != null && ResponseCode.valueOf(answer.getInt(
				PushCarsBillingConsts.BILLING_RESPONSE_RESPONSE_CODE, -1)) == ResponseCode.RESULT_OK;
		PushCarsBillingResponseHandler.checkBillingSupportedResponse(supported);
		return supported;
	}

	/** True if the Market got the request; its answer reaches the observer's onRequestPurchaseResponse. */
	public boolean requestPurchase(String productId, String developerPayload) {
		return send(new RequestPurchase(productId, developerPayload)) != null;
	}

	public boolean restoreTransactions() {
		return send(new RestoreTransactions()) != null;
	}

	public void unbind() {
		mMarket = null;
	}

	/** The Market's answer to an accepted request (its RESPONSE_CODE broadcast). */
	public static void responseCodeReceived(long requestId, ResponseCode responseCode) {
		BillingRequest request;
		synchronized (sSentRequests) {
			request = sSentRequests.remove(requestId);
		}
		if (request != null) {
			request.responseCodeReceived(responseCode);
		}
	}

	/** Sends the request; null if the Market can't be reached. A refused request is answered at once. */
	private Bundle send(BillingRequest billingRequest) {
		if (mMarket == null && mContext != null) {
			mMarket = MarketBillingService.connect(mContext);
		}
		if (mMarket == null) {
			return null;
		}
		Bundle request = new Bundle();
		request.putString(PushCarsBillingConsts.BILLING_REQUEST_METHOD, billingRequest.mMethod);
		request.putInt(PushCarsBillingConsts.BILLING_REQUEST_API_VERSION, PushCarsBillingConsts.API_VERSION);
		request.putString(PushCarsBillingConsts.BILLING_REQUEST_PACKAGE_NAME, mContext.getPackageName());
		billingRequest.addParams(request);
		Bundle answer;
		synchronized (sSentRequests) {
			answer = mMarket.sendBillingRequest(request);
			if (answer == null) {
				return null;
			}
			long requestId = answer.getLong(PushCarsBillingConsts.BILLING_RESPONSE_REQUEST_ID, -1);
			if (requestId != -1) {
				sSentRequests.put(requestId, billingRequest);
			}
		}
		ResponseCode responseCode = ResponseCode.valueOf(answer.getInt(
				PushCarsBillingConsts.BILLING_RESPONSE_RESPONSE_CODE, -1));
		if (responseCode != ResponseCode.RESULT_OK) {
			billingRequest.responseCodeReceived(responseCode);
		}
		return answer;
	}
}
