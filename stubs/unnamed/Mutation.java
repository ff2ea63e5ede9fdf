package unnamed;

import com.google.gson.JsonObject;

/**
 * Stand-in for Cloud Firestore's Mutation: one write to the document at key.
 */
public abstract class Mutation {

    public final String key;

    protected Mutation(String key) {
        this.key = key;
    }

    /** The document's data after this write (null: no document), given its data before it. */
    abstract JsonObject applyTo(JsonObject current) throws FirebaseFirestoreException;
}
