package unnamed;

/** Stand-in for a remote API client: the service its requests go to. */
public class RemoteClient {
    public final Service service;

    public RemoteClient(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    /** The remote service: a request with or without an argument, answered through the callback. */
    public interface Service {
        void request(RemoteRequest.Callback callback);

        void request(Object argument, RemoteRequest.Callback callback);
    }
}
