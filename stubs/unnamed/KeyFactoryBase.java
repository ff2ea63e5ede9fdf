package unnamed;

/** Stand-in for a crypto key factory: parses a key format, checks it and makes a key from it. */
public abstract class KeyFactoryBase {
    public final Class<?> keyFormatClass;

    public KeyFactoryBase(Class<?> keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    public abstract ProtoMessage parseFrom(ProtoBytes bytes);

    public abstract void validate(ProtoMessage format);

    public abstract Object createKey(ProtoMessage format);
}
