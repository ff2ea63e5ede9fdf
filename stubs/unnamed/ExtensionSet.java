package unnamed;

/** Stand-in for the protobuf-lite extension registry passed to parsers; these messages have no extensions. */
public class ExtensionSet {
}
