package unnamed;

import java.io.IOException;

/**
 * Stand-in for the ads signal proto, as far as the signal collectors fill it: one long value, field
 * 21, present when bit 0x100000 of presenceBits is set.
 */
public final class SignalProto extends LiteMessage<SignalProto, SignalProto.Builder> {
    public static final int LONG_VALUE_BIT = 0x100000;

    public static final SignalProto DEFAULT_INSTANCE = new SignalProto();

    public static final MessageParser<SignalProto> PARSER = new DefaultParser<>(DEFAULT_INSTANCE);

    public int presenceBits;
    public long longValue;

    public boolean hasLongValue() {
        return (presenceBits & LONG_VALUE_BIT) != 0;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        // Only field 21 is written here, and getSerializedSize counts only that field; generated
        // protobuf-lite code also writes and counts the message's unknown fields, which this stub
        // leaves out.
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
            default:
                return answer(operation, arg0, DEFAULT_INSTANCE, PARSER);
        }
    }

    @Override
    public boolean readField(CodedInput input, int tag) throws IOException {
        if (tag != 21 << 3) {
            return false;
        }
        longValue = input.readLong();
        presenceBits |= LONG_VALUE_BIT;
        return true;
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
