package unnamed;

import java.io.IOException;

/**
 * Stand-in for the ads signal proto, as far as the signal collectors fill it: one long value, field
 * 21, present when bit 0x100000 of presenceBits is set.
 */
public final class SignalProto extends LiteMessage<SignalProto, SignalProto.Builder> {
    public static final int LONG_VALUE_BIT = 0x100000;

    public static final SignalProto DEFAULT_INSTANCE = new SignalProto();

    public static volatile MessageParser<SignalProto> PARSER;

    public int presenceBits;
    public long longValue;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public boolean hasLongValue() {
        return (presenceBits & LONG_VALUE_BIT) != 0;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        if (hasLongValue()) {
            output.writeLong(21, longValue);
        }
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        memoizedSize = hasLongValue() ? CodedOutput.computeLongSize(21, longValue) : 0;
        return memoizedSize;
    }

    @Override
    public Object dynamicMethod(Operation operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new SignalProto();
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                FieldVisitor visitor = (FieldVisitor) arg0;
                SignalProto other = (SignalProto) arg1;
                longValue = visitor.visitLong(hasLongValue(), longValue, other.hasLongValue(), other.longValue);
                if (visitor == MergeVisitor.INSTANCE) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            }
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                try {
                    CodedInput input = (CodedInput) arg0;
                    int tag = input.readTag();
                    while (tag != 0) {
                        if (tag == 21 << 3) {
                            longValue = input.readLong();
                            presenceBits |= LONG_VALUE_BIT;
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                        tag = input.readTag();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (SignalProto.class) {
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

    /** Builds a SignalProto. */
    public static final class Builder extends LiteMessage.Builder<SignalProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setLongValue(long value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.presenceBits |= LONG_VALUE_BIT;
            instance.longValue = value;
            return this;
        }
    }
}
