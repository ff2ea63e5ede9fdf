package unnamed;

/** Stand-in for the extension registry of ProtoMessageBase parsers; empty() has no extensions. */
public final class ExtensionLookup {
    private static final ExtensionLookup EMPTY = new ExtensionLookup();

    public static ExtensionLookup empty() {
        return EMPTY;
    }
}
