package unnamed;

/** Stand-in for the sign-in SDK's exception. */
public class xk extends RuntimeException {
    public xk(String message) {
        super(message);
    }
}
