package unnamed;

/** Stand-in for Firestore's possibly-missing document base: a key and the version it was read at. */
public abstract class BaseDocument {
    public final DocKey key;
    public final SnapshotVersion version;

    public BaseDocument(DocKey key, SnapshotVersion version) {
        this.key = key;
        this.version = version;
    }

    /** Whether the document's state is not known. */
    public abstract boolean isUnresolved();
}
