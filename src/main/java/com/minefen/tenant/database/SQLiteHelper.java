/*
 * Creates and opens the SQLite file landlord.db at version 1, whose alldata table holds an id, a
 * url and a data text for each row.
 */
package com.minefen.tenant.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 存放数据库的信息：名字，版本号等。
 * 
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    /** 数据库名字 */
    private static final String DB_NAME = "landlord.db";

    /** 数据库表名字 */
    public static final String TABLE_NAME = "alldata";

    /** 数据库版本号 */
    private static final int version = 1;

    public SQLiteHelper(Context context) {

        // A null cursor factory selects the default cursors, and onCreate runs only when the
        // database file does not exist yet.
        super(context, DB_NAME, null, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Columns are created in the order id, url, data, and AllDataDao.selectData relies on this
        // by reading data at index 2 of a select *.
        String sql = "create table alldata(id int identity(1,1) PRIMARY KEY,url TEXT,data TEXT)";

        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
