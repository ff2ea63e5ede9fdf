package unnamed;

/** Stand-in for the listener a MessageCallback binder call answers. */
public interface ResponseListener {
}
