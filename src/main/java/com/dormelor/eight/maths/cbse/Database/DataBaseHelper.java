/*
 * Serves a prebuilt SQLite file instead of building a schema. createDataBase must run before the
 * first query, so that SQLiteOpenHelper finds the copied file under DB_NAME when
 * getReadableDatabase opens it. The empty onCreate and onUpgrade leave the copied tables as
 * shipped. Each query method opens a read cursor, maps every row into a model object in ID order,
 * and closes the cursor through try-with-resources.
 */
package com.dormelor.eight.maths.cbse.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dormelor.eight.maths.cbse.Model.Category_Details;
import com.dormelor.eight.maths.cbse.Model.Category_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the chapters (Category) and their exercises (SubCategory) from the database that ships
 * in the assets, copied into the app's database folder on first use.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * One name serves as both the asset copied from and the file under the database folder, so the
     * two must match.
     */
    private static final String DB_NAME = "maths8.db";

    private Context mContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    /**
     * Copies the bundled database into place unless it is already there.
     */
    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // An existing copy is kept even if the asset changes, so changes written into the copy
        // survive later calls.
        if (dbFile.exists()) {
            return;
        }
        // On a fresh install the database folder may not exist yet. If mkdirs cannot make it, for
        // example because a plain file has that name, the FileOutputStream below throws and the
        // catch runs.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A partial copy would pass the exists() check above on the next start.
            dbFile.delete();
            // Rethrown after cleanup so the caller learns the database is unusable rather than
            // querying an empty file.
            throw e;
        }
    }

    public ArrayList<Category_Model> getAllCategory() {
        ArrayList<Category_Model> list = new ArrayList<>();
        // ORDER BY ID fixes the order the chapter list shows; an empty table gives an empty list.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT ID, Name FROM Category ORDER BY ID", null)) {
            while (cursor.moveToNext()) {
                Category_Model category_model = new Category_Model();
                category_model.setID(cursor.getString(0));
                category_model.setName(cursor.getString(1));
                list.add(category_model);
            }
        }
        return list;
    }

    public ArrayList<Category_Details> getAllSubCategory(String id) {
        ArrayList<Category_Details> list = new ArrayList<>();
        // A null id returns an empty list before any query runs, since a null selection argument
        // cannot be bound as a string.
        if (id == null) {
            return list;
        }
        // The id is bound through the ? placeholder. For example, id "2" yields only the rows
        // whose CategoryID is 2, ordered by their own ID.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT ID, CategoryID, Exc_Name, FileName FROM SubCategory WHERE CategoryID = ? ORDER BY ID",
                new String[]{id})) {
            while (cursor.moveToNext()) {
                Category_Details category_details = new Category_Details();
                category_details.setID(cursor.getString(0));
                category_details.setCategoryID(cursor.getString(1));
                category_details.setExc_Name(cursor.getString(2));
                category_details.setFileName(cursor.getString(3));
                list.add(category_details);
            }
        }
        return list;
    }

    /**
     * Empty because the tables come from the copied file, not from code.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
