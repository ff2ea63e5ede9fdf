package unnamed;

/** Stand-in for the sign-in SDK's login result: the token the login gave. */
public class vq {
    public final AuthToken token;

    public vq(AuthToken token) {
        this.token = token;
    }
}
