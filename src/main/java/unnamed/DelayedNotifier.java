package unnamed;

public final class DelayedNotifier implements Runnable {
    public final RetryOwner owner;

    public DelayedNotifier(RetryOwner retryOwner) {
        this.owner = retryOwner;
    }

    @Override
    public final void run() {
        RetryOwner retryOwner = this.owner;
        // Each run calls schedule again with the fixed argument 8.
        retryOwner.dispatcher.scheduler.schedule(8);
    }
}
