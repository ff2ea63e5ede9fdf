package unnamed;

/**
 * Stand-in for Cloud Firestore's ListenerRegistration: a snapshot listener that can be detached.
 */
public interface ListenerRegistration {

    /** Detaches the listener; it is not called again, even for snapshots already queued. */
    void remove();
}
