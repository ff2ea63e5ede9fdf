package unnamed;

import java.io.IOException;

/** Stand-in for the info message of a Payload (its field 3); the fragments read none of its fields, so it has none and skips what it parses. */
public final class InfoMessage extends LiteMessage<InfoMessage, InfoMessage.Builder> {
    public static final InfoMessage DEFAULT_INSTANCE = new InfoMessage();

    public static volatile MessageParser<InfoMessage> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @SuppressWarnings("unchecked")
    public static MessageParser<InfoMessage> parser() {
        return (MessageParser<InfoMessage>) DEFAULT_INSTANCE.dynamicMethod(Operation.GET_PARSER, null, null);
    }

    @Override
    public void writeTo(CodedOutput output) {
    }

    @Override
    public int getSerializedSize() {
        memoizedSize = 0;
        return memoizedSize;
    }

    @Override
    public Object dynamicMethod(Operation operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new InfoMessage();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                try {
                    CodedInput input = (CodedInput) arg0;
                    int tag = input.readTag();
                    while (tag != 0 && input.skipField(tag)) {
                        tag = input.readTag();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (InfoMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                return DEFAULT_INSTANCE;
        }
    }

    /** Builds a InfoMessage. */
    public static final class Builder extends LiteMessage.Builder<InfoMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
