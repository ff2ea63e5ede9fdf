/*
 * Process-wide singleton holding the signed-in User and a reference to the users collection. Each
 * handler takes a finished task and, on success, updates user and passes it to the callback.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.Map;

import ma.mbo.letters.model.User;

/**
 * The signed-in user of this process, and the users collection that holds every user's profile.
 */
public class CurrentSession {
    public static final CurrentSession instance = new CurrentSession();

    public User user;
    public CollectionReference users = FirebaseFirestore.getInstance().collection("users");

    /**
     * The server's answer to getConnectedUser becomes the session user.
     */
    public void handleConnectedUser(ResultCallback callback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Gson gson = new Gson();
            // Gson turns the result map into a JSON tree and then into a User, so the map's keys
            // must match User's field names; any missing key leaves its field at the default.
            user = gson.fromJson(gson.toJsonTree(task.getResult()), User.class);
            callback.onSuccess(user);
        } else {
            callback.onFailure(task.getException());
        }
    }

    /**
     * A failed task leaves user unchanged and calls no callback method. user must already be set,
     * or setPhoto fails.
     */
    public void onPhotoUpdated(String photo, ResultCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            user.setPhoto(photo);
            callback.onSuccess(user);
        }
    }

    public void onNameUpdated(String name, ResultCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            user.setDisplayName(name);
            callback.onSuccess(user);
        }
    }
}
