package unnamed;

/**
 * Adds no methods to BaseTypedHandler.
 */
public interface TypedListener<T> extends BaseTypedHandler<T> {
}
