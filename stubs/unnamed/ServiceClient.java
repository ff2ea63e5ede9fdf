package unnamed;

/** Stand-in for a Play services client; the fragments use only the callback type its calls run with. */
public class ServiceClient {
    /** The client side of a call in progress. */
    public interface ClientCallback<T> {
    }
}
