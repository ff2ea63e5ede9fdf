package unnamed;

import com.google.gson.JsonObject;

/**
 * Stand-in for Cloud Firestore's DeleteMutation: removes the document (a missing one stays missing).
 */
public class DeleteWrite extends Mutation {

    public final WriteCondition condition;

    public DeleteWrite(String key, WriteCondition condition) {
        super(key);
        this.condition = condition;
    }

    @Override
    JsonObject applyTo(JsonObject current) {
        return null;
    }
}
