package unnamed;

/** Stand-in for the sign-in SDK's argument checks. */
public class mp {
    /** Throws when the argument is null. */
    public static void a(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
