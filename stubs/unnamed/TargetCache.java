package unnamed;

/**
 * Stand-in for the Firestore target cache interface: the last remote snapshot version, the highest
 * target id, the target entries, and the document keys each target matches.
 */
public interface TargetCache {
    SnapshotVersion getLastRemoteSnapshotVersion();

    int getHighestTargetId();

    void setLastRemoteSnapshotVersion(SnapshotVersion version);

    void addTargetData(TargetData targetData);

    void updateTargetData(TargetData targetData);

    TargetData getTargetData(Target target);

    void addMatchingKeys(ImmutableSortedSet<DocKey> keys, int targetId);

    ImmutableSortedSet<DocKey> getMatchingKeysForTargetId(int targetId);

    void removeMatchingKeys(ImmutableSortedSet<DocKey> keys, int targetId);
}
