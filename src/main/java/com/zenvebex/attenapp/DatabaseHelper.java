/*
 * Owns one SQLite table of subjects, where each row holds an autoincrement id plus subject,
 * attended, total and bunk stored as text. insertdata adds rows, the update methods change columns
 * of the row matching an id, deleteData removes a row, and getdata reads every row back as a
 * Datamodel. Callers parse the counts with Integer.parseInt, so each stored count must be a number
 * string.
 */
package com.zenvebex.attenapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
   public static String DATABASE="studentp.db";
    public static String TABLE="mytable";
    public static String ID="id";
    public static String SUBJECT="subject";
    public static String ATTENTED="attented";
    public static String TOTAL="total";
    public static String BUNK="bunk";


    String br;
    public DatabaseHelper(Context context) {
        // The database opens at version 1, and a higher number would make onUpgrade run.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    // This runs only when the database file is first created. The counts are TEXT columns, so SQL
    // compares them as strings.
    br="CREATE TABLE "+ TABLE + "("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            SUBJECT+" Text, "+ ATTENTED +" Text, "+ TOTAL +" Text, "+ BUNK +" Text"+");";
    sqLiteDatabase.execSQL(br);
    }
    /**
     * The returned cursor is still open, and the caller must close it.
     */
    public Cursor getAllData(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE,null);
        return cursor;
    }

    public void insertdata (String subject, String attented, String total, String bunk){
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(SUBJECT,subject);
        contentValues.put(ATTENTED,attented);
        contentValues.put(TOTAL,total);
        contentValues.put(BUNK,bunk);
        // insert returns the new row id, or -1 on failure, and that value is ignored here.
        db.insert(TABLE,null,contentValues);
    }
    public boolean updateDatasubject(String id,String att,String tot){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(ATTENTED,att);
        cv.put(TOTAL,tot);
        // The match is on id, so a row that shares its subject with another keeps its own counts.
        // The method returns true whatever update reports.
        db.update(TABLE,cv,ID+" = ?",new String[] { id});
        return true;
    }
    /**
     * Only total is set for the matching id, and true is returned whatever the update changed.
     */
    public boolean updateDataab(String id,String tot){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(TOTAL,tot);
        db.update(TABLE,cv,ID+" = ?",new String[] { id});
        return true;
    }
    public boolean updateDatab(String id,String bun){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(BUNK,bun);
        db.update(TABLE,cv,ID+" = ?",new String[] { id });
        return true;
    }
    public void deleteData (String id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting an id that does not exist removes nothing and raises no error.
        db.delete(TABLE, ID+" = ?",new String[] {id});
    }

    public List<Datamodel> getdata(){
        List<Datamodel> datalist = new ArrayList<>();
        SQLiteDatabase database= this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select * from "+TABLE +" ;",null);
        // Columns are found by name, so their order in the table does not matter, and
        // getColumnIndexOrThrow fails if a name is missing.
        while (cursor.moveToNext()) {
            Datamodel datamodel = new Datamodel();
            String subject = cursor.getString(cursor.getColumnIndexOrThrow("subject"));
            String attented = cursor.getString(cursor.getColumnIndexOrThrow("attented"));
            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));
            String bunk = cursor.getString(cursor.getColumnIndexOrThrow("bunk"));
            datamodel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            datamodel.setSubject(subject);
            datamodel.setAttented(attented);
            datamodel.setBunk(bunk);
            datamodel.setTotal(total);
            datalist.add(datamodel);
        }
        // The cursor is closed here before returning, and an empty table gives an empty list.
        cursor.close();
        return datalist;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The table is dropped with all its rows before it is recreated, so an upgrade loses every
        // saved count.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLE +" ;");
        onCreate(sqLiteDatabase);
    }
}
