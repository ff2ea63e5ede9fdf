/*
 * Copies six collaborators out of a ServiceBundleInput into final fields and offers two shortcuts
 * on them: flush calls the sink's flush with a null argument, and subscribe registers
 * PlaybackListener::onEvent with the navigator.
 */
package unnamed;

public class ServiceBundle {

    public final Repository repository;
    public final RequestInfo requestInfo;
    public final ResponseHolder responseHolder;
    public final NavigatorFlow navigator;
    public final EventSink sink;
    public final Tracker tracker;

    public ServiceBundle(ServiceBundleInput input) {
        requestInfo = input.requestInfo;
        responseHolder = input.responseHolder;
        sink = input.sink;
        navigator = input.navigator;
        repository = input.repository;
        tracker = input.tracker;
    }

    public void flush() {
        sink.flush(null);
    }

    public void subscribe() {
        navigator.register(PlaybackListener::onEvent);
    }

}
