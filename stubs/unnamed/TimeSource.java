package unnamed;

/** Stand-in for the ads SDK clock interface an ad component is given. */
public interface TimeSource {
}
