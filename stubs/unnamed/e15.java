package unnamed;

/** Stand-in for a Firestore target entry: the target (a), its id (b) and its sequence number (c). */
public class e15 {
    public final jy4 a;
    public final int b;
    public final long c;

    public e15(jy4 target, int targetId, long sequenceNumber) {
        this.a = target;
        this.b = targetId;
        this.c = sequenceNumber;
    }
}
