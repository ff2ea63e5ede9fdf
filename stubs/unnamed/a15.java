package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the Firestore SQLite schema helper: the database it changes (a). */
public class a15 {
    public final SQLiteDatabase a;

    public a15(SQLiteDatabase database) {
        this.a = database;
    }
}
