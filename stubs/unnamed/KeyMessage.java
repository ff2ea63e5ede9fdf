package unnamed;

/** Stand-in for a crypto key message: its version and the key format it was made from. */
public final class KeyMessage extends ProtoMessageBase<KeyMessage, KeyMessage.Builder> implements ProtoMessageOrBuilder {
    public static volatile ProtoParser<KeyMessage> PARSER;
    public static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();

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
        switch (ProtoTypeIndexMap.ordinalMap[method - 1]) {
            case 1:
                return new KeyMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"version", "format"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                if (PARSER == null) {
                    synchronized (KeyMessage.class) {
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

    /** Builds a KeyMessage. */
    public static final class Builder extends ProtoMessageBase.AbstractBuilder<KeyMessage, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
