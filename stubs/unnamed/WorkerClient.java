package unnamed;

/** Stand-in for the ads worker client: its pending delayed task. */
public class WorkerClient {
    public ScheduledTask pendingTask;
}
