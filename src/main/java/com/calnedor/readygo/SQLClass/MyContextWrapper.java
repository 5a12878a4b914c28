package com.calnedor.readygo.SQLClass;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * Keeps databases in the folder dirName on the external storage instead of the app's private
 * folder, so that the database file can be zipped and uploaded.
 */
public class MyContextWrapper extends ContextWrapper {

    private String mDirName;

    public MyContextWrapper(Context base, String dirName) {
        super(base);
        mDirName = dirName;
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
