package unnamed;

/** Stand-in for a Play services client method: a call made on a client of type O. */
public interface ClientMethod<O extends ApiClient> {
}
