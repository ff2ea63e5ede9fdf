package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for a lazily made value: the first get starts the supplier on the executor; later gets share it. */
public class LazyValue<T> {
    public final ValueSupplier<T> supplier;
    public final Executor executor;
    private ListenableTask<T> task;

    public LazyValue(ValueSupplier<T> supplier, Executor executor) {
        this.supplier = supplier;
        this.executor = executor;
    }

    public synchronized ListenableTask<T> get() {
        if (task == null) {
            final ListenableTask<T> made = new ListenableTask<>();
            executor.execute(() -> {
                try {
                    made.set(supplier.produce());
                } catch (RuntimeException e) {
                    made.setException(e);
                }
            });
            task = made;
        }
        return task;
    }
}
