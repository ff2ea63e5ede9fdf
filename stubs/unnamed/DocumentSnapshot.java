package unnamed;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for Cloud Firestore's DocumentSnapshot: a document's data as read, or its absence.
 */
public class DocumentSnapshot {

    final FirebaseFirestore firestore;
    final String key;
    final JsonObject data;

    DocumentSnapshot(FirebaseFirestore firestore, String key, JsonObject data) {
        this.firestore = firestore;
        this.key = key;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields as plain Java values (integers as Long), or null when missing. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) Document.toValue(data, false);
    }

    /** The document mapped onto cls by field name, or null when missing. */
    public <T> T toObject(Class<T> cls) {
        return data == null ? null : firestore.gson.fromJson(data, cls);
    }

    public String getId() {
        return key.substring(key.lastIndexOf('/') + 1);
    }
}
