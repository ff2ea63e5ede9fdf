package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TrackStore implements TargetCache {

    public final Map<Target, TargetData> entries = new HashMap();
    public final ReferenceSet references = new ReferenceSet();
    public SnapshotVersion lastRemoteSnapshotVersion;
    public int highestTargetId;
    public long highestSequenceNumber;
    public final MemoryPersistence persistence;

    public TrackStore(MemoryPersistence persistence) {
        // highestTargetId starts at the int default of 0, so only positive target ids raise it.
        lastRemoteSnapshotVersion = SnapshotVersion.ZERO;
        highestSequenceNumber = 0L;
        this.persistence = persistence;
    }

    @Override
    public SnapshotVersion getLastRemoteSnapshotVersion() {
        return lastRemoteSnapshotVersion;
    }

    @Override
    public int getHighestTargetId() {
        return highestTargetId;
    }

    @Override
    public void setLastRemoteSnapshotVersion(SnapshotVersion lastRemoteSnapshotVersion) {
        this.lastRemoteSnapshotVersion = lastRemoteSnapshotVersion;
    }

    @Override
    public void addTargetData(TargetData targetData) {
        // An entry for an existing target replaces the old one, but highestTargetId and
        // highestSequenceNumber only ever grow and keep earlier highs.
        entries.put(targetData.target, targetData);
        int targetId = targetData.targetId;
        if(targetId > highestTargetId)
            highestTargetId = targetId;
        long sequenceNumber = targetData.sequenceNumber;
        if(sequenceNumber > highestSequenceNumber)
            highestSequenceNumber = sequenceNumber;
    }

    @Override
    public void updateTargetData(TargetData targetData) {
        // Same as addTargetData.
        addTargetData(targetData);
    }

    @Override
    public TargetData getTargetData(Target target) {
        return entries.get(target);
    }

    @Override
    public void addMatchingKeys(ImmutableSortedSet<DocKey> keys, int targetId) {
        references.addReferences(keys, targetId);
        ReferenceDelegate referenceDelegate = persistence.referenceDelegate;
        // The reference set is updated before any key reaches the persistence's reference delegate,
        // so the delegate sees the new references.
        for(Iterator<DocKey> i = keys.iterator(); i.hasNext(); referenceDelegate.addReference(i.next()));
    }

    @Override
    public ImmutableSortedSet<DocKey> getMatchingKeysForTargetId(int targetId) {
        return references.referencesForId(targetId);
    }

    @Override
    public void removeMatchingKeys(ImmutableSortedSet<DocKey> keys, int targetId) {
        references.removeReferences(keys, targetId);
        ReferenceDelegate referenceDelegate = persistence.referenceDelegate;
        for(Iterator<DocKey> i = keys.iterator(); i.hasNext(); referenceDelegate.removeReference(i.next()));
    }
}
