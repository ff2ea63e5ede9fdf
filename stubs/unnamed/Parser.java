package unnamed;

/** Stand-in for a MessageBase parser: a MessageParser under the name those messages use. */
public interface Parser<T> extends MessageParser<T> {
}
