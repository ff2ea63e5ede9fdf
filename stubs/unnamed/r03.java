package unnamed;

/** Stand-in for an ads SDK dependency provider: get() gives the value. */
public interface r03<T> {
    T get();
}
