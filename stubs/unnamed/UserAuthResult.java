package unnamed;

/** Stand-in for Firebase Auth's sign-in result of a user record. */
public class UserAuthResult implements AuthResult {
    public final FirebaseUserRecord user;

    public UserAuthResult(FirebaseUserRecord user) {
        this.user = user;
    }
}
