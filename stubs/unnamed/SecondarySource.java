package unnamed;

/** Stand-in for the second source of a SourceHolder. */
public class SecondarySource {
}
