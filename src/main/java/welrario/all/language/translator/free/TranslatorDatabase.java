/*
 * Wraps one SQLite table, translator, of saved translations; each row holds two texts, their
 * language tags and a fav string. Callers must first call openReadable or openWritable, because
 * every query and change goes through the database field that these set. Each open builds a new
 * helper for MY_DATABASE at version 2, and close closes the latest one.
 */
package welrario.all.language.translator.free;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TranslatorDatabase {
    private DatabaseHelper dbHelper;
    private Context context;
    /**
     * Null until an open method runs, so a query before that throws NullPointerException.
     */
    private SQLiteDatabase database;

    public TranslatorDatabase(Context c) {
        context = c;
    }

    public Cursor queryAll() {
        return database.rawQuery("select * from translator", null);
    }


    /**
     * fav is bound as a parameter, so the value needs no quoting or escaping.
     */
    public Cursor queryByFavorite(String favorite) {
        String[] selectionArgs = {favorite};
        return database.rawQuery("select * from translator where fav = ? ", selectionArgs);

    }

    public void deleteById(int id) {
        // id is an int, so concatenating it gives a where clause such as _id=7 with no quoting.
        database.delete("translator", "_id=" + id, null);
    }

    public void updateFavorite(String strLang1, String strLang2, String tagLang1, String tagLang2, String fav) {
        // Every row matching all four texts and tags gets the new fav value; if no row matches,
        // nothing changes.
        String sql = "update translator set fav = ? where strlang1 = ? and strLang2 = ? and taglang1 = ? and taglang2 = ?";
        String[] bindArgs = {fav, strLang1, strLang2, tagLang1, tagLang2};
        database.execSQL(sql, bindArgs);

    }

    public long insertTranslation(String strLang1, String strLang2, String tagLang1, String tagLang2, String fav) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("strlang1", strLang1);
        contentValues.put("strlang2", strLang2);
        contentValues.put("taglang1", tagLang1);
        contentValues.put("taglang2", tagLang2);
        contentValues.put("fav", fav);

        // The table is UNIQUE on (strlang1, strlang2), so saving the same pair again removes the
        // old row and inserts a new one with a fresh _id; the call returns the new row id, or -1
        // on error.
        return database.insertWithOnConflict("translator", null, contentValues,
               SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void close() {
        dbHelper.close();
    }

    public TranslatorDatabase openReadable() {
        dbHelper = new DatabaseHelper(context, "MY_DATABASE", null, 2);
        database = dbHelper.getReadableDatabase();
        return this;
    }

    public TranslatorDatabase openWritable() {
        dbHelper = new DatabaseHelper(context, "MY_DATABASE", null, 2);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when MY_DATABASE does not exist yet; every data column is required.
            db.execSQL("create table translator (_id integer primary key autoincrement, "
                    + "strlang1 text not null , strlang2 text not null , taglang1 text not null, taglang2 text not null, fav text not null,"
                    + "UNIQUE ( strlang1, strlang2));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

}
