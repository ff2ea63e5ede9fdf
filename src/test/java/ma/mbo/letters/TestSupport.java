package ma.mbo.letters;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import ma.mbo.letters.model.User;

import unnamed.AuthToken;
import unnamed.CurrentSession;
import unnamed.FirebaseFirestore;
import unnamed.RoomRepository;
import unnamed.UserProfile;

/**
 * Shared steps of the tests: a clean store and session, a signed-in user, and writes made as
 * another client would make them.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void reset() {
        RoomRepository.INSTANCE.reset();
        FirebaseFirestore.getInstance().reset();
        CurrentSession.instance.user = null;
        // Nobody is signed in to Facebook or Firebase Auth.
        AuthToken.setCurrent(null);
        UserProfile.setCurrent(null);
        FirebaseAuth.getInstance().currentUser = null;
        // Robolectric starts no content provider of the manifest; Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Image loads reach no server in tests: every download fails at once, as offline.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Request request) throws IOException {
                            throw new IOException("offline");
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        } catch (IllegalStateException setByAnEarlierTest) {
            // the singleton lives as long as the test run
        }
    }

    /** Runs everything queued on the main looper, store tasks and listener events included. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A user stored in the users collection and signed in as the session user. */
    public static User signIn(String uid, String name, int score) {
        User user = user(uid, name, score);
        write("users/" + uid, user);
        CurrentSession.instance.user = user;
        return user;
    }

    public static User user(String uid, String name, int score) {
        User user = new User();
        user.setUid(uid);
        user.setDisplayName(name);
        user.setAnonymose(true);
        user.setPhoto("p3");
        user.setCountryFlag("FR");
        user.setLevel(1);
        user.setAccumulateScore(score);
        return user;
    }

    /** Writes a document as another client would, and lets its events run. */
    public static void write(String path, Object value) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.collection(parent(path)).document(path.substring(path.lastIndexOf('/') + 1)).set(value);
        idle();
    }

    public static <T> T read(String path, Class<T> type) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        Object[] result = new Object[1];
        store.collection(parent(path)).document(path.substring(path.lastIndexOf('/') + 1)).get()
                .addOnSuccessListener(snapshot -> result[0] = snapshot.toObject(type));
        idle();
        return type.cast(result[0]);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> readData(String path) {
        JsonObject json = new Gson().toJsonTree(read(path, Map.class)).getAsJsonObject();
        return new Gson().fromJson(json, Map.class);
    }

    private static String parent(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }
}
