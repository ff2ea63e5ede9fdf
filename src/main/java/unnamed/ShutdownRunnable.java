/*
 * When run, cancels the owner's pending task and then calls release on owner.pendingTask. Nothing
 * happens if no task is set.
 */
package unnamed;

public final class ShutdownRunnable implements Runnable {
  public final WorkerClient owner;

  public ShutdownRunnable(WorkerClient client) {
    owner = client;
  }

  @Override
  public final void run() {
    ScheduledTask task = owner.pendingTask;
    if (task != null) {
      task.cancel();
      owner.pendingTask.release();
    }
  }
}
