/*
 * When run, wraps the stored dispatcher and action in a new ExecutorTask and hands it to the
 * shared ThreadPools executor to run.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
    public final Dispatcher target;
    public final Runnable action;

    public ExecutorRunnable(Dispatcher dispatcher, Runnable runnable) {
        this.target = dispatcher;
        this.action = runnable;
    }

    @Override
    public final void run() {
        ThreadPools.executor.execute(new ExecutorTask(target, action));
    }
}
