/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: a local account
   with a point balance (0) and a list of purchased goods (empty); the store and offer wall sell nothing;
   display ads answer a plain View; featured apps and videos answer none. Answers come at once on the
   calling thread. Only a test's own call (the test* hooks) adds points or goods. */
package com.tapjoy;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;

public class TapjoyConnect {
    static final String CURRENCY = "Points";
    private static TapjoyConnect instance;
    private static int points, offersShown;
    private static final ArrayList<VGStoreItem> purchased = new ArrayList<>();
    private final Context context;
    private TapjoyEarnedPointsNotifier earnedNotifier;
    private TJCVirtualGoods.TapjoyDownloadListener storeListener;

    private TapjoyConnect(Context context) { this.context = context; }

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect(context);
    }

    /** Null until requestTapjoyConnect has run. */
    public static TapjoyConnect getTapjoyConnectInstance() { return instance; }

    public ArrayList<VGStoreItem> getPurchasedItems() {
        synchronized (purchased) { return new ArrayList<>(purchased); }
    }

    public void enableBannerAdAutoRefresh(boolean enable) {}

    public void getDisplayAd(TapjoyDisplayAdNotifier notifier) { notifier.getDisplayAdResponse(new View(context)); }

    public void getFeaturedApp(TapjoyFeaturedAppNotifier notifier) { notifier.getFeaturedAppResponseFailed("No featured app"); }

    public void getTapPoints(TapjoyNotifier notifier) { notifier.getUpdatePoints(CURRENCY, balance()); }

    public void initVideoAd(TapjoyVideoNotifier notifier) { notifier.videoError(2); }

    public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) { earnedNotifier = notifier; }

    public void setFeaturedAppDisplayCount(int count) {}

    public void setUserDefinedColor(int color) {}

    public void showFeaturedAppFullScreenAd() {}

    public void showOffers() { synchronized (TapjoyConnect.class) { offersShown++; } }

    /** The store sells nothing; the listener hears only of goods a test adds with testPurchaseItem. */
    public void showVirtualGoods(TJCVirtualGoods.TapjoyDownloadListener listener) { storeListener = listener; }

    public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
        int total;
        synchronized (TapjoyConnect.class) {
            if (amount < 0 || amount > points) total = -1;
            else total = points -= amount;
        }
        if (total < 0) notifier.getSpendPointsResponseFailed("Balance too low");
        else notifier.getSpendPointsResponse(CURRENCY, total);
    }

    private static synchronized int balance() { return points; }

    /** Test hook: the account earns points (told to the earned-points notifier). */
    public static void testAwardTapPoints(int amount) {
        synchronized (TapjoyConnect.class) { points += amount; }
        if (instance != null && instance.earnedNotifier != null) instance.earnedNotifier.earnedTapPoints(amount);
    }

    /** Test hook: the account owns a virtual good (told to an open store's download listener). */
    public static void testPurchaseItem(String vgStoreItemId, String name) {
        VGStoreItem item = new VGStoreItem(vgStoreItemId, name);
        synchronized (purchased) { purchased.add(item); }
        if (instance != null && instance.storeListener != null) instance.storeListener.onDownLoad(item);
    }

    /** Test hook: how many times the offer wall was opened. */
    public static synchronized int testOffersShown() { return offersShown; }

    /** Test hook: back to 0 points, no goods, the offer wall never opened. */
    public static void testReset() {
        synchronized (TapjoyConnect.class) { points = 0; offersShown = 0; }
        synchronized (purchased) { purchased.clear(); }
    }
}
