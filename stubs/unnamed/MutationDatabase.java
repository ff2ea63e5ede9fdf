package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the Firestore SQLite mutation store: its database. */
public class MutationDatabase {
    public final SQLiteDatabase db;

    public MutationDatabase(SQLiteDatabase db) {
        this.db = db;
    }
}
