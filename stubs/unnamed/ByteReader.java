package unnamed;

import java.io.IOException;

/** Stand-in for the protobuf wire-format reader of MessageBase messages; the wire work is CodedInput's. */
public class ByteReader extends CodedInput {
    public ByteReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public <T> T readMessage(Parser<T> parser, ReadOptions options) throws IOException {
        int length = (int) readRawVarint();
        if (length < 0 || length > limit - pos) {
            throw new ParseFailure("While parsing a protocol message, the input ended unexpectedly.");
        }
        int oldLimit = limit;
        limit = pos + length;
        T message = parser.parsePartialFrom(this, options);
        if (pos != limit) {
            throw new ParseFailure("Message did not end where its length said.");
        }
        limit = oldLimit;
        return message;
    }
}
