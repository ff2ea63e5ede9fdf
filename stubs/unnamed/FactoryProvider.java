package unnamed;

/** Stand-in for an ads SDK generated factory: a provider that builds its value. */
public interface FactoryProvider<T> extends ValueProvider<T> {
}
