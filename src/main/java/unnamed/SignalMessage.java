/*
 * Message in the protocol-buffer lite style with a string label as field 1 and a nested
 * DetailMessage as field 2. Static setters fill an instance; getSerializedSize and writeTo emit
 * only fields that differ from their defaults, and must agree on which ones those are.
 * dynamicMethod is the single dispatch point, keyed by MethodToInvoke, for the default instance,
 * field visiting, stream parsing, new instances, builders and the shared parser.
 */
package unnamed;

import java.io.IOException;

public final class SignalMessage extends MessageBase<SignalMessage, SignalMessage.Builder> implements
        SignalMessageOrBuilder {
    /**
     * Built once in the static block; returned for defaults and as the result of several dispatch
     * cases.
     */
    public static final SignalMessage DEFAULT_INSTANCE;
    /**
     * Created lazily under double-checked locking; volatile makes the published parser visible to
     * other threads.
     */
    public static volatile MessageParser<SignalMessage> PARSER;
    public String label_ = "";
    public DetailMessage detail;

    /**
     * throw null raises NullPointerException, so a null value is rejected and the field keeps its
     * previous content.
     */
    public static void setLabel(SignalMessage instance, String value) {
        if (value == null) {
            throw null;
        }
        instance.label_ = value;
    }

    public static void setDetail(SignalMessage instance, DetailMessage value) {
        if (value == null) {
            throw null;
        }
        instance.detail = value;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; otherwise the cached value is returned.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // An empty label adds nothing, matching writeTo, which also skips it.
        if (!label_.isEmpty()) {
            size += ByteWriter.computeStringSize(1, label_);
        }
        if (detail != null) {
            size += ByteWriter.computeMessageSize(2, getDetail());
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Never returns null: an unset detail reads as the shared default instance.
     */
    public DetailMessage getDetail() {
        return detail == null ? DetailMessage.DEFAULT_INSTANCE : detail;
    }

    @Override
    public void writeTo(ByteWriter output) throws IOException {
        if (!label_.isEmpty()) {
            output.writeString(1, label_);
        }
        if (detail != null) {
            output.writeMessage(2, getDetail());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                LiteMessage.FieldVisitor visitor = (FieldVisitor) arg0;
                SignalMessage other = (SignalMessage) arg1;
                // The boolean arguments report whether each side's label is non-empty.
                label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                detail = visitor.visitMessage(detail, other.detail);
                return this;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                ExtensionSet extensionRegistry = (ExtensionSet) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks end of input. In the protocol-buffer wire format a tag is
                        // field number times 8 plus wire type, so 10 is field 1 and 18 is field 2,
                        // both length-delimited (type 2).
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            label_ = input.readString();
                        } else if (tag == 18) {
                            // When field 2 appears again, the new detail is merged into the one
                            // already read instead of replacing it.
                            DetailMessage.Builder detailBuilder = null;
                            if (detail != null) {
                                detailBuilder = detail.toBuilder();
                            }
                            detail = input.readMessage(DetailMessage.parser(), extensionRegistry);
                            if (detailBuilder != null) {
                                detailBuilder.mergeFrom(detail);
                                detail = detailBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidMessageException e) {
                        // Parse errors surface as unchecked exceptions. An IOException is first
                        // wrapped in an InvalidMessageException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidMessageException(e.getMessage()));
                    }
                }
                // After parsing into this instance, control leaves the switch and the default
                // instance is returned.
                break;
            case NEW_MUTABLE_INSTANCE:
                return new SignalMessage();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (SignalMessage.class) {
                        if (PARSER == null) {
                            PARSER = new MessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // makeImmutable runs once the default instance exists, so the parser and every Builder
        // start from that frozen instance.
        DEFAULT_INSTANCE = new SignalMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends MessageBase.Builder<SignalMessage, SignalMessage.Builder> implements
            SignalMessageOrBuilder {
        public Builder() {
            super(SignalMessage.DEFAULT_INSTANCE);
        }
    }
}
