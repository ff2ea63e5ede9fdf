package unnamed;

/** Stand-in for a dependency-injection provider: get() gives the value. */
public interface Provider<T> {
    T get();
}
