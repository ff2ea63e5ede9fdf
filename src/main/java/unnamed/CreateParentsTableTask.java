/*
 * Creates the collection_parents table through helper.db, with the pair of collection_id and
 * parent as its primary key, so each pair is stored once.
 */
package unnamed;

public final class CreateParentsTableTask implements Runnable {

    public final SQLiteSchema helper;

    public CreateParentsTableTask(SQLiteSchema helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.db.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))");
    }
}
