package unnamed;

/** Stand-in for the sign-in SDK's argument checks. */
public class Validate {
    /** Throws when the argument is null. */
    public static void notNull(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
