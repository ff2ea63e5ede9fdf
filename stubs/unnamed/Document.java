package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore's Document: a document path and its data.
 */
public final class Document {

    public final String key;
    public final JsonObject data;

    public Document(String key, JsonObject data) {
        this.key = key;
        this.data = data;
    }

    /**
     * A JSON value as plain Java: Map, List, String, Boolean, null, and numbers as Double when
     * they have a fraction, else as Long (or as Integer where it fits, when narrowInts is set).
     */
    static Object toValue(JsonElement json, boolean narrowInts) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue(), narrowInts));
            }
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) {
                list.add(toValue(element, narrowInts));
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        Number number = primitive.getAsNumber();
        String text = number.toString();
        if (number instanceof Double || number instanceof Float
                || text.contains(".") || text.contains("e") || text.contains("E")) {
            return number.doubleValue();
        }
        long value = number.longValue();
        if (narrowInts && value == (int) value) {
            return (int) value;
        }
        return value;
    }
}
