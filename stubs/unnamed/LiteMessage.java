package unnamed;

import java.io.IOException;

/**
 * Stand-in for a protobuf-lite message base (the visitor kind). Each message answers dynamicMethod
 * for every Operation; copying, merging, building and parsing are built on those answers here.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.Builder<M, B>> {
    /** The serialized size once computed; -1 before. */
    public int memoizedSize = -1;

    /** What dynamicMethod is asked to do. */
    public enum Operation {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public abstract Object dynamicMethod(Operation operation, Object arg0, Object arg1);

    /** Writes nothing: a message without fields; those with fields write them. */
    public void writeTo(CodedOutput output) throws IOException {
    }

    public int getSerializedSize() {
        memoizedSize = 0;
        return memoizedSize;
    }

    /** Freezes the message's repeated fields. */
    public void makeImmutable() {
        dynamicMethod(Operation.MAKE_IMMUTABLE, null, null);
    }

    /** A builder holding a copy of this message. */
    @SuppressWarnings("unchecked")
    public B toBuilder() {
        B builder = (B) dynamicMethod(Operation.NEW_BUILDER, null, null);
        builder.mergeFrom((M) this);
        return builder;
    }

    /**
     * The answers of a message whose fields are read by readField and need no freezing: VISIT
     * visits none (a subclass with fields answers VISIT itself), MERGE_FROM_STREAM reads the input
     * to its end, GET_PARSER gives parser, the rest the default instance.
     */
    public Object answer(Operation operation, Object input, M defaultInstance, MessageParser<M> parser) {
        switch (operation) {
            case VISIT:
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                try {
                    CodedInput in = (CodedInput) input;
                    int tag = in.readTag();
                    while (tag != 0 && (readField(in, tag) || in.skipField(tag))) {
                        tag = in.readTag();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return defaultInstance;
            case GET_PARSER:
                return parser;
            default:
                return defaultInstance;
        }
    }

    /** Reads the field of this tag if the message has it; false leaves it to be skipped. */
    public boolean readField(CodedInput input, int tag) throws IOException {
        return false;
    }

    /** A mutable copy of a repeated field's list, with room to grow. */
    public static <E> MessageInternal.RepeatedList<E> mutableCopy(MessageInternal.RepeatedList<E> list) {
        int size = list.size();
        return list.mutableCopy(size == 0 ? 10 : size * 2);
    }

    /** Visits each field of two messages of one type: how the second's fields combine into the first. */
    public interface FieldVisitor {
        int visitInt(boolean thisSet, int thisValue, boolean otherSet, int otherValue);

        long visitLong(boolean thisSet, long thisValue, boolean otherSet, long otherValue);

        String visitString(boolean thisSet, String thisValue, boolean otherSet, String otherValue);

        <T> MessageInternal.RepeatedList<T> visitList(MessageInternal.RepeatedList<T> mine, MessageInternal.RepeatedList<T> other);

        <T extends LiteMessage<T, ?>> T visitMessage(T mine, T other);
    }

    /**
     * Merges: set scalars of the other message win, lists are appended, messages are merged.
     */
    public static final class MergeVisitor implements FieldVisitor {
        public static final MergeVisitor INSTANCE = new MergeVisitor();

        @Override
        public int visitInt(boolean thisSet, int thisValue, boolean otherSet, int otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public long visitLong(boolean thisSet, long thisValue, boolean otherSet, long otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public String visitString(boolean thisSet, String thisValue, boolean otherSet, String otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public <T> MessageInternal.RepeatedList<T> visitList(MessageInternal.RepeatedList<T> mine, MessageInternal.RepeatedList<T> other) {
            if (other.isEmpty()) {
                return mine;
            }
            if (!((BaseRepeatedList<T>) mine).mutable) {
                mine = mutableCopy(mine);
            }
            mine.addAll(other);
            return mine;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public <T extends LiteMessage<T, ?>> T visitMessage(T mine, T other) {
            if (mine == null) {
                return other;
            }
            if (other == null) {
                return mine;
            }
            Builder builder = mine.toBuilder();
            builder.mergeFrom(other);
            return (T) builder.buildPartial();
        }
    }

    /** Builds a message: changes go to a private copy until buildPartial freezes and returns it. */
    public static class Builder<M extends LiteMessage<M, B>, B extends Builder<M, B>> {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        public Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(Operation.NEW_MUTABLE_INSTANCE, null, null);
        }

        /** Replaces instance by a new copy, so a built message is never changed. */
        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            M copy = (M) instance.dynamicMethod(Operation.NEW_MUTABLE_INSTANCE, null, null);
            copy.dynamicMethod(Operation.VISIT, MergeVisitor.INSTANCE, instance);
            instance = copy;
        }

        @SuppressWarnings("unchecked")
        public B mergeFrom(M other) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.dynamicMethod(Operation.VISIT, MergeVisitor.INSTANCE, other);
            return (B) this;
        }

        public M buildPartial() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }
    }

    /** Parses a message of the default instance's type. */
    public static class DefaultParser<T extends LiteMessage<T, ?>> implements MessageParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T parsePartialFrom(CodedInput input, ExtensionSet extensions) throws IOException {
            T message = (T) defaultInstance.dynamicMethod(Operation.NEW_MUTABLE_INSTANCE, null, null);
            try {
                message.dynamicMethod(Operation.MERGE_FROM_STREAM, input, extensions);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw e;
            }
            message.makeImmutable();
            return message;
        }
    }
}
