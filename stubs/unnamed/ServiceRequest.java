package unnamed;

/** Stand-in for the request a MessageCallback binder call carries. */
public class ServiceRequest {
}
