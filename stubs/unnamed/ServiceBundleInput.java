package unnamed;

/** Stand-in for the services a ServiceBundle copies. */
public class ServiceBundleInput {
    public Repository repository;
    public RequestInfo firstService;
    public ResponseHolder secondService;
    public NavigatorFlow navigator;
    public EventSink sink;
    public Tracker tracker;
}
