package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the game's Cloud Functions (callable functions): answers createRoom and
 * getConnectedUser from the in-memory store. Answers are maps with integers as Integer where
 * they fit, as a callable's decoded result has them.
 */
public final class CloudFunctions {

    private CloudFunctions() {
    }

    /** Runs the named function on the main looper; an unknown name gives a failed Task. */
    public static Task<Map<String, Object>> call(String name, Map<String, Object> data) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        return FirebaseFirestore.post(() -> {
            if ("createRoom".equals(name)) {
                return createRoom(db, data);
            } else if ("getConnectedUser".equals(name)) {
                return getConnectedUser(db, data);
            }
            throw new IllegalArgumentException("NOT_FOUND: no function named " + name);
        });
    }

    /**
     * Writes rooms/{hostID} and the creator's usersResults entry together, unless the room
     * exists: then errorCode is 1 and error says so.
     */
    private static Map<String, Object> createRoom(FirebaseFirestore db, Map<String, Object> data)
            throws FirebaseFirestoreException {
        JsonObject room = JsonParser.parseString((String) data.get("room1Json")).getAsJsonObject();
        JsonObject userResult = JsonParser.parseString((String) data.get("userResultJson")).getAsJsonObject();
        String roomKey = "rooms/" + room.get("hostID").getAsString();
        Map<String, Object> answer = new HashMap<>();
        if (db.read(roomKey) != null) {
            answer.put("errorCode", 1);
            answer.put("error", new Exception("A room with the id " + room.get("hostID").getAsString() + " already exists"));
            return answer;
        }
        String resultKey = roomKey + "/usersResults/" + userResult.get("userId").getAsString();
        db.apply(Arrays.asList(new SetWrite(roomKey, room), new SetWrite(resultKey, userResult)));
        answer.put("errorCode", 0);
        return answer;
    }

    /** The fields of users/{userID}, written first with a new user's values if it is missing. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> getConnectedUser(FirebaseFirestore db, Map<String, Object> data)
            throws FirebaseFirestoreException {
        String userId = (String) data.get("userID");
        String key = "users/" + userId;
        JsonObject user = db.read(key);
        if (user == null) {
            boolean anonymous = Boolean.TRUE.equals(data.get("isAnonym"));
            user = new JsonObject();
            user.addProperty("uid", userId);
            if (anonymous) {
                String uuid = (String) data.get("uuid");
                user.addProperty("displayName",
                        "Player " + uuid.substring(0, Math.min(4, uuid.length())).toUpperCase(Locale.ROOT));
                user.addProperty("photo", "p1");
            } else {
                user.addProperty("displayName", (String) data.get("facebookUserName"));
                user.addProperty("photo", (String) data.get("facebookUserId"));
            }
            user.addProperty("anonymose", anonymous);
            user.addProperty("countryFlag", (String) data.get("countryFlag"));
            user.addProperty("level", 1);
            user.addProperty("accumulateScore", 5000);
            user.addProperty("accumulatedPoints", 0);
            user.addProperty("playedCout", 0);
            user.addProperty("winCount", 0);
            user.addProperty("winStreak", 0);
            user.addProperty("winStreakMax", 0);
            user.addProperty("ready", false);
            db.apply(Collections.singletonList(new SetWrite(key, user)));
        }
        return (Map<String, Object>) Document.toValue(user, true);
    }
}
