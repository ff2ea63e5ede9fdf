/*
 * Each call handles one cursor row. It deletes the matching batch row through a compiled
 * statement, asserts that a row was deleted, then deletes the batch's document mutations.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Deletes a user's mutation batch, read from the first column of a cursor row,
 * together with its document mutations.
 */
public final class MutationBatchDeleter implements ValueConsumer {
    public final MutationDatabase store;
    public final String uid;

    public MutationBatchDeleter(final MutationDatabase store, final String uid) {
        this.store = store;
        this.uid = uid;
    }

    @Override
    public void apply(Object row) {
        int batchId = ((Cursor) row).getInt(0);
        try (SQLiteStatement statement = store.db.compileStatement("DELETE FROM mutations WHERE uid = ? AND batch_id = ?")) {
            statement.bindString(1, uid);
            statement.bindLong(2, batchId);
            // A zero update count means no row existed for this uid and batch id, and that count
            // is what hardAssert checks.
            Checks.hardAssert(statement.executeUpdateDelete() != 0, "Mutatiohn batch (%s, %d) did not exist",
                    new Object[]{uid, batchId});
        }
        // Runs after the try-with-resources block has closed the compiled statement, so the two
        // deletes never share it.
        store.db.execSQL("DELETE FROM document_mutations WHERE uid = ? AND batch_id = ?",
                new Object[]{uid, batchId});
    }
}
