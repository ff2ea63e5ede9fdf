/*
 * Key factory that parses a KeyFormatMessage from bytes and builds a KeyMessage holding that
 * format with version 0. The manager argument is not kept.
 */
package unnamed;

public final class MessageAdapter extends KeyFactoryBase {
  public MessageAdapter(KeyManagerBase manager, Class cls) {
    super(cls);
  }

  @Override
  public final ProtoMessage parseFrom(ProtoBytes bytes) {
    return ProtoMessageBase.parseFrom(KeyFormatMessage.DEFAULT_INSTANCE, bytes, ExtensionLookup.empty());
  }

  @Override
  public final Object createKey(ProtoMessage message) {
    KeyFormatMessage format = (KeyFormatMessage) message;
    KeyMessage.Builder builder = KeyMessage.DEFAULT_INSTANCE.createBuilder();
    // This check runs before each of the two writes to builder.instance. When isBuilt is set,
    // copyOnWrite is called and the flag is cleared before writing.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    KeyMessage.setFormat(builder.instance, format);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    builder.instance.version = 0;
    return builder.buildPartial();
  }

  @Override
  public final void validate(ProtoMessage message) {
    // Only the cast is done, so a message of another type throws ClassCastException and any
    // KeyFormatMessage passes.
    KeyFormatMessage format = (KeyFormatMessage) message;
  }
}
