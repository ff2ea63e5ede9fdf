package unnamed;

public final class CancelRunnable implements Runnable {
  public final WorkerSession owner;

  public CancelRunnable(WorkerSession session) {
    owner = session;
  }

  @Override
  public final void run() {
    ScheduledTask task = owner.pendingTask;
    if (task != null) {
      task.start();
    }
  }
}
