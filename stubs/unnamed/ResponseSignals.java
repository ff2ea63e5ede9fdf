package unnamed;

/** Stand-in for an ad response's body and its signals JSON. */
public class ResponseSignals {
    public String body;
    public String signals;
}
