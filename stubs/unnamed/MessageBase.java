package unnamed;

import java.io.IOException;

/**
 * Stand-in for a second protobuf-lite message base (the visitor kind) as its messages name it:
 * asked through MethodToInvoke, written to a ByteWriter, parsed by a Parser. The work, and the
 * Builder, are LiteMessage's.
 */
public abstract class MessageBase<M extends MessageBase<M, B>, B extends LiteMessage.Builder<M, B>> extends LiteMessage<M, B> {
    public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public abstract void writeTo(ByteWriter output) throws IOException;

    /** Asks the MethodToInvoke of the same name. */
    @Override
    public final Object dynamicMethod(Operation operation, Object arg0, Object arg1) {
        return dynamicMethod(MethodToInvoke.valueOf(operation.name()), arg0, arg1);
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        writeTo(new ByteWriter(output.out));
    }

    /** The field visitor under the name these messages cast to; LiteMessage.MergeVisitor is one. */
    public interface Visitor extends FieldVisitor {
    }

    /** LiteMessage's parser as the Parser these messages hold. */
    public static class DefaultParser<T extends MessageBase<T, ?>> extends LiteMessage.DefaultParser<T> implements Parser<T> {
        public DefaultParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}
