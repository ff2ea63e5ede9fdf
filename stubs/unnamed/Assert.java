package unnamed;

/**
 * Stand-in for Cloud Firestore's internal Assert: checks that hold unless the code is wrong.
 */
public final class Assert {

    private Assert() {
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
