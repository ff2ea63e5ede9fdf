package unnamed;

/**
 * Stand-in for Cloud Firestore's Precondition; the store knows only NONE, a write with no condition.
 */
public final class WriteCondition {

    public static final WriteCondition NONE = new WriteCondition();

    private WriteCondition() {
    }
}
