package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a protobuf-lite message base of the schema kind: each message answers
 * dynamicMethod(op.ordinal() + 1, ...) for every Operation. Its field schemas are not available
 * here, so parsing keeps a message's bytes as its unknown fields rather than decoding them.
 */
public abstract class ProtoMessageBase<M extends ProtoMessageBase<M, B>, B extends ProtoMessageBase.AbstractBuilder<M, B>> implements ProtoMessage, Cloneable {
    /** The default instance of each message class. */
    public static final Map<Class<?>, ProtoMessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /** Bytes read for this message that were not decoded into fields. */
    public ProtoBytes unknownFields = ProtoBytes.EMPTY;

    /** What dynamicMethod is asked to do; the method number is the ordinal plus one. */
    public enum Operation {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        public static Operation[] all() {
            return values();
        }
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public Object dynamicMethod(Operation operation) {
        return dynamicMethod(operation.ordinal() + 1, null, null);
    }

    @SuppressWarnings("unchecked")
    public B createBuilder() {
        return (B) dynamicMethod(Operation.NEW_BUILDER);
    }

    /** A field-by-field copy of this message. */
    @SuppressWarnings("unchecked")
    public M copy() {
        try {
            return (M) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The answers of a message built from a schema of these field names: its schema info, its
     * default instance and parser, and that it is always initialized.
     */
    public static Object answer(int method, ProtoMessageBase<?, ?> defaultInstance, ProtoParser<?> parser, Object... fieldNames) {
        switch (Operation.all()[method - 1]) {
            case BUILD_MESSAGE_INFO:
                return new MessageSchemaInfo(defaultInstance, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** A new message of the default instance's type holding the bytes as its unknown fields. */
    @SuppressWarnings("unchecked")
    public static <T extends ProtoMessageBase<T, ?>> T parseFrom(T defaultInstance, ProtoBytes bytes, ExtensionLookup extensions) {
        T message = (T) defaultInstance.dynamicMethod(Operation.NEW_MUTABLE_INSTANCE);
        message.unknownFields = bytes;
        return message;
    }

    /** Builds a message: changes go to a private copy once a message was built from it. */
    public abstract static class AbstractBuilder<M extends ProtoMessageBase<M, B>, B extends AbstractBuilder<M, B>> {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        public AbstractBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(Operation.NEW_MUTABLE_INSTANCE);
        }

        public void copyOnWrite() {
            instance = instance.copy();
        }

        public M buildPartial() {
            isBuilt = true;
            return instance;
        }
    }

    /** Parses messages of the default instance's type. */
    public static class DefaultParser<T extends ProtoMessageBase<T, ?>> implements ProtoParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parseFrom(ProtoBytes bytes, ExtensionLookup extensions) {
            return ProtoMessageBase.parseFrom(defaultInstance, bytes, extensions);
        }
    }
}
