package unnamed;

/**
 * Stand-in for a byte buffer segment: bytes data[pos..limit) in a circular list of segments. A
 * shared segment's array is also used elsewhere and must not be written; owner marks who may append.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** Inserts segment after this one in the list and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
