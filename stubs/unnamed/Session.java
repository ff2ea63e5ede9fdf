package unnamed;

/** Stand-in for a session that the session factory creates and injected services use. */
public class Session {
}
