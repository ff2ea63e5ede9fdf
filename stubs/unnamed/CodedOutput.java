package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for a protobuf wire-format writer, and the sizes of what it writes. */
public class CodedOutput {
    public final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    public void writeInt(int field, int value) throws IOException {
        writeTag(field, 0);
        writeRawVarint(value);
    }

    public void writeLong(int field, long value) throws IOException {
        writeTag(field, 0);
        writeRawVarint(value);
    }

    public void writeMessage(int field, LiteMessage<?, ?> message) throws IOException {
        writeTag(field, 2);
        writeRawVarint(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeTag(int field, int wireType) throws IOException {
        writeRawVarint((field << 3) | wireType);
    }

    /** A negative int is written as its 64-bit sign extension, ten bytes. */
    public void writeRawVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            // Each byte goes straight to the stream; protobuf's CodedOutputStream buffers and
            // needs flush() before its bytes reach the stream.
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    public static int computeTagSize(int field) {
        return computeRawVarintSize(field << 3);
    }

    public static int computeRawVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeIntSize(int field, int value) {
        return computeTagSize(field) + computeRawVarintSize(value);
    }

    public static int computeLongSize(int field, long value) {
        return computeTagSize(field) + computeRawVarintSize(value);
    }

    public static int computeMessageSize(int field, LiteMessage<?, ?> message) {
        int size = message.getSerializedSize();
        return computeTagSize(field) + computeRawVarintSize(size) + size;
    }
}
