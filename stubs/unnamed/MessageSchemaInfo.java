package unnamed;

/** Stand-in for a message's schema description: its default instance, the encoded field info and the field objects. */
public final class MessageSchemaInfo {
    public final ProtoMessageBase<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(ProtoMessageBase<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
