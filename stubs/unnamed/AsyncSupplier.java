package unnamed;

/** Stand-in for a supplier of a task. */
public interface AsyncSupplier<T> {
    ListenableTask<T> get();
}
