package unnamed;

/** Stand-in for the protobuf-lite message interface of ProtoMessageBase messages. */
public interface ProtoMessage {
}
