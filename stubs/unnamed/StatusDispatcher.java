package unnamed;

/** Stand-in for something that answers a status callback. */
public interface StatusDispatcher {
    void resolve(StatusCallback callback, Object... args);
}
