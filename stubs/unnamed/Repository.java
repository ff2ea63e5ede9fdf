package unnamed;

/** Stand-in for the repository a service bundle holds. */
public class Repository {
}
