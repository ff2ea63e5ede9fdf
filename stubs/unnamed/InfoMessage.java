package unnamed;

/** Stand-in for the info message of a Payload (its field 3); the fragments read none of its fields, so it has none and skips what it parses. */
public final class InfoMessage extends LiteMessage<InfoMessage, InfoMessage.Builder> {
    public static final InfoMessage DEFAULT_INSTANCE = new InfoMessage();

    public static final MessageParser<InfoMessage> PARSER = new DefaultParser<>(DEFAULT_INSTANCE);

    public static MessageParser<InfoMessage> parser() {
        return PARSER;
    }

    @Override
    public Object dynamicMethod(Operation operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new InfoMessage();
            case NEW_BUILDER:
                return new Builder();
            default:
                return answer(operation, arg0, DEFAULT_INSTANCE, PARSER);
        }
    }

    /** Builds a InfoMessage. */
    public static final class Builder extends LiteMessage.Builder<InfoMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
