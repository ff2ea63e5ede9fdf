package unnamed;

/**
 * Stand-in for Cloud Firestore's EventListener: receives each snapshot, or an error.
 */
@FunctionalInterface
public interface SnapshotListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
