package unnamed;

import com.google.gson.JsonObject;

/**
 * Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document of a query result, which
 * always exists.
 */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, String key, JsonObject data) {
        super(firestore, key, data);
    }

    /** fromCache and hasPendingWrites are metadata the in-memory store does not keep. */
    public static QueryDocumentSnapshot fromDocument(FirebaseFirestore db, Document doc, boolean fromCache,
                                                     boolean hasPendingWrites) {
        return new QueryDocumentSnapshot(db, doc.key, doc.data);
    }
}
