package unnamed;

public class ServiceBundle {

    public final Repository repository;
    public final RequestInfo firstService;
    public final ResponseHolder secondService;
    public final NavigatorFlow navigator;
    public final EventSink sink;
    public final Tracker tracker;

    /**
     * Copies each service reference from input as given. No null checks are made.
     */
    public ServiceBundle(ServiceBundleInput input) {
        firstService = input.firstService;
        secondService = input.secondService;
        sink = input.sink;
        navigator = input.navigator;
        repository = input.repository;
        tracker = input.tracker;
    }

    public void flush() {
        // Flushes the sink with a null argument.
        sink.flush(null);
    }

    public void subscribe() {
        navigator.register(PlaybackListener::onEvent);
    }

}
