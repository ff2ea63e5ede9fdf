/*
 * Emitter that turns each emit call into a DispatchTask carrying this sender, the data and the
 * callback, and runs it on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorSender<T> implements Emitter<T> {

    /**
     * Starts false; volatile so a write on one thread is seen by tasks running on the executor's
     * threads.
     */
    public volatile boolean closed;
    public final Executor executor;
    public final Emitter<T> delegate;

    public ExecutorSender(Executor executor, Emitter<T> emitter) {
        this.closed = false;
        this.executor = executor;
        this.delegate = emitter;
    }

    @Override
    public void emit(T data, Callback callback) {
        executor.execute(new DispatchTask(this, data, callback));
    }
}
