/*
 * Wraps one SQLite database, named by Data_Base, that holds a single drug table of text columns.
 * onCreate builds the table from Data_Base's create statement, and onUpgrade drops and recreates
 * it, so a version change discards every stored row. Callers insert one row at a time, read all
 * rows through a cursor, or clear the table.
 */
package com.norranex.drugspricelistkeralaoffline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBase_Helper extends SQLiteOpenHelper {

    SQLiteDatabase db;
    int no;
    public DataBase_Helper(Context context) {
        super(context, Data_Base.DATABASE_NAME, null, Data_Base.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Data_Base.Create_Table_DRUGTABLE);
        Log.d("Dealers Table Created", " " + Data_Base.Create_Table_DRUGTABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + Data_Base.DRUGTABLE);
        onCreate(db);
    }

    public void insertDrugsTABLE(String name,String unit ,String strength, String price,String date) {
        // Each insert fetches the writable database itself, and SQLiteOpenHelper keeps that
        // connection open until close().
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues valuesT = new ContentValues();
        valuesT.put(Data_Base.NAME, name);
        valuesT.put(Data_Base.UNIT, unit);
        valuesT.put(Data_Base.STRNGTH, strength);
        valuesT.put(Data_Base.PRICE, price);
        valuesT.put(Data_Base.DATE, date);

        db.insert(Data_Base.DRUGTABLE, null, valuesT);


    }

    public Cursor getDatasfromDrugsTABLE() {

        SQLiteDatabase db = this.getReadableDatabase();
        // Selects all columns with no filter or order, so they come back in create-statement
        // order: name, price, strength, init, date. Launch.getFromTable reads them by these
        // indexes, and the caller must close the cursor.
        Cursor cursor = db.query(Data_Base.DRUGTABLE, null, null, null, null, null, null);
        return cursor;

    }

    public void deletDatasfromDrugsTABLE(){
        SQLiteDatabase db = this.getReadableDatabase();
        // A null where clause deletes every row.
        db.delete(Data_Base.DRUGTABLE,null,null);
        Log.d("deletDatasfromDrugsTABLE()","Elements Deleted");

    }

}
