package unnamed;

/** Stand-in for an ads SDK dependency provider: get() gives the value. */
public interface ValueProvider<T> {
    T get();
}
