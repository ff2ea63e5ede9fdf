package unnamed;

/** Stand-in for the owner of a retry: the dispatcher it schedules through. */
public class RetryOwner {
    public final Dispatcher dispatcher;

    public RetryOwner(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
