package unnamed;

/** Stand-in for the request operation a RequestFactory builds. */
public class RequestOp {
}
