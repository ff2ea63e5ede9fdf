package unnamed;

/**
 * Stand-in for a remote API request: its argument, whether the service takes it without one, and the
 * callback the service answers, which hands the answer to the pending result.
 */
public class RemoteRequest {
    public final Object argument;
    public final boolean simpleMode;
    public final Callback callback = new Callback();
    public ResultForwarder<?> pendingResult;

    public RemoteRequest(Object argument, boolean simpleMode) {
        this.argument = argument;
        this.simpleMode = simpleMode;
    }

    /** The service's answer to this request. */
    public class Callback {
        public void onResult(Object result) {
            if (pendingResult != null) {
                pendingResult.forward(result);
            }
        }
    }
}
