/*
 * Lite protocol-buffer message with four fields: an int kind (field 1), repeated PayloadItem items
 * (field 2), an optional InfoMessage (field 3) and repeated PayloadItem extras (field 4). The
 * static add and set helpers fill an instance, and writeTo and getSerializedSize encode the fields
 * in number order. dynamicMethod supplies the runtime's hooks for parsing, merging, freezing,
 * instance creation and parser creation. The repeated lists begin as a shared empty list and are
 * copied before any add when not mutable.
 */
package unnamed;

import java.io.IOException;

public final class Payload extends LiteMessage<Payload, Payload.Builder>
        implements PayloadOrBuilder {

    public static final Payload DEFAULT_INSTANCE = new Payload();

    /**
     * Created lazily under GET_PARSER. It is volatile so the double-checked lock publishes a fully
     * built parser to other threads.
     */
    public static volatile MessageParser<Payload> PARSER;

    public int bitField;

    public int kind_;

    /**
     * Starts as the shared empty list, and addItem or parsing swaps in a mutable copy before the
     * first add.
     */
    public MessageInternal.RepeatedList<PayloadItem> items_ =
            (MessageInternal.RepeatedList<PayloadItem>) (MessageInternal.RepeatedList) ArrayRepeatedList.EMPTY;

    public InfoMessage info_;

    public MessageInternal.RepeatedList<PayloadItem> extras_ =
            (MessageInternal.RepeatedList<PayloadItem>) (MessageInternal.RepeatedList) ArrayRepeatedList.EMPTY;

    static {
        // Freezing the default instance makes the copy-on-write checks apply to its lists too.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * A null item throws NullPointerException through throw null before the list is touched.
     */
    public static void addItem(Payload instance, PayloadItem item) {
        if (item == null) {
            throw null;
        }

        // Copy-on-write: a frozen or shared list is copied first, so the add never lands in a list
        // marked immutable.
        if (!((BaseRepeatedList) instance.items_).mutable) {
            instance.items_ = LiteMessage.mutableCopy(instance.items_);
        }
        instance.items_.add(item);
    }

    public static void addExtra(Payload instance, PayloadItem value) {
        if (value == null) {
            throw null;
        }

        if (!((BaseRepeatedList) instance.extras_).mutable) {
            instance.extras_ = LiteMessage.mutableCopy(instance.extras_);
        }
        instance.extras_.add(value);
    }

    public static void setInfo(Payload instance, InfoMessage value) {
        if (value == null) {
            throw null;
        }
        instance.info_ = value;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        // kind is written only when non-zero, so its default value adds no bytes.
        if (this.kind_ != 0) {
            output.writeInt(1, this.kind_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(2, this.items_.get(i));
        }
        // Presence is tested on the raw field, because getInfo would return the default instance
        // instead of null.
        if (this.info_ != null) {
            output.writeMessage(3, getInfo());
        }
        for (int i = 0; i < this.extras_.size(); i++) {
            output.writeMessage(4, this.extras_.get(i));
        }
    }

    /**
     * Never returns null, since an unset field reads as InfoMessage's default instance.
     */
    public InfoMessage getInfo() {
        InfoMessage info = this.info_;
        return info == null ? InfoMessage.DEFAULT_INSTANCE : info;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. After the first call the cached sum is returned.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Adds up exactly the fields writeTo emits, under the same conditions, so the computed
        // size matches the written bytes.
        size = this.kind_ != 0 ? CodedOutput.computeIntSize(1, this.kind_) : 0;
        for (int i = 0; i < this.items_.size(); i++) {
            size += CodedOutput.computeMessageSize(2, this.items_.get(i));
        }
        if (this.info_ != null) {
            size += CodedOutput.computeMessageSize(3, getInfo());
        }
        for (int i = 0; i < this.extras_.size(); i++) {
            size += CodedOutput.computeMessageSize(4, this.extras_.get(i));
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(LiteMessage.Operation operation, Object arg0, Object arg1) {
        boolean done = false;
        switch (operation) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT: {
                LiteMessage.FieldVisitor visitor = (LiteMessage.FieldVisitor) arg0;
                Payload other = (Payload) arg1;
                // Presence is passed as non-zero tests, so a kind of 0 counts as unset during a
                // visit.
                kind_ = visitor.visitInt(kind_ != 0, kind_, other.kind_ != 0, other.kind_);
                items_ = visitor.visitList(items_, other.items_);
                info_ = visitor.visitMessage(info_, other.info_);
                extras_ = visitor.visitList(extras_, other.extras_);
                // Presence bits are OR-ed in only for the merge visitor; other visitors leave
                // bitField unchanged.
                if (visitor == LiteMessage.MergeVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInput input = (CodedInput) arg0;
                ExtensionSet extensions = (ExtensionSet) arg1;
                while (!done) {
                    try {
                        // A tag is field number times 8 plus wire type: 8 is field 1 as varint, 18
                        // is field 2 length-delimited (2*8+2), 26 is field 3 and 34 is field 4. A
                        // tag of 0 ends the input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                kind_ = input.readInt();
                                continue;
                            }
                            if (tag == 18) {
                                if (!((BaseRepeatedList) items_).mutable) {
                                    items_ = LiteMessage.mutableCopy(items_);
                                }
                                items_.add(input.readMessage(PayloadItem.parser(), extensions));
                                continue;
                            }
                            if (tag == 26) {
                                InfoMessage.Builder builder;
                                // When info is already set, the newly read message is merged into
                                // a builder of the old one, so repeated field-3 entries combine
                                // instead of replacing each other.
                                if (info_ != null) {
                                    builder = info_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                InfoMessage info = info_ = input.readMessage(InfoMessage.parser(), extensions);
                                if (builder != null) {
                                    builder.mergeFrom(info);
                                    info_ = builder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 34) {
                                if (!((BaseRepeatedList) extras_).mutable) {
                                    extras_ = LiteMessage.mutableCopy(extras_);
                                }
                                extras_.add(input.readMessage(PayloadItem.parser(), extensions));
                                continue;
                            }
                            // Unknown fields are skipped, and parsing stops when skipField returns
                            // false.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidMessageException e) {
                        // Parse failures leave as unchecked exceptions. An IOException is first
                        // wrapped as InvalidMessageException, so callers always find that type as
                        // the cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidMessageException(e.getMessage()));
                    }
                }
                break;
            }
            // Freezes both repeated lists, so any later add must copy them first.
            case MAKE_IMMUTABLE:
                ((BaseRepeatedList) items_).mutable = false;
                ((BaseRepeatedList) extras_).mutable = false;
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Payload();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The second null test under the class lock keeps two threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (Payload.class) {
                        if (PARSER == null) {
                            PARSER = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends LiteMessage.Builder<Payload, Builder> implements PayloadOrBuilder {

        public Builder() {
            super(Payload.DEFAULT_INSTANCE);
        }
    }
}
