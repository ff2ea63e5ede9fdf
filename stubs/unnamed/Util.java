package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for two libraries' helpers under one name: the byte library's range checks, and (in
 * Common) the ads SDK's argument checks and task helpers.
 */
public final class Util {
    /** Throws unless offset and byteCount lie within an array or buffer of the given size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /** Argument checks and task helpers. */
    public static final class Common {
        public static <T> T checkNotNull(T value) {
            if (value == null) {
                throw new NullPointerException();
            }
            return value;
        }

        public static void checkArgument(boolean condition) {
            if (!condition) {
                throw new IllegalArgumentException();
            }
        }

        /** A task that has already finished with the given value. */
        public static <V> ListenableTask<V> immediate(V value) {
            ListenableTask<V> task = new ListenableTask<>();
            task.set(value);
            return task;
        }

        /** Runs action on executor; the task finishes when it has run. */
        public static ListenableTask<Void> schedule(Executor executor, final Runnable action) {
            final ListenableTask<Void> task = new ListenableTask<>();
            executor.execute(() -> {
                try {
                    action.run();
                    task.set(null);
                } catch (RuntimeException e) {
                    task.setException(e);
                }
            });
            return task;
        }

        /** The task's outcome, or a TimeoutException if it has none after the timeout. */
        public static <V> ListenableTask<V> withTimeout(ListenableTask<V> task, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
            final ListenableTask<V> result = new ListenableTask<>();
            task.forwardTo(result);
            scheduler.schedule(() -> result.setException(new TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
            return result;
        }
    }
}
