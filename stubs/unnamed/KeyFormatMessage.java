package unnamed;

/** Stand-in for a crypto key format message; the fragments read none of its fields, so it has none. */
public final class KeyFormatMessage extends ProtoMessageBase<KeyFormatMessage, KeyFormatMessage.Builder> implements ProtoMessageOrBuilder {
    public static volatile ProtoParser<KeyFormatMessage> PARSER;
    public static final KeyFormatMessage DEFAULT_INSTANCE = new KeyFormatMessage();

    static {
        ProtoMessageBase.defaultInstances.put(KeyFormatMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (ProtoTypeIndexMap.ordinalMap[method - 1]) {
            case 1:
                return new KeyFormatMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                if (PARSER == null) {
                    synchronized (KeyFormatMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builds a KeyFormatMessage. */
    public static final class Builder extends ProtoMessageBase.AbstractBuilder<KeyFormatMessage, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
