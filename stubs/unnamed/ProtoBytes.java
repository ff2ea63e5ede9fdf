package unnamed;

/** Stand-in for the protobuf byte string: fixed bytes; EMPTY has none. */
public final class ProtoBytes {
    public static final ProtoBytes EMPTY = new ProtoBytes(new byte[0]);

    public final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
