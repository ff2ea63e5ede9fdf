package unnamed;

import com.google.gson.JsonObject;

/**
 * Stand-in for Cloud Firestore's SetMutation: replaces the whole document.
 */
public class SetWrite extends Mutation {

    public final JsonObject data;

    public SetWrite(String key, JsonObject data) {
        super(key);
        this.data = data;
    }

    @Override
    JsonObject applyTo(JsonObject current) {
        return data;
    }
}
