package com.drareno.cangkuonline.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One shared connection to the local database. openDataBase and closeDataBase are counted, so
 * nested use (a screen opens the database and calls DataBaseMethod, which opens and closes it
 * again) keeps the outer SQLiteDatabase usable; the file is closed when the last user closes it.
 */
public class DataBaseManager {

    private static DataBaseManager instance;
    private final Context mAppContext;
    private final DataBaseHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;
    private int mOpenCounter;

    private DataBaseManager(Context context) {
        mAppContext = context.getApplicationContext();
        mDatabaseHelper = new DataBaseHelper(mAppContext);
    }

    public static synchronized DataBaseManager getInstance(Context context) {
        // The manager belongs to the application; a new application (a new process) gets its own.
        if (instance == null || instance.mAppContext != context.getApplicationContext()) {
            instance = new DataBaseManager(context);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDataBase() {
        mOpenCounter++;
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDataBase() {
        if (mOpenCounter > 0) {
            mOpenCounter--;
        }
        if (mOpenCounter == 0 && mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }
}
