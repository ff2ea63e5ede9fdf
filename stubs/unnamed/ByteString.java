package unnamed;

import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for okio's immutable byte string. utf8() is its UTF-8 text, base64() its Base64, hex()
 * its lowercase hex; toAsciiLowercase() and toAsciiUppercase() are the ASCII lower- and upper-case
 * copies; internalArray() is the backing array and toByteArray() a copy of the bytes.
 */
public class ByteString implements Serializable {
    public final byte[] data;
    public transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String hex() {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /**
     * Always returns a new copy, as toAsciiUppercase does, even when no byte changes; okio returns
     * this same ByteString in that case.
     */
    public ByteString toAsciiLowercase() {
        byte[] copy = data.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] >= 'A' && copy[i] <= 'Z') {
                copy[i] += 'a' - 'A';
            }
        }
        return new ByteString(copy);
    }

    public ByteString toAsciiUppercase() {
        byte[] copy = data.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] >= 'a' && copy[i] <= 'z') {
                copy[i] -= 'a' - 'A';
            }
        }
        return new ByteString(copy);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex) {
            throw new IllegalArgumentException("begin=" + beginIndex + " end=" + endIndex + " size=" + data.length);
        }
        // Copies even when the range is the whole string, where okio returns this ByteString
        // itself.
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] internalArray() {
        return data;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public void write(Buffer buffer) {
        buffer.write(data, 0, data.length);
    }

    /** Whether this[offset..) and other[otherOffset..) hold the same byteCount bytes. */
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof ByteString && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        // Always prints the size and the full hex; okio instead gives [size=0] when empty,
        // [text=...] for short readable text, and only the first 64 bytes' hex with the size when
        // longer.
        return "[size=" + data.length + " hex=" + hex() + "]";
    }
}
