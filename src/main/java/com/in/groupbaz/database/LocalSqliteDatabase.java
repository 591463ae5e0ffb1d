/*
 * Keeps a small on-device SQLite store with two single-column text tables, one of recent search
 * strings and one of notification titles. getInstance builds one shared helper on the application
 * context. SQLiteOpenHelper then calls onCreate on the first open and onUpgrade when the version
 * constant rises. Each read or write method opens the database and runs one statement; all but the
 * existence check close the connection before returning. Saving a search first runs the existence
 * check, so a given text is stored at most once.
 */
package com.in.groupbaz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class LocalSqliteDatabase extends SQLiteOpenHelper {
    /**
     * Set lazily by getInstance and then shared by every caller that goes through it.
     */
    private static LocalSqliteDatabase databaseInstance;
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which drops both tables and every
     * row in them.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "product_search";
    private static final String DATABASE_TABLE = "recent_search_product";
    private static final String NOTIFICATION_TABLE = "notification_list";

    /**
     * Synchronized so two threads calling at once cannot each build a helper. The static field
     * holds the application context rather than the context passed in.
     */
    public static synchronized LocalSqliteDatabase getInstance(Context context) {
        if (databaseInstance == null) {
            databaseInstance = new LocalSqliteDatabase(context.getApplicationContext());
        }
        return databaseInstance;
    }

    /**
     * The constructor is public, so helpers can also be made outside getInstance; all of them use
     * the same database file name.
     */
    public LocalSqliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column 0 is the auto-increment id and column 1 is the text, which is why the list
        // methods read getString(1).
        String CREATE_TABLE = "CREATE TABLE " + DATABASE_TABLE + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "recent_search_text" + " TEXT" + ")";
        db.execSQL(CREATE_TABLE);
        String CREATE_TABLE_NOTIFICATION = "CREATE TABLE " + NOTIFICATION_TABLE + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "notification_title" + " TEXT" + ")";
        db.execSQL(CREATE_TABLE_NOTIFICATION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all saved searches and notifications and then rebuilds both
        // tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION_TABLE);
        onCreate(db);
    }

    ///////////////////////// Save the Search Product /////////////////////

    public void saveSearchProduct(String searchData) {
        // A count of zero means no row holds exactly this text, so a repeated search is skipped
        // rather than stored twice.
        int count = checkExistingSearchText(searchData);
        if (count == 0) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("recent_search_text", searchData);
            db.insert(DATABASE_TABLE, null, values);
            // Inserting Row
            db.close(); // Closing database connection
        }
    }


    ///////////////////////// get Recent Search Data /////////////////////

    public ArrayList<String> getRecentSearchProduct() {
        ArrayList<String> getSearchList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // No ORDER BY is given, so rows come back in whatever order SQLite returns. Only column 1
        // is kept, and an empty table yields an empty list.
        Cursor cursor = db.rawQuery("Select * from " + DATABASE_TABLE, null);
        if (cursor.moveToFirst()) {
            do {
                getSearchList.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return getSearchList;
    }

    ///////////////////////// delete a particular recent search data /////////////////////

    public void deleteRecentSearchProduct(String searchtext) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The text is bound as a parameter. Every row whose text matches exactly is removed, and
        // if nothing matches, nothing is removed.
        db.delete(DATABASE_TABLE, "recent_search_text=?", new String[]{searchtext});
        db.close();
    }

    ///////////////////////// Check the existing data in search table /////////////////////

    public int checkExistingSearchText(String searchtext) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the number of rows with exactly this text. Because saveSearchProduct checks
        // first, this is 0 or 1 for rows it wrote.
        Cursor cursor = db.query(DATABASE_TABLE, new String[]{"recent_search_text"}, "recent_search_text=?", new String[]{searchtext}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Unlike saveSearchProduct there is no duplicate check, so the same title can be stored many
     * times.
     */
    public void saveNotificationData(String notificationData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("notification_title", notificationData); //title Name
        db.insert(NOTIFICATION_TABLE, null, values);
        // Inserting Row
        db.close(); // Closing database connection
    }


    /**
     * Reads every title into a list only to return its size, so the result is the row count. For
     * example, three saved titles give 3 and an empty table gives 0.
     */
    public int getNotificationList() {
        ArrayList<String> notificationList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + NOTIFICATION_TABLE, null);
        if (cursor.moveToFirst()) {
            do {
                notificationList.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notificationList.size();
    }

    public void deleteNotificationList() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table. In SQLite a DELETE does not reset the
        // AUTOINCREMENT counter, so new ids keep rising.
        db.execSQL("delete from " + NOTIFICATION_TABLE);
        db.close();

    }
}
