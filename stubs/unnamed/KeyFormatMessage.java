/*
 * Imitates a protobuf-lite message with no fields: dynamicMethod makes new instances and builders
 * and passes other operations to answer.
 */
package unnamed;

/** Stand-in for a crypto key format message; the fragments read none of its fields, so it has none. */
public final class KeyFormatMessage extends ProtoMessageBase<KeyFormatMessage, KeyFormatMessage.Builder> implements ProtoMessageOrBuilder {
    public static final KeyFormatMessage DEFAULT_INSTANCE = new KeyFormatMessage();
    public static final ProtoParser<KeyFormatMessage> PARSER = new DefaultParser<>(DEFAULT_INSTANCE);

    static {
        ProtoMessageBase.defaultInstances.put(KeyFormatMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (Operation.all()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatMessage();
            case NEW_BUILDER:
                return new Builder();
            default:
                return answer(method, DEFAULT_INSTANCE, PARSER);
        }
    }

    /** Builds a KeyFormatMessage. */
    public static final class Builder extends ProtoMessageBase.AbstractBuilder<KeyFormatMessage, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
