package unnamed;

/** Stand-in for the dependency a timed dependency wraps. */
public class Dependency {
}
