package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Cloud Firestore's CollectionReference: the documents directly under one path of
 * the in-memory store.
 */
public class CollectionReference {

    final FirebaseFirestore db;
    final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentRef document(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be empty.");
        }
        return new DocumentRef(db, path + "/" + id);
    }

    /** All documents of the collection, by id. */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.post(() -> new QuerySnapshot(
                ViewSnapshot.between(path, DocumentSet.EMPTY, db.children(path)), db));
    }

    /** Reports the collection now and after every change to it, on the main thread. */
    public ListenerRegistration addSnapshotListener(SnapshotListener<QuerySnapshot> listener) {
        return db.watch(path, true, FirebaseFirestore.MAIN, listener);
    }
}
