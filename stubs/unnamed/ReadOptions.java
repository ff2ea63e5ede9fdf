package unnamed;

/** Stand-in for the extension registry passed to MessageBase parsers: an ExtensionSet under the name those messages use. */
public class ReadOptions extends ExtensionSet {
}
