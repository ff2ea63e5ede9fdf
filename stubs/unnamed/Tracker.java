package unnamed;

/** Stand-in for the tracker a service bundle holds. */
public class Tracker {
}
