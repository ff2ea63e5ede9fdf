package unnamed;

/** Stand-in for a merger of two optional strings into one. */
public abstract class NullMerger {
    public abstract String firstNonNull(String v1, String v2);
}
