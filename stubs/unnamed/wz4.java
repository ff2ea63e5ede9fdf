package unnamed;

/** Stand-in for Firestore's in-memory persistence: its reference delegate (e). */
public class wz4 {
    public final e05 e;

    public wz4(e05 referenceDelegate) {
        this.e = referenceDelegate;
    }
}
