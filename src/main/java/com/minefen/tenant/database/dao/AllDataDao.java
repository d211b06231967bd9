/*
 * Stores one text value per url in the alldata table and reads it back. insertData uses isExsit on
 * the same open database to choose between updating an existing row and inserting a new one.
 * updateData only changes rows that already exist, and selectData returns the stored text or an
 * empty string. Each public method gets its own database from the helper and closes it before
 * returning.
 */
package com.minefen.tenant.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.minefen.tenant.database.SQLiteHelper;

/**
 * 按 url 缓存数据的访问类
 * 
 */
public class AllDataDao {

    private SQLiteHelper helper;

    public AllDataDao(Context context) {

        helper = new SQLiteHelper(context);
    }

    /**
     * 插入数据

     * 
     * @param alldataBean
     */
    public void insertData(AlldataBean alldataBean) {

        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The check runs on the database that is already open, so the lookup and the write both
        // finish before the single close below.
        if (isExsit(alldataBean.getUrl(), db)) {

            // 有就更新

            values.put("data", alldataBean.getData());

            // Only the data column is rewritten, and every row with this url is changed.
            db.update(SQLiteHelper.TABLE_NAME, values, "url=?", new String[] { alldataBean.getUrl() });

        } else {

            // 没有就创建插入

            values.put("url", alldataBean.getUrl());

            values.put("data", alldataBean.getData());

            db.insert(SQLiteHelper.TABLE_NAME, null, values);

        }

        db.close();

    }

    /**
     * 判断数据是否存在

     * 
     * @param url
     * @param db
     * @return
     */
    private boolean isExsit(String url, SQLiteDatabase db) {

        Cursor cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_NAME + " where url=?",
                        new String[] { url });

        // True when at least one row matches; the cursor is closed here, so only the boolean
        // leaves the method.
        boolean exists = cursor.moveToNext();

        cursor.close();

        return exists;

    }

    /**
     * 更新数据，针对于有的情况

     * 
     * @param alldataBean
     */
    public void updateData(AlldataBean alldataBean) {

        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("data", alldataBean.getData());

        // If no row has this url, nothing changes and no row is added; insertData is the method
        // that adds missing urls.
        db.update(SQLiteHelper.TABLE_NAME, values, "url=?", new String[] { alldataBean.getUrl() });

        db.close();

    }

    /**
     * 选择配置表中的数据

     * 
     * @param url
     * @return
     */
    public String selectData(String url) {

        // This stays the result when no row matches, for example the first lookup of a url.
        String data = "";

        SQLiteDatabase dbRead = helper.getReadableDatabase();

        Cursor cursor = dbRead.rawQuery("select * from " + SQLiteHelper.TABLE_NAME + " where url=?",
                        new String[] { url });

        if (cursor.moveToNext()) {

            // Only the first matching row is read, even when several rows share the url.
            data = cursor.getString(2);// 第三列为 data

        }

        if (cursor != null) {
            cursor.close();
        }

        dbRead.close();

        return data;

    }

}
