/*
 * When run, starts the owner's pending task if one is set. The field is read once into a local, so
 * the null check and the start act on the same object.
 */
package unnamed;

public final class CancelRunnable implements Runnable {
  public final WorkerClient owner;

  public CancelRunnable(WorkerClient client) {
    owner = client;
  }

  @Override
  public final void run() {
    ScheduledTask task = owner.pendingTask;
    if (task != null) {
      task.start();
    }
  }
}
