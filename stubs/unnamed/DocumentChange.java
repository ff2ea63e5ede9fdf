package unnamed;

/**
 * Stand-in for Cloud Firestore's DocumentChange: a document of a query snapshot with how it
 * changed and its positions before (-1 if added) and after (-1 if removed).
 */
public class DocumentChange {

    public enum Type { ADDED, MODIFIED, REMOVED }

    public final QueryDocumentSnapshot document;
    public final Type type;
    public final int oldIndex;
    public final int newIndex;

    public DocumentChange(QueryDocumentSnapshot document, Type type, int oldIndex, int newIndex) {
        this.document = document;
        this.type = type;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }
}
