package unnamed;

/** Stand-in for the fourth source of a SourceHolder. */
public class QuaternarySource {
}
