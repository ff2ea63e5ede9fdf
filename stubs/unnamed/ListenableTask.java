package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Stand-in for a listenable future: a result or failure set once; each listener then runs on its
 * executor, at once if the result is already there.
 */
public class ListenableTask<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;
    private Throwable failure;

    public void addListener(final Runnable listener, final Executor executor) {
        Runnable dispatch = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    /** Returns false if the task had already finished. */
    public boolean set(V value) {
        return finish(value, null);
    }

    public boolean setException(Throwable failure) {
        return finish(null, failure);
    }

    private boolean finish(V value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** Waits for the result; a failure is thrown wrapped in an ExecutionException. */
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    /** Gives this task's outcome, once it has one, to target. */
    public void forwardTo(final ListenableTask<? super V> target) {
        addListener(() -> {
            try {
                target.set(get());
            } catch (ExecutionException e) {
                target.setException(e.getCause());
            } catch (InterruptedException e) {
                target.setException(e);
            }
        }, ThreadPools.DIRECT);
    }
}
