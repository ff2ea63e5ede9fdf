package unnamed;

/** Stand-in for Firestore's in-memory persistence: its reference delegate. */
public class MemoryPersistence {
    public final ReferenceDelegate referenceDelegate;

    public MemoryPersistence(ReferenceDelegate referenceDelegate) {
        this.referenceDelegate = referenceDelegate;
    }
}
