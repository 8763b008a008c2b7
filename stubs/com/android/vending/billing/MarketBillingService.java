/* Stand-in for the Android Market's in-app billing service (not on this machine; on a device it is
 * the Market app's bound service). Written from the project's own billing classes, which reach it with
 * connect(Context) and send each request as a Bundle; its later answers come, as the Market's did,
 * as broadcasts to the app's package, posted on the main Looper.
 * As it answers in an ordinary run: billing is supported; a purchase request is accepted (RESULT_OK)
 * and never completes (nothing is paid, so no purchase state changes); a restore finds nothing.
 * Only a test's own call changes that: reportPurchased(...) reports an item bought, and
 * failNextPurchaseRequest(...) makes the next purchase request answer an error.
 * Its record of purchases belongs to one application instance (a new one per test). */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MarketBillingService {
    public static final int RESULT_OK = 0, RESULT_SERVICE_UNAVAILABLE = 2, RESULT_DEVELOPER_ERROR = 5, RESULT_ERROR = 6;
    private static final int PURCHASED = 0;

    private static long lastId;                      // request and order ids, never reused
    private static Context device;                   // the application the state below belongs to
    private static final Map<String, String[]> purchased = new LinkedHashMap<>(); // productId -> {orderId, time}
    private static int nextPurchaseAnswer = RESULT_OK;

    private final Context app;

    private MarketBillingService(Context app) { this.app = app; }

    /** Binds the caller to the Market's billing service. */
    public static MarketBillingService connect(Context context) {
        return new MarketBillingService(context.getApplicationContext());
    }

    /** Takes one request (BILLING_REQUEST names it) and answers RESPONSE_CODE, plus REQUEST_ID when a
     *  RESPONSE_CODE broadcast for it follows. */
    public Bundle sendBillingRequest(Bundle request) {
        String method = request.getString("BILLING_REQUEST");
        Bundle answer = new Bundle();
        int code = RESULT_OK;
        synchronized (MarketBillingService.class) {
            state(app);
            if ("REQUEST_PURCHASE".equals(method)) {
                code = request.getString("ITEM_ID") == null ? RESULT_DEVELOPER_ERROR : nextPurchaseAnswer;
                nextPurchaseAnswer = RESULT_OK;
            } else if ("RESTORE_TRANSACTIONS".equals(method)) {
                for (Map.Entry<String, String[]> e : purchased.entrySet())
                    notifyPurchaseState(app, e.getValue()[0], e.getKey(), Long.parseLong(e.getValue()[1]));
            } else if (!"CHECK_BILLING_SUPPORTED".equals(method)) {
                code = RESULT_DEVELOPER_ERROR;
            }
            answer.putInt("RESPONSE_CODE", code);
            if (code == RESULT_OK && !"CHECK_BILLING_SUPPORTED".equals(method)) {
                long id = ++lastId;
                answer.putLong("REQUEST_ID", id);
                broadcast(app, new Intent("com.android.vending.billing.RESPONSE_CODE")
                        .putExtra("request_id", id).putExtra("response_code", RESULT_OK));
            }
        }
        return answer;
    }

    /** Test only: the Market reports productId bought and paid for (the purchase state change
     *  reaches the app on the main Looper). */
    public static synchronized void reportPurchased(Context context, String productId) {
        Context app = context.getApplicationContext();
        state(app);
        String[] order = {"order." + (++lastId), Long.toString(System.currentTimeMillis())};
        purchased.put(productId, order);
        notifyPurchaseState(app, order[0], productId, Long.parseLong(order[1]));
    }

    /** Test only: the next purchase request is answered with responseCode (e.g. RESULT_ERROR). */
    public static synchronized void failNextPurchaseRequest(Context context, int responseCode) {
        state(context.getApplicationContext());
        nextPurchaseAnswer = responseCode;
    }

    private static void state(Context app) {
        if (app != device) { device = app; purchased.clear(); nextPurchaseAnswer = RESULT_OK; }
    }

    private static void notifyPurchaseState(Context app, String orderId, String productId, long time) {
        broadcast(app, new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
                .putExtra("order_id", orderId).putExtra("item_id", productId)
                .putExtra("purchase_state", PURCHASED).putExtra("purchase_time", time));
    }

    private static void broadcast(final Context app, final Intent intent) {
        intent.setPackage(app.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }
}
