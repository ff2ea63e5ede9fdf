package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for Cloud Firestore's PatchMutation of one field: sets the field of an existing
 * document and fails with NOT_FOUND when there is none.
 */
public class UpdateWrite extends Mutation {

    public final String field;
    public final JsonElement value;

    public UpdateWrite(String key, String field, JsonElement value) {
        super(key);
        this.field = field;
        this.value = value;
    }

    @Override
    JsonObject applyTo(JsonObject current) throws FirebaseFirestoreException {
        if (current == null) {
            throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + key);
        }
        JsonObject updated = current.deepCopy();
        updated.add(field, value.deepCopy());
        return updated;
    }
}
