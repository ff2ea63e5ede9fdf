package unnamed;

import java.io.IOException;

/**
 * Stand-in for a second protobuf-lite message base (the visitor kind, asked through MethodToInvoke).
 * Copying, merging, building and parsing are built on each message's dynamicMethod answers.
 */
public abstract class MessageBase<M extends MessageBase<M, B>, B extends MessageBase.Builder<M, B>> {
    /** The serialized size once computed; -1 before. */
    public int memoizedSize = -1;

    public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public abstract void writeTo(ByteWriter output) throws IOException;

    public abstract int getSerializedSize();

    public void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    /** A builder holding a copy of this message. */
    @SuppressWarnings("unchecked")
    public B toBuilder() {
        B builder = (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom((M) this);
        return builder;
    }

    /** Visits each field of two messages of one type: how the second's fields combine into the first. */
    public interface Visitor {
        String visitString(boolean thisSet, String thisValue, boolean otherSet, String otherValue);

        <T extends MessageBase<T, ?>> T visitMessage(T mine, T other);
    }

    /** Merges: set fields of the other message win; messages are merged. */
    public static final class MergeVisitor implements Visitor {
        public static final MergeVisitor INSTANCE = new MergeVisitor();

        @Override
        public String visitString(boolean thisSet, String thisValue, boolean otherSet, String otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public <T extends MessageBase<T, ?>> T visitMessage(T mine, T other) {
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
    public static class Builder<M extends MessageBase<M, B>, B extends Builder<M, B>> {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        public Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            M copy = (M) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
            copy.dynamicMethod(MethodToInvoke.VISIT, MergeVisitor.INSTANCE, instance);
            instance = copy;
        }

        @SuppressWarnings("unchecked")
        public B mergeFrom(M other) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.dynamicMethod(MethodToInvoke.VISIT, MergeVisitor.INSTANCE, other);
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
    public static class DefaultParser<T extends MessageBase<T, ?>> implements Parser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T parsePartialFrom(ByteReader input, ReadOptions options) throws IOException {
            T message = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
            try {
                message.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, options);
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
