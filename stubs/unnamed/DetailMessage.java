package unnamed;

import java.io.IOException;

/** Stand-in for the detail message of a SignalMessage (its field 2); the fragments read none of its fields, so it has none and skips what it parses. */
public final class DetailMessage extends MessageBase<DetailMessage, DetailMessage.Builder> {
    public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    public static volatile Parser<DetailMessage> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @SuppressWarnings("unchecked")
    public static Parser<DetailMessage> parser() {
        return (Parser<DetailMessage>) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    @Override
    public void writeTo(ByteWriter output) {
    }

    @Override
    public int getSerializedSize() {
        memoizedSize = 0;
        return memoizedSize;
    }

    @Override
    public Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DetailMessage();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                try {
                    ByteReader input = (ByteReader) arg0;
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
                    synchronized (DetailMessage.class) {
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

    /** Builds a DetailMessage. */
    public static final class Builder extends MessageBase.Builder<DetailMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
