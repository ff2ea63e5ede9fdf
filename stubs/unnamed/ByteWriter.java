/*
 * Encodes string fields as tag, UTF-8 length and bytes, and computes that size.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the protobuf wire-format writer of MessageBase messages; the wire work is CodedOutput's. */
public class ByteWriter extends CodedOutput {
    public ByteWriter(OutputStream out) {
        super(out);
    }

    public void writeString(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, 2);
        writeRawVarint(bytes.length);
        writeRawBytes(bytes);
    }

    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(field) + computeRawVarintSize(length) + length;
    }
}
