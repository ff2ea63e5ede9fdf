package unnamed;

/** Stand-in for an ads SDK generated factory of a lazily made value. */
public interface ObjectFactory<T> extends ValueProvider<T> {
}
