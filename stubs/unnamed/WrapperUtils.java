package unnamed;

/**
 * Stand-in for the Play services object wrapper helper: unwrap gives back the object a local
 * Wrapper holds; a wrapper from another process cannot be unwrapped.
 */
public final class WrapperUtils {
    public static Object unwrap(ParcelableRequest request) {
        if (request instanceof Wrapper) {
            return ((Wrapper) request).value;
        }
        throw new IllegalArgumentException("Not a local object wrapper: " + request);
    }

    /** Wraps an object for passing as a ParcelableRequest in this process. */
    public static final class Wrapper extends ParcelableRequest.Stub {
        public final Object value;

        public Wrapper(Object value) {
            this.value = value;
        }
    }
}
