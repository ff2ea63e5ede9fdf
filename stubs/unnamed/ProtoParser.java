package unnamed;

/** Stand-in for a parser of ProtoMessageBase messages. */
public interface ProtoParser<T> {
    T parseFrom(ProtoBytes bytes, ExtensionLookup extensions);
}
