package unnamed;

/** Stand-in for the services a ServiceBundle copies. */
public class ServiceBundleInput {
    public Repository repository;
    public RequestInfo requestInfo;
    public ResponseHolder responseHolder;
    public NavigatorFlow navigator;
    public EventSink sink;
    public Tracker tracker;
}
