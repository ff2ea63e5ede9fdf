package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Firestore's reference set: which document keys each target id refers to. */
public class f05 {
    public final Map<Integer, Set<l15>> byTarget = new HashMap<>();

    /** Adds references from the target to the keys. */
    public void a(zt4<l15> keys, int targetId) {
        Set<l15> set = byTarget.get(targetId);
        if (set == null) {
            set = new LinkedHashSet<>();
            byTarget.put(targetId, set);
        }
        for (l15 key : keys) {
            set.add(key);
        }
    }

    /** The keys the target refers to. */
    public zt4<l15> a(int targetId) {
        Set<l15> set = byTarget.get(targetId);
        List<l15> keys = set == null ? new ArrayList<l15>() : new ArrayList<>(set);
        return new zt4<>(keys);
    }

    /** Removes references from the target to the keys. */
    public void b(zt4<l15> keys, int targetId) {
        Set<l15> set = byTarget.get(targetId);
        if (set == null) {
            return;
        }
        for (l15 key : keys) {
            set.remove(key);
        }
        if (set.isEmpty()) {
            byTarget.remove(targetId);
        }
    }
}
