package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Stand-in for a protobuf wire-format reader over a byte array. */
public class CodedInput {
    public final byte[] buffer;
    public int pos;
    public int limit;

    public CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        if (pos == limit) {
            return 0;
        }
        int tag = (int) readRawVarint();
        if ((tag >>> 3) == 0) {
            throw new InvalidMessageException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public int readInt() throws IOException {
        return (int) readRawVarint();
    }

    public long readLong() throws IOException {
        return readRawVarint();
    }

    public String readString() throws IOException {
        int length = readLength();
        String value = new String(buffer, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return value;
    }

    public <T> T readMessage(MessageParser<T> parser, ExtensionSet extensions) throws IOException {
        int length = readLength();
        int oldLimit = limit;
        limit = pos + length;
        // No nesting-depth limit here, unlike protobuf, which throws once nested messages pass its
        // recursion limit; the end is checked by position, not by the last tag read.
        T message = parser.parsePartialFrom(this, extensions);
        if (pos != limit) {
            throw new InvalidMessageException("Message did not end where its length said.");
        }
        limit = oldLimit;
        return message;
    }

    /** Skips the field with this tag; false when the tag ends a group. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3:
                int inner;
                do {
                    // The group ends at any end-group tag, or silently at the end of input;
                    // protobuf throws unless the end-group tag carries the same field number.
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
        }
    }

    public long readRawVarint() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= limit) {
                throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidMessageException("Protocol message contained a malformed varint.");
    }

    private int readLength() throws IOException {
        int length = (int) readRawVarint();
        if (length < 0 || length > limit - pos) {
            throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return length;
    }

    private void skip(int count) throws IOException {
        if (count > limit - pos) {
            throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly.");
        }
        pos += count;
    }
}
