package unnamed;

/** Stand-in for the owner of a start-up step: the running task, and whether the step has run. */
public class InitOwner {
    public ListenableTask<Void> task;
    public volatile boolean initialized;
}
