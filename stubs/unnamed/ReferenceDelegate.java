package unnamed;

/** Stand-in for the Firestore reference delegate: told when a document key gains or loses a reference. */
public interface ReferenceDelegate {
    void addReference(DocKey key);

    void removeReference(DocKey key);
}
