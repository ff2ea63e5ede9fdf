package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Cloud Firestore's WriteBatch: writes collected here are applied all together or,
 * if one of them fails, not at all. A batch commits once.
 */
public class WriteBatch {

    public final FirebaseFirestore db;
    public final List<Mutation> mutations = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    public WriteBatch set(DocumentRef ref, Object pojo) {
        db.validateReference(ref);
        verifyNotCommitted();
        mutations.add(new SetWrite(ref.key, db.toData(pojo)));
        return this;
    }

    /**
     * Unlike Firestore, which reads a dotted field as a path into nested maps, this stub sets
     * field as one top-level key, dots included.
     */
    public WriteBatch update(DocumentRef ref, String field, Object value) {
        db.validateReference(ref);
        verifyNotCommitted();
        mutations.add(new UpdateWrite(ref.key, field, db.gson.toJsonTree(value)));
        return this;
    }

    public WriteBatch delete(DocumentRef ref) {
        db.validateReference(ref);
        verifyNotCommitted();
        mutations.add(new DeleteWrite(ref.key, WriteCondition.NONE));
        return this;
    }

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public Task<Void> commit() {
        verifyNotCommitted();
        committed = true;
        return db.write(new ArrayList<>(mutations));
    }
}
