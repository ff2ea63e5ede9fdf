/*
 * When run, asks the owner's dispatcher scheduler to schedule with the value 8.
 */
package unnamed;

public final class DelayedNotifier implements Runnable {
    public final RetryOwner owner;

    public DelayedNotifier(RetryOwner retryOwner) {
        this.owner = retryOwner;
    }

    @Override
    public final void run() {
        owner.dispatcher.scheduler.schedule(8);
    }
}
