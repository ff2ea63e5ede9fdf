package unnamed;

/** Stand-in for the third source of a SourceHolder. */
public class TertiarySource {
}
