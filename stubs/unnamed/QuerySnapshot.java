/*
 * Wraps each document of the view snapshot as a QueryDocumentSnapshot anew on every call; unlike
 * Firestore, whose snapshots keep their cache and pending-write metadata, fromDocument here drops
 * both flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Cloud Firestore's QuerySnapshot: a collection's documents, by id, with the view
 * they came from. cachedChanges is left for callers to fill.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;
    public List<DocumentChange> cachedChanges;
    public MetadataChanges cachedChangesMetadataState;

    public QuerySnapshot(ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.snapshot = snapshot;
        this.firestore = firestore;
    }

    public boolean isEmpty() {
        return snapshot.documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(queryDocuments());
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return queryDocuments().iterator();
    }

    private List<QueryDocumentSnapshot> queryDocuments() {
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        for (Document document : snapshot.documents) {
            list.add(QueryDocumentSnapshot.fromDocument(firestore, document, snapshot.fromCache,
                    snapshot.mutatedKeys.contains(document.key)));
        }
        return list;
    }
}
