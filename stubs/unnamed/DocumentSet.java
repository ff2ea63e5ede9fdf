package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Cloud Firestore's DocumentSet: an immutable list of documents ordered by key.
 */
public final class DocumentSet implements Iterable<Document> {

    static final Comparator<Document> KEY_ORDER = Comparator.comparing(document -> document.key);
    static final DocumentSet EMPTY = new DocumentSet(Collections.emptyList());

    private final List<Document> documents;

    /** documents must already be ordered by key, with no key twice. */
    DocumentSet(List<Document> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int indexOf(String key) {
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i).key.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    Document get(String key) {
        int index = indexOf(key);
        return index < 0 ? null : documents.get(index);
    }

    /** This set with the document added, replacing one with the same key. */
    public DocumentSet add(Document document) {
        List<Document> list = new ArrayList<>(remove(document.key).documents);
        list.add(-Collections.binarySearch(list, document, KEY_ORDER) - 1, document);
        return new DocumentSet(list);
    }

    public DocumentSet remove(String key) {
        int index = indexOf(key);
        if (index < 0) {
            return this;
        }
        List<Document> list = new ArrayList<>(documents);
        list.remove(index);
        return new DocumentSet(list);
    }

    @Override
    public Iterator<Document> iterator() {
        return documents.iterator();
    }
}
