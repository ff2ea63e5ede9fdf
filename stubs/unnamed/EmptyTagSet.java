package unnamed;

/** Stand-in for the empty stats tag set. */
public final class EmptyTagSet implements TagSet {
    public static final EmptyTagSet INSTANCE = new EmptyTagSet();
}
