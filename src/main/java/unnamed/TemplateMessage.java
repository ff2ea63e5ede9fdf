/*
 * Message type with no fields, built on ProtoMessageBase. dynamicMethod answers the base class's
 * operation requests through ProtoTypeIndexMap, and the default instance is registered when the
 * class loads.
 */
package unnamed;

public final class TemplateMessage extends ProtoMessageBase<TemplateMessage, TemplateMessage.Builder> implements ProtoMessageOrBuilder {
  public static volatile ProtoParser<TemplateMessage> PARSER = null;
  public static final TemplateMessage DEFAULT_INSTANCE = new TemplateMessage();

  static {
    ProtoMessageBase.defaultInstances.put(TemplateMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Reads slot method - 1, so method 1 maps through slot 0. A slot with no mapping falls to
    // default and throws UnsupportedOperationException.
    switch (ProtoTypeIndexMap.ordinalMap[method - 1]) {
      case 1:
        return new TemplateMessage();
      case 2:
        return new TemplateMessage.Builder(null);
      case 3:
        {
          return new MessageSchemaInfo(TemplateMessage.DEFAULT_INSTANCE, "\0\0", null);
        }
      case 4:
        return TemplateMessage.DEFAULT_INSTANCE;
      case 5:
        {
          // The volatile PARSER is checked again under the class lock, so concurrent first calls
          // create only one parser.
          ProtoParser parser = TemplateMessage.PARSER;
          if (parser == null) {
            synchronized (TemplateMessage.class) {
              parser = TemplateMessage.PARSER;
              if (parser == null) {
                parser = new ProtoMessageBase.DefaultParser<>(TemplateMessage.DEFAULT_INSTANCE);
                TemplateMessage.PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 6:
        // Always reports byte 1, and case 7 stores nothing and returns null.
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends ProtoMessageBase.AbstractBuilder<TemplateMessage, TemplateMessage.Builder> implements ProtoMessageOrBuilder {
    /**
     * This is the only constructor. The index-map argument is ignored, and case 2 passes null.
     */
    public Builder(ProtoTypeIndexMap indexMap) {
      super(TemplateMessage.DEFAULT_INSTANCE);
    }
  }
}
