package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Firestore's reference set: which document keys each target id refers to. */
public class ReferenceSet {
    public final Map<Integer, Set<DocKey>> byTarget = new HashMap<>();

    /** Adds references from the target to the keys. */
    public void addReferences(ImmutableSortedSet<DocKey> keys, int targetId) {
        Set<DocKey> set = byTarget.get(targetId);
        if (set == null) {
            set = new LinkedHashSet<>();
            byTarget.put(targetId, set);
        }
        for (DocKey key : keys) {
            set.add(key);
        }
    }

    /** The keys the target refers to. */
    public ImmutableSortedSet<DocKey> referencesForId(int targetId) {
        Set<DocKey> set = byTarget.get(targetId);
        List<DocKey> keys = set == null ? new ArrayList<DocKey>() : new ArrayList<>(set);
        return new ImmutableSortedSet<>(keys);
    }

    /** Removes references from the target to the keys. */
    public void removeReferences(ImmutableSortedSet<DocKey> keys, int targetId) {
        Set<DocKey> set = byTarget.get(targetId);
        if (set == null) {
            return;
        }
        for (DocKey key : keys) {
            set.remove(key);
        }
        if (set.isEmpty()) {
            byTarget.remove(targetId);
        }
    }
}
