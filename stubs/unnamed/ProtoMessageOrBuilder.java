package unnamed;

/** Stand-in for the read interface a ProtoMessageBase message and its builder share. */
public interface ProtoMessageOrBuilder {
}
