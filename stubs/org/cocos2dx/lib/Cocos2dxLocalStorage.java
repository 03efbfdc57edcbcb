// Stand-in for the Cocos2d-x engine's local storage: key/value pairs in the SQLite database and
// table named by init, so they last across launches.
package org.cocos2dx.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Every pair lives in the one static database and table that init sets, so getItem, setItem and
 * removeItem need init to have run first.
 */
public class Cocos2dxLocalStorage {
	private static SQLiteDatabase sDatabase;
	private static String sTableName;

	public static boolean init(String dbName, final String tableName) {
		Context context = Cocos2dxHelper.getActivity();
		sTableName = tableName;
		sDatabase = new SQLiteOpenHelper(context, dbName, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		sDatabase.execSQL("CREATE TABLE IF NOT EXISTS \"" + tableName + "\" (key TEXT PRIMARY KEY, value TEXT)");
		return true;
	}

	public static String getItem(String key) {
		Cursor cursor = sDatabase.rawQuery("SELECT value FROM \"" + sTableName + "\" WHERE key = ?", new String[]{key});
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public static void setItem(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		sDatabase.insertWithOnConflict(sTableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void removeItem(String key) {
		sDatabase.delete(sTableName, "key = ?", new String[]{key});
	}
}
