package unnamed;

/**
 * Stand-in for Cloud Firestore's DocumentViewChange: how one document changed between two
 * snapshots of a view.
 */
public final class DocumentViewChange {

    public enum Type { REMOVED, ADDED, MODIFIED, METADATA }

    public final Type type;
    public final Document document;

    public DocumentViewChange(Type type, Document document) {
        this.type = type;
        this.document = document;
    }
}
