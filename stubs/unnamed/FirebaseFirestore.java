package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Cloud Firestore's client: one in-memory document store per process. Documents are
 * Gson JsonObjects under slash paths; all reads, writes and listener events run on the main
 * looper, so the store is only touched from the main thread.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Runs a command on the main looper, after the current one. */
    static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    final Gson gson = new Gson();
    private final TreeMap<String, JsonObject> docs = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public void validateReference(DocumentRef ref) {
        if (ref.db != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    /** Empties the store and silences every listener (for tests). */
    public void reset() {
        docs.clear();
        for (Watch watch : watches) {
            watch.active = false;
        }
        watches.clear();
    }

    /** A Task completed on the main looper with what work returns, or failed with what it throws. */
    static <T> Task<T> post(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        MAIN.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The document data of a POJO: its fields by name, as Gson writes them. */
    JsonObject toData(Object pojo) {
        JsonElement json = gson.toJsonTree(pojo);
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Document data must be an object, got " + json);
        }
        return json.getAsJsonObject();
    }

    JsonObject read(String key) {
        return docs.get(key);
    }

    /** The documents whose parent path is the collection path, by key. */
    DocumentSet children(String path) {
        List<Document> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : docs.entrySet()) {
            String key = entry.getKey();
            if (key.lastIndexOf('/') == path.length() && key.startsWith(path)) {
                found.add(new Document(key, entry.getValue()));
            }
        }
        return new DocumentSet(found);
    }

    Task<Void> write(List<Mutation> mutations) {
        return post(() -> {
            apply(mutations);
            return null;
        });
    }

    /**
     * Applies all mutations or, if one fails, none; then tells the listeners whose view changed.
     * Must run on the main looper.
     */
    void apply(List<Mutation> mutations) throws FirebaseFirestoreException {
        Map<String, JsonObject> staged = new HashMap<>();
        for (Mutation mutation : mutations) {
            JsonObject current = staged.containsKey(mutation.key) ? staged.get(mutation.key) : docs.get(mutation.key);
            staged.put(mutation.key, mutation.applyTo(current));
        }
        for (Map.Entry<String, JsonObject> entry : staged.entrySet()) {
            if (entry.getValue() == null) {
                docs.remove(entry.getKey());
            } else {
                docs.put(entry.getKey(), entry.getValue());
            }
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.report(false);
        }
    }

    @SuppressWarnings("unchecked")
    ListenerRegistration watch(String path, boolean collection, Executor executor, SnapshotListener<?> listener) {
        Watch watch = new Watch(path, collection, executor, (SnapshotListener<Object>) listener);
        watches.add(watch);
        watch.report(true);
        return watch;
    }

    /** One snapshot listener: the document or collection it watches and the state it last reported. */
    private final class Watch implements ListenerRegistration {
        final String path;
        final boolean collection;
        final Executor executor;
        final SnapshotListener<Object> listener;
        boolean active = true;
        JsonObject lastData;
        DocumentSet lastDocs = DocumentSet.EMPTY;

        Watch(String path, boolean collection, Executor executor, SnapshotListener<Object> listener) {
            this.path = path;
            this.collection = collection;
            this.executor = executor;
            this.listener = listener;
        }

        /** Sends the current state if it differs from the last one sent, or always when first. */
        void report(boolean first) {
            Object snapshot;
            if (collection) {
                DocumentSet now = children(path);
                ViewSnapshot view = ViewSnapshot.between(path, lastDocs, now);
                if (!first && view.changes.isEmpty()) {
                    return;
                }
                snapshot = new QuerySnapshot(view, FirebaseFirestore.this);
                lastDocs = now;
            } else {
                JsonObject data = docs.get(path);
                if (!first && Objects.equals(data, lastData)) {
                    return;
                }
                snapshot = new DocumentSnapshot(FirebaseFirestore.this, path, data);
                lastData = data;
            }
            executor.execute(() -> {
                if (active) {
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            watches.remove(this);
        }
    }
}
