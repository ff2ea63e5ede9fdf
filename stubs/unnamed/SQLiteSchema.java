package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the Firestore SQLite schema helper: the database it changes. */
public class SQLiteSchema {
    public final SQLiteDatabase db;

    public SQLiteSchema(SQLiteDatabase db) {
        this.db = db;
    }
}
