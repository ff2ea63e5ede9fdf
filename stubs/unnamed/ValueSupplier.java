package unnamed;

/** Stand-in for a supplier that produces a value when asked. */
public interface ValueSupplier<T> {
    T produce();
}
