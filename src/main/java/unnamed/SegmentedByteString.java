/*
 * Presents bytes held across a buffer's segment arrays as one ByteString, keeping references to
 * those arrays rather than copying them. The constructor marks each used segment shared. It
 * records each segment's cumulative end offset in the first half of segmentEnds and its start
 * position within its array in the second half. getByte, rangeEquals, hashCode, toByteArray and
 * write walk that directory, while most text and transform operations first copy everything into a
 * plain ByteString via toByteString.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    public final transient int[] segmentEnds;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        // byteCount must lie between 0 and buffer.size; only that prefix of the buffer is
        // captured.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        // The first pass only counts the segments needed to cover byteCount; it stops once the
        // running total reaches it, even partway through a segment.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment. This should not happen!
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        segments = new byte[segmentCount][];
        segmentEnds = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentCount] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more than needed: with segments of 5 and 8 bytes and
            // byteCount 10, the ends become 5 and then 10, not 13.
            if (offset > byteCount) {
                offset = byteCount;
            }
            // Despite the name, offset is now the end index (exclusive).
            segmentEnds[segmentCount] = offset;
            // A segment's data need not begin at index 0, so its start within the array is kept in
            // the second half of the directory.
            segmentEnds[segments.length + segmentCount] = s.pos;
            s.shared = true;
            segmentCount++;
        }
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(segmentEnds[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        // With ends [5, 10] and starts [2, 0], byte 7 lies in segment 1, which begins at offset 5,
        // so the read uses array 1 at index 7 - 5 + 0 = 2.
        int segmentOffset = (segment == 0) ? 0 : segmentEnds[segment - 1];
        int segmentPos = segmentEnds[segments.length + segment];
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public int size() {
        return segmentEnds[segments.length - 1];
    }

    @Override
    public byte[] internalArray() {
        return toByteArray();
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[segmentEnds[segments.length - 1]];
        int segmentOffset = 0;
        for (int i = 0, length = segments.length; i < length; i++) {
            int pos = segmentEnds[length + i];
            int nextSegmentOffset = segmentEnds[i];
            // Each segment contributes its end minus the previous end in bytes, starting at its
            // recorded position.
            System.arraycopy(segments[i], pos, result, segmentOffset, nextSegmentOffset - segmentOffset);
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }


    /**
     * Writes the contents of this byte string to {@code buffer}.
     */
    @Override
    public void write(Buffer buffer) {
        int segmentOffset = 0;
        for (int i = 0, length = segments.length; i < length; i++) {
            int pos = segmentEnds[length + i];
            int nextSegmentOffset = segmentEnds[i];
            // Each new segment reuses the stored array and covers pos up to pos plus that
            // segment's byte count, so no bytes are copied.
            Segment segment = new Segment(
                    segments[i], pos, pos + nextSegmentOffset - segmentOffset, true, false);
            // An empty buffer gets a one-element circular list; otherwise the segment is pushed
            // after the current tail, head.prev.
            if (buffer.head == null) {
                buffer.head = segment.next = segment.prev = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            segmentOffset = nextSegmentOffset;
        }
        buffer.size += segmentOffset;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    /**
     * Maps a byte offset in this {@code ByteString} to the segment number that contains that byte.
     */
    public final int segmentIndex(int pos) {
        // Searches the cumulative ends for pos + 1: an exact hit means pos is the last byte of
        // that segment, and a miss gives the insertion point through ~i. With ends [5, 10], pos 4
        // finds 5 at index 0, while pos 5 searches for 6, misses, and returns 1.
        int i = Arrays.binarySearch(segmentEnds, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override
    public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }

        int segmentIndex = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            // At most the bytes left in the current segment are compared before moving on;
            // segmentOffset + (end - segmentOffset) is just the segment's end, so the size is
            // min(byteCount, end - offset).
            int segmentSize = Math.min(byteCount, segmentOffset + (segmentEnds[segmentIndex]
                    - segmentOffset) - offset);
            int segmentPos = segmentEnds[segments.length + segmentIndex] + (offset - segmentOffset);
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos, segmentSize)) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segmentIndex++;
        }

        return true;
    }

    @Override public boolean rangeEquals(
            int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segmentIndex = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            int segmentSize = Math.min(byteCount, segmentOffset + (segmentEnds[segmentIndex]
                    - segmentOffset) - offset);
            int segmentPos = segmentEnds[segments.length + segmentIndex] + (offset - segmentOffset);
            if (!Util.arrayRangeEquals(segments[segmentIndex], segmentPos, other, otherOffset, segmentSize)) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segmentIndex++;
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Sizes are compared first, so rangeEquals only runs on equal-length strings.
            return that.size() == size() && rangeEquals(0, that, 0, size());
        } else {
            return false;
        }
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited field, where 0 means not yet computed, so content
        // hashing to 0 is recomputed on each call.
        int result = hashCode;
        if (result != 0) return result;

        result = 1;
        int segmentOffset = 0;
        for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
            byte[] segment = segments[s];
            int segmentPos = segmentEnds[segmentsLength + s];
            int nextSegmentOffset = segmentEnds[s];
            for (int i = segmentPos, limit = nextSegmentOffset - segmentOffset + segmentPos;
                 i < limit; i++) {
                result = 31 * result + segment[i];
            }
            segmentOffset = nextSegmentOffset;
        }
        return hashCode = result;
    }

    /**
     * Serialization writes a plain copy, since the segment fields are transient.
     */
    private Object writeReplace() {
        return toByteString();
    }

    /**
     * Copies the current contents of the segmented byte string to a non-segmented byte string.
     */
    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }
}
