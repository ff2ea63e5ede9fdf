package unnamed;

/** Stand-in for the sign-in SDK's exception. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
