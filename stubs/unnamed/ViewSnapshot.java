package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for Cloud Firestore's ViewSnapshot: a collection's documents before and after a change
 * and the changes between them. The in-memory store has no cache and no pending writes, so
 * fromCache is false, mutatedKeys is empty and metadata changes are excluded.
 */
public final class ViewSnapshot {

    /** The collection a view shows, ordered by document key. */
    public static final class Query {
        public final String path;

        public Query(String path) {
            this.path = path;
        }

        public Comparator<Document> comparator() {
            return DocumentSet.KEY_ORDER;
        }
    }

    public final Query query;
    public final DocumentSet documents;
    public final DocumentSet oldDocuments;
    public final List<DocumentViewChange> changes;
    public final boolean fromCache = false;
    public final Set<String> mutatedKeys = Collections.emptySet();
    public final boolean excludesMetadataChanges = true;

    public ViewSnapshot(Query query, DocumentSet documents, DocumentSet oldDocuments,
                        List<DocumentViewChange> changes) {
        this.query = query;
        this.documents = documents;
        this.oldDocuments = oldDocuments;
        this.changes = changes;
    }

    /** The view of a collection going from before to after, with its changes in key order. */
    static ViewSnapshot between(String path, DocumentSet before, DocumentSet after) {
        Set<String> keys = new TreeSet<>();
        for (Document document : before) {
            keys.add(document.key);
        }
        for (Document document : after) {
            keys.add(document.key);
        }
        List<DocumentViewChange> changes = new ArrayList<>();
        for (String key : keys) {
            Document old = before.get(key);
            Document now = after.get(key);
            if (now == null) {
                changes.add(new DocumentViewChange(DocumentViewChange.Type.REMOVED, old));
            } else if (old == null) {
                changes.add(new DocumentViewChange(DocumentViewChange.Type.ADDED, now));
            } else if (!old.data.equals(now.data)) {
                changes.add(new DocumentViewChange(DocumentViewChange.Type.MODIFIED, now));
            }
        }
        return new ViewSnapshot(new Query(path), after, before, Collections.unmodifiableList(changes));
    }
}
