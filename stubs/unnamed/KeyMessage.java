/*
 * Imitates a protobuf-lite key message with a version and a format; setFormat rejects null, and
 * answer receives both field names.
 */
package unnamed;

/** Stand-in for a crypto key message: its version and the key format it was made from. */
public final class KeyMessage extends ProtoMessageBase<KeyMessage, KeyMessage.Builder> implements ProtoMessageOrBuilder {
    public static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    public static final ProtoParser<KeyMessage> PARSER = new DefaultParser<>(DEFAULT_INSTANCE);

    static {
        ProtoMessageBase.defaultInstances.put(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public int version;
    public KeyFormatMessage format;

    public static void setFormat(KeyMessage key, KeyFormatMessage format) {
        if (format == null) {
            throw new NullPointerException("format");
        }
        key.format = format;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (Operation.all()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessage();
            case NEW_BUILDER:
                return new Builder();
            default:
                return answer(method, DEFAULT_INSTANCE, PARSER, "version", "format");
        }
    }

    /** Builds a KeyMessage. */
    public static final class Builder extends ProtoMessageBase.AbstractBuilder<KeyMessage, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
