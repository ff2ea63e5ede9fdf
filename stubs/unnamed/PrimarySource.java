package unnamed;

/** Stand-in for the first source of a SourceHolder. */
public class PrimarySource {
}
