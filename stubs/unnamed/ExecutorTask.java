package unnamed;

/** Stand-in for a dispatcher's task: runs the action and counts it as running meanwhile. */
public final class ExecutorTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Runnable action;

    public ExecutorTask(Dispatcher dispatcher, Runnable action) {
        this.dispatcher = dispatcher;
        this.action = action;
    }

    @Override
    public void run() {
        dispatcher.running.incrementAndGet();
        try {
            action.run();
        } finally {
            dispatcher.running.decrementAndGet();
        }
    }
}
