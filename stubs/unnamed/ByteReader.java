package unnamed;

/** Stand-in for the protobuf wire-format reader of MessageBase messages; the wire work is CodedInput's. */
public class ByteReader extends CodedInput {
    public ByteReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
