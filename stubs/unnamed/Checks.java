package unnamed;

/** Stand-in for the internal check helpers: a hard assertion with a formatted message, and a named null check. */
public final class Checks {
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
