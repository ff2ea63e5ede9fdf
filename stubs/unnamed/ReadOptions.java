package unnamed;

/** Stand-in for the extension registry passed to MessageBase parsers; these messages have no extensions. */
public class ReadOptions {
}
