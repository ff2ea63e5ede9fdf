package unnamed;

/**
 * Adds no methods to Provider.
 */
public interface TypedListener<T> extends Provider<T> {
}
