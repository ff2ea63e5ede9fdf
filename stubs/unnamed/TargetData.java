package unnamed;

/** Stand-in for a Firestore target entry: the target, its id and its sequence number. */
public class TargetData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;

    public TargetData(Target target, int targetId, long sequenceNumber) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }
}
