package unnamed;

/** Stand-in for a loader of all values of a source at once. */
public interface ValueLoader {
    Object loadAll();
}
