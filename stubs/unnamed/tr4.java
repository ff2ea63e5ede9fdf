package unnamed;

/** Stand-in for Firebase Auth's sign-in result of a user record. */
public class tr4 implements pn4 {
    public final zr4 user;

    public tr4(zr4 user) {
        this.user = user;
    }
}
