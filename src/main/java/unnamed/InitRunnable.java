/*
 * When run, prepares the lifecycle first, then schedules an InitTask for the owner on the
 * background context and stores the returned handle in owner.task.
 */
package unnamed;

public final class InitRunnable implements Runnable {
    public final InitOwner owner;
    public final Lifecycle lifecycle;

    public InitRunnable(InitOwner owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void run() {
        lifecycle.prepare();
        owner.task = Util.Common.schedule(ExecutionContexts.background, new InitTask(owner));
    }
}
