/*
 * Message type with a key material type stored as an int, a string value and a byte value. The
 * static setters write fields directly and reject null. dynamicMethod answers the base class's
 * operation requests through ProtoTypeIndexMap. The default instance is registered in
 * ProtoMessageBase.defaultInstances when the class loads.
 */
package unnamed;

public final class KeyTemplate extends ProtoMessageBase<KeyTemplate, KeyTemplate.Builder> implements ProtoMessageOrBuilder {
  public static volatile ProtoParser<KeyTemplate> PARSER = null;
  public static final KeyTemplate DEFAULT_INSTANCE = new KeyTemplate();
  /**
   * Raw stored number, which getKeyMaterialType turns back into an enum.
   */
  public int keyMaterialType;
  public String value = "";
  public ProtoBytes serializedValue = ProtoBytes.EMPTY;

  static {
    ProtoMessageBase.defaultInstances.put(KeyTemplate.class, DEFAULT_INSTANCE);
  }

  /**
   * Throwing null raises NullPointerException, and value.getClass() does the same for a null value
   * before anything is written.
   */
  public static void setValue(KeyTemplate template, String value) {
    if (template == null) {
      throw null;
    }
    value.getClass();
    template.value = value;
  }

  public final KeyMaterialType getKeyMaterialType() {
    // A number with no constant, such as 7, gives null from forNumber and is reported as
    // UNRECOGNIZED.
    KeyMaterialType keyMaterialType = KeyMaterialType.forNumber(this.keyMaterialType);
    return keyMaterialType == null ? KeyMaterialType.UNRECOGNIZED : keyMaterialType;
  }

  public static void setSerializedValue(KeyTemplate template, ProtoBytes serializedValue) {
    if (template == null) {
      throw null;
    }
    serializedValue.getClass();
    template.serializedValue = serializedValue;
  }

  public static void setKeyMaterialType(KeyTemplate template, KeyMaterialType keyMaterialType) {
    if (template == null) {
      throw null;
    }
    // getNumber throws IllegalArgumentException for UNRECOGNIZED, so that constant is never
    // stored.
    template.keyMaterialType = keyMaterialType.getNumber();
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The index is method - 1, so method 1 reads slot 0. A slot holding 0 or a number above 7 ends
    // in UnsupportedOperationException.
    switch (ProtoTypeIndexMap.ordinalMap[method - 1]) {
      case 1:
        return new KeyTemplate();
      case 2:
        return new KeyTemplate.Builder(null);
      case 3:
        {
          Object[] objects = {"", "", ""};
          return new MessageSchemaInfo(KeyTemplate.DEFAULT_INSTANCE, "", objects);
        }
      case 4:
        return KeyTemplate.DEFAULT_INSTANCE;
      case 5:
        {
          // Double-checked locking on the volatile PARSER. The second read inside the lock stops
          // two threads that both saw null from each creating a parser.
          ProtoParser parser = KeyTemplate.PARSER;
          if (parser == null) {
            synchronized (KeyTemplate.class) {
              parser = KeyTemplate.PARSER;
              if (parser == null) {
                parser = new ProtoMessageBase.DefaultParser<>(KeyTemplate.DEFAULT_INSTANCE);
                KeyTemplate.PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 6:
        // Always reports byte 1, while case 7 stores nothing and returns null.
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends ProtoMessageBase.AbstractBuilder<KeyTemplate, KeyTemplate.Builder> implements ProtoMessageOrBuilder {
    public Builder() {
      super(KeyTemplate.DEFAULT_INSTANCE);
    }

    /**
     * The index-map argument is ignored, and case 2 passes null here.
     */
    public Builder(ProtoTypeIndexMap indexMap) {
      super(KeyTemplate.DEFAULT_INSTANCE);
    }
  }

  public enum KeyMaterialType implements NumberedEnum {
    UNKNOWN_KEYMATERIAL(0),
    SYMMETRIC(1),
    ASYMMETRIC_PRIVATE(2),
    ASYMMETRIC_PUBLIC(3),
    REMOTE(4),
    UNRECOGNIZED(-1);

    public final int value;

    private KeyMaterialType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      if (this != UNRECOGNIZED) {
        return this.value;
      }
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Any value outside 0 to 4, including -1, returns null rather than UNRECOGNIZED.
     */
    public static KeyMaterialType forNumber(int value) {
      switch (value) {
        case 0:
          return UNKNOWN_KEYMATERIAL;
        case 1:
          return SYMMETRIC;
        case 2:
          return ASYMMETRIC_PRIVATE;
        case 3:
          return ASYMMETRIC_PUBLIC;
        case 4:
          return REMOTE;
        default:
          return null;
      }
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("<");
      sb.append(KeyMaterialType.class.getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      // getNumber would throw for UNRECOGNIZED, so its text shows only the class, the hex identity
      // hash and name=UNRECOGNIZED.
      if (this != UNRECOGNIZED) {
        sb.append(" number=");
        sb.append(getNumber());
      }
      sb.append(" name=");
      sb.append(name());
      sb.append('>');
      return sb.toString();
    }
  }
}
