package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for a value kept as a JSON map: parseJson reads a JSON object into a map whose numeric
 * keys become Integers and whose whole numbers become Longs.
 */
public abstract class SerializedMap<K, V> {
    public abstract HashMap<K, V> toMap();

    /** Null for null or malformed JSON. */
    public HashMap<Object, Object> parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            HashMap<Object, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                if (value == JSONObject.NULL) {
                    value = null;
                } else if (value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
                    value = ((Number) value).longValue();
                }
                map.put(key.matches("-?\\d+") ? (Object) Integer.valueOf(key) : key, value);
            }
            return map;
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }
}
