package unnamed;

/**
 * Stand-in for the Firestore target cache interface: the last remote snapshot version, the highest
 * target id, the target entries, and the document keys each target matches.
 */
public interface d15 {
    SnapshotVersion a();

    int b();

    void a(SnapshotVersion version);

    void b(e15 target);

    void a(e15 target);

    e15 a(jy4 key);

    void a(zt4<l15> keys, int targetId);

    zt4<l15> a(int targetId);

    void b(zt4<l15> keys, int targetId);
}
