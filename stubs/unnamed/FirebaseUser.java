package unnamed;

/** Stand-in for Firebase Auth's signed-in user. */
public abstract class FirebaseUser {
    /** Whether the user is anonymous. */
    public abstract boolean isAnonymous();
}
