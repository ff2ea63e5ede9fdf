package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Stand-in for Cloud Firestore's DocumentReference: one document path of the in-memory store.
 */
public class DocumentRef {

    final FirebaseFirestore db;
    public final String key;

    DocumentRef(FirebaseFirestore db, String key) {
        this.db = db;
        this.key = key;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, key + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.post(() -> new DocumentSnapshot(db, key, db.read(key)));
    }

    /** Replaces the whole document with the POJO's fields. */
    public Task<Void> set(Object pojo) {
        return db.write(Collections.singletonList(new SetWrite(key, db.toData(pojo))));
    }

    /** Sets one field; fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        return db.write(Collections.singletonList(new UpdateWrite(key, field, db.gson.toJsonTree(value))));
    }

    public Task<Void> delete() {
        return db.write(Collections.singletonList(new DeleteWrite(key, WriteCondition.NONE)));
    }

    /**
     * Reports the document through the executor now and after every change to it. The store has
     * no metadata, so the options change nothing; activity scoping is not kept (callers pass null).
     */
    public ListenerRegistration listen(Executor executor, SnapshotQuery.Options options, Activity activity,
                                       SnapshotListener<DocumentSnapshot> listener) {
        return db.watch(key, false, executor, listener);
    }
}
