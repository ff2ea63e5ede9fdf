package unnamed;

/** Stand-in for Firebase Auth's sign-in result. */
public interface AuthResult {
}
