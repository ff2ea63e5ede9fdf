package unnamed;

/** Stand-in for the sign-in SDK's login result: the token the login gave. */
public class LoginResult {
    public final AuthToken token;

    public LoginResult(AuthToken token) {
        this.token = token;
    }
}
