package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Stand-in for the futures helper that replaces a failure: when the task fails with the given type,
 * the result is the fallback applied to null (no value) instead.
 */
public final class TaskFallbacks {
    public static <V, X extends Throwable> ListenableTask<V> catching(final ListenableTask<V> task, final Class<X> type, final ValueTransform<?, ? extends V> fallback, Executor executor) {
        final ListenableTask<V> result = new ListenableTask<>();
        task.addListener(() -> {
            try {
                result.set(task.get());
            } catch (ExecutionException e) {
                if (type.isInstance(e.getCause())) {
                    result.set(fallback.apply(null));
                } else {
                    result.setException(e.getCause());
                }
            } catch (InterruptedException e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }
}
