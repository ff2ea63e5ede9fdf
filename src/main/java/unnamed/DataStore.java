/*
 * Stores entities by key, with bulk and single lookup, a query by request key and snapshot
 * version, a write and a delete.
 */
package unnamed;

import java.util.Map;

public interface DataStore {
    Map<EntityKey, EntityValue> getAll(Iterable<EntityKey> keys);

    EntityValue get(EntityKey key);

    ResultMap<EntityKey, EntityChange> query(RequestKey key, SnapshotVersion version);

    void put(EntityValue entity, SnapshotVersion snapshotVersion);

    void remove(EntityKey key);
}
