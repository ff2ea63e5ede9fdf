package unnamed;

import java.io.IOException;

/**
 * Stand-in for a second protobuf-lite message base (the visitor kind) as its messages name it:
 * asked through MethodToInvoke and written to a ByteWriter. The work, the parser and the Builder
 * are LiteMessage's.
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
}
