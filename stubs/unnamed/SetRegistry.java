package unnamed;

/** Stand-in for the injection factory of a fixed instance: create gives a provider that returns it. */
public final class SetRegistry {
    public static <T> Provider<T> create(final T instance) {
        return () -> instance;
    }
}
