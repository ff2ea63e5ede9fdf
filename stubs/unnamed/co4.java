package unnamed;

/** Stand-in for Firebase Auth's signed-in user. */
public abstract class co4 {
    /** Whether the user is anonymous. */
    public abstract boolean e();
}
