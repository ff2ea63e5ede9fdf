/*
 * Reads every row of a content query into a map from column 0 to column 1 and closes the cursor in
 * the finally block. A null cursor or zero rows gives an empty immutable map.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapLoader implements ValueLoader {
  public final ConfigSource source;

  public MapLoader(ConfigSource source) {
    this.source = source;
  }

  @Override
  public final Object loadAll() {
    Cursor cursor = source.resolver.query(source.uri,
        ConfigSource.PROJECTION, null, null, null);
    if (cursor == null) {
      return Collections.emptyMap();
    }
    try {
      int count = cursor.getCount();
      if (count == 0) {
        return Collections.emptyMap();
      }
      // Up to 256 rows use an ArrayMap and more rows use a HashMap with load factor 1.0, both
      // sized to the count. A repeated key keeps the value from its last row.
      Map hashMap = count <= 256 ? new androidx.collection.ArrayMap(count) : new HashMap(count, 1.0f);
      while (cursor.moveToNext()) {
        hashMap.put(cursor.getString(0), cursor.getString(1));
      }
      return hashMap;
    } finally {
      cursor.close();
    }
  }
}
