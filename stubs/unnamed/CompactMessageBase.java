package unnamed;

/** Stand-in for a second copy of the schema-kind protobuf-lite message base; it works as ProtoMessageBase. */
public abstract class CompactMessageBase<M extends ProtoMessageBase<M, B>, B extends ProtoMessageBase.AbstractBuilder<M, B>> extends ProtoMessageBase<M, B> {
}
