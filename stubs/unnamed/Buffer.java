package unnamed;

/** Stand-in for a byte buffer: a circular list of segments (head is the first) holding size bytes. */
public final class Buffer {
    public Segment head;
    public long size;

    /** Appends a copy of source[offset..offset + byteCount) as a new segment at the tail. */
    public void write(byte[] source, int offset, int byteCount) {
        Util.checkOffsetAndCount(source.length, offset, byteCount);
        if (byteCount == 0) {
            return;
        }
        byte[] copy = new byte[byteCount];
        System.arraycopy(source, offset, copy, 0, byteCount);
        Segment segment = new Segment(copy, 0, byteCount, false, true);
        if (head == null) {
            head = segment.next = segment.prev = segment;
        } else {
            head.prev.push(segment);
        }
        size += byteCount;
    }
}
