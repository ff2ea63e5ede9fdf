package unnamed;

/** Stand-in for a dependency-injection provider of a T, which TypedListener factories extend. */
public interface BaseTypedHandler<T> {
    T get();
}
