package unnamed;

/**
 * Stand-in for Cloud Firestore's FirebaseFirestoreException: a failed store operation; the message
 * starts with the error code (e.g. NOT_FOUND).
 */
public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
