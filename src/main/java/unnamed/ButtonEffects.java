package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Map;

/**
 * A press effect for buttons, and the calls that reach the game's server.
 */
public class ButtonEffects {

    /**
     * The view shrinks a little while it is pressed. The touch is not consumed, so clicks still
     * reach the view's click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void apply(View view, Context context) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(80L).start();
            }
            return false;
        });
    }

    /**
     * Calls the server function of that name with the given parameters; the task holds its answer.
     */
    public static Task<Map<String, Object>> callFunction(String name, Map<String, Object> data) {
        return CloudFunctions.call(name, data);
    }

    /**
     * Deletes every document of one collection of a match, in one batch.
     */
    public static void deleteMatchCollection(String hostId, String matchId, String name) {
        RoomRepository repository = RoomRepository.INSTANCE;
        CollectionReference collection = repository.roomsRef.document(hostId)
                .collection("matches").document(matchId).collection(name);
        collection.get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, snapshot -> {
            WriteBatch batch = repository.firestore.batch();
            for (QueryDocumentSnapshot document : snapshot) {
                batch.delete(collection.document(document.getId()));
            }
            batch.commit();
        });
    }
}
