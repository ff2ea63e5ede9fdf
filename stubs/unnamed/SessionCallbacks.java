package unnamed;

/** Stand-in for the session callbacks: told when the session finished. */
public interface SessionCallbacks {
    void onFinished();
}
