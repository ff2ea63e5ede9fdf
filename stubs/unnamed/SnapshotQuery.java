package unnamed;

/**
 * Stand-in for Cloud Firestore's listen options holder (EventManager.ListenOptions).
 */
public final class SnapshotQuery {

    private SnapshotQuery() {
    }

    /** What a listener is told about besides data changes. */
    public static final class Options {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
        public boolean waitForSyncWhenOnline;
    }
}
