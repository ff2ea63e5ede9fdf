package unnamed;

/** Stand-in for the description of an ad request. */
public class RequestInfo {
}
