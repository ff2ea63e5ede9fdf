package unnamed;

/** Stand-in for the ads worker session: its pending delayed task. */
public class WorkerSession {
    public ScheduledTask pendingTask;
}
