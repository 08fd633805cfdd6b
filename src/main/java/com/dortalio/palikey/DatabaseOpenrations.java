/*
 * Ships a prebuilt SQLite file in the app assets and queries it for word lookups. copyDatabase
 * writes the asset to a fixed path under the app data directory only when no file is there yet,
 * and deletes the target if an I/O error occurs. openDatabase then opens that file read-write into
 * mDatabase. test1 and GetData read rows from the index_pali_english table through mDatabase, so
 * both need openDatabase to have found the file first. closeDatabase releases it.
 */
package com.dortalio.palikey;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseOpenrations extends SQLiteOpenHelper
{

    public static final int database_version = 1;
    public String CREATE_QUERY = "CREATE TABLE " ;

    public DatabaseOpenrations(Context context)
    {
        // A null name makes the helper's own database in-memory, separate from the copied file.
        super(context,null,null,database_version);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sdb){


    }

    @Override
    public void onUpgrade(SQLiteDatabase sdb, int oldVersion, int newVersion) {

    }



    private Context mContext;
    private SQLiteDatabase mDatabase;



    public static final String DB_NAME = "tummodb4.db";
    public static final String DBLOCATION = "/data/data/"+"com.dortalio.palikey"+"/" + DB_NAME;


    /**
     * If the file is missing, mDatabase stays null, so copyDatabase must run first.
     */
    public void openDatabase() throws IOException
    {
        File file = new File(DBLOCATION);
        if (file.exists())
        {
            //the database exists, so open the database
            mDatabase = SQLiteDatabase.openDatabase(DBLOCATION,null,SQLiteDatabase.OPEN_READWRITE);
            Log.d("Database operations","Database create....");
        }
    }

    public void copyDatabase(Context context){
        File file = new File(DBLOCATION);
        boolean dbExist = file.exists();
        try {
            if (!dbExist) {
                try (InputStream mInput = context.getAssets().open(DB_NAME);
                     OutputStream mOutput = new FileOutputStream(DBLOCATION)) {
                    byte[] mBuffer = new byte[1024];
                    int mLength;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((mLength = mInput.read(mBuffer)) > 0) {
                        mOutput.write(mBuffer, 0, mLength);
                    }
                    mOutput.flush();
                }
            }

        }catch (IOException e){
            // A part-copied file would pass the exists check above from now on.
            e.printStackTrace();
            file.delete();
        }
    }

    public void closeDatabase(){
        if (mDatabase != null){
            mDatabase.close();
        }
    }

    public void test1() {

        try {
            openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Cursor c = mDatabase.rawQuery("SELECT * FROM index_pali_english WHERE word1 LIKE 'buddha%' LIMIT 5", null);
        String word = "";
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            // Index 1 is the table's second column, read as text.
            word = c.getString(1);

            Log.d("rows ", word + "");
        }
        c.close();

    }

    public List<Suggestion> GetData(String x) throws IOException {

        String word = "";
        List<Suggestion> suggestions = new ArrayList<Suggestion>();

        String sql = "SELECT * FROM index_pali_english WHERE word1 LIKE 'utth%'";
        Cursor c = mDatabase.rawQuery(sql, null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            word = c.getString(1);
            // Every matching row becomes a Suggestion with class code 1.
            suggestions.add(new Suggestion(1,word));
        }
        c.close();

        return suggestions;
    }

    public void QueryData(String sql){
        // This runs on the helper's in-memory database, where onCreate makes no tables.
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL(sql);
    }

}
