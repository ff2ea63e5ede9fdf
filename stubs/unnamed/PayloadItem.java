package unnamed;

/** Stand-in for an item of a Payload (its fields 2 and 4); the fragments read none of its fields, so it has none and skips what it parses. */
public final class PayloadItem extends LiteMessage<PayloadItem, PayloadItem.Builder> {
    public static final PayloadItem DEFAULT_INSTANCE = new PayloadItem();

    public static final MessageParser<PayloadItem> PARSER = new DefaultParser<>(DEFAULT_INSTANCE);

    public static MessageParser<PayloadItem> parser() {
        return PARSER;
    }

    @Override
    public Object dynamicMethod(Operation operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new PayloadItem();
            case NEW_BUILDER:
                return new Builder();
            default:
                return answer(operation, arg0, DEFAULT_INSTANCE, PARSER);
        }
    }

    /** Builds a PayloadItem. */
    public static final class Builder extends LiteMessage.Builder<PayloadItem, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
