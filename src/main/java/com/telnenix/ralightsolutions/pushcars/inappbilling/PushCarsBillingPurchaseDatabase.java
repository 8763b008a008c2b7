package com.telnenix.ralightsolutions.pushcars.inappbilling;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingConsts.PurchaseState;

/**
 * The purchases the Market reported: every order in "history" (_id = order id), and per product the
 * number of orders in state PURCHASED in "purchased" (_id = product id, quantity).
 * A closed database opens again on its next use.
 */
public class PushCarsBillingPurchaseDatabase {
	private static final String DATABASE_NAME = "purchase.db";
	private static final int DATABASE_VERSION = 1;
	private static final String HISTORY = "history";
	private static final String PURCHASED = "purchased";
	public static final String PRODUCT_ID = "_id";
	public static final String QUANTITY = "quantity";

	private final SQLiteOpenHelper mHelper;

	public PushCarsBillingPurchaseDatabase(Context context) {
		mHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + HISTORY + " (_id TEXT PRIMARY KEY, state INTEGER, productId TEXT,"
						+ " developerPayload TEXT, purchaseTime INTEGER)");
				db.execSQL("CREATE TABLE " + PURCHASED + " (" + PRODUCT_ID + " TEXT PRIMARY KEY, " + QUANTITY + " INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** Rows (_id = product id, quantity) of every product owned at least once. */
	public Cursor queryAllPurchasedItems() {
		return mHelper.getReadableDatabase().query(PURCHASED, new String[] { PRODUCT_ID, QUANTITY },
				null, null, null, null, null);
	}

	/** Records an order's state and returns how many purchased orders of the product there now are. */
	public synchronized int updatePurchase(String orderId, String productId, PurchaseState state,
			long purchaseTime, String developerPayload) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues order = new ContentValues();
			order.put("_id", orderId);
			order.put("state", state.ordinal());
			order.put("productId", productId);
			order.put("developerPayload", developerPayload);
			order.put("purchaseTime", purchaseTime);
			db.insertWithOnConflict(HISTORY, null, order, SQLiteDatabase.CONFLICT_REPLACE);

			int quantity;
			try (Cursor c = db.query(HISTORY, new String[] { "_id" }, "productId = ? AND state = ?",
					new String[] { productId, Integer.toString(PurchaseState.PURCHASED.ordinal()) },
					null, null, null)) {
				quantity = c.getCount();
			}
			if (quantity == 0) {
				db.delete(PURCHASED, PRODUCT_ID + " = ?", new String[] { productId });
			} else {
				ContentValues item = new ContentValues();
				item.put(PRODUCT_ID, productId);
				item.put(QUANTITY, quantity);
				db.insertWithOnConflict(PURCHASED, null, item, SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
			return quantity;
		} finally {
			db.endTransaction();
		}
	}

	public void close() {
		mHelper.close();
	}
}
