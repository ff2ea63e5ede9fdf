package unnamed;

/** Stand-in for the detail message of a SignalMessage (its field 2); the fragments read none of its fields, so it has none and skips what it parses. */
public final class DetailMessage extends LiteMessage<DetailMessage, DetailMessage.Builder> {
    public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    public static final MessageParser<DetailMessage> PARSER = new DefaultParser<>(DEFAULT_INSTANCE);

    public static MessageParser<DetailMessage> parser() {
        return PARSER;
    }

    @Override
    public Object dynamicMethod(Operation operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new DetailMessage();
            case NEW_BUILDER:
                return new Builder();
            default:
                return answer(operation, arg0, DEFAULT_INSTANCE, PARSER);
        }
    }

    /** Builds a DetailMessage. */
    public static final class Builder extends LiteMessage.Builder<DetailMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
