/*
 * Each test resets the store and session through TestSupport, then seeds documents with
 * TestSupport.write. That call runs listener events before it returns, so a check placed right
 * after a write already sees the repository's reaction. The join and create tests drive
 * MainActivity and read back its errorState code, the alert message, the stored players and
 * usersResults, and whether PlayActivity was started. The remaining tests call the repository
 * hooks handleCallResult, onUserResultsChanged, onRoomChanged and updateUserStats directly. Where
 * listeners are needed they are attached by hand, so that every reaction can be counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ma.mbo.letters.R;
import ma.mbo.letters.TestSupport;
import ma.mbo.letters.activity.MainActivity;
import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.Room;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResult;

/**
 * Room data through RoomRepository on the in-memory store: joining, creating, the room and
 * results listeners, and the stats of a finished match.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRepositoryTest {
    /**
     * The singleton the activities also use; TestSupport.reset in setUp clears it between tests.
     */
    private final RoomRepository repo = RoomRepository.INSTANCE;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void joinWritesUserPlayersAndResultTogetherAndStartsPlayActivity() {
        // Five players and a bet equal to the score: the last room that can still be joined.
        TestSupport.write("rooms/R1", room("R1", RoomStatus.CREATED, 800, "a", "b", "c", "d", "e"));
        // The session user is set directly, not through signIn, so no users/u1 document exists
        // yet.
        CurrentSession.instance.user = TestSupport.user("u1", "Ann", 800);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // No users document: the batch fails as a whole and writes neither of the room's parts.
        activity.joinRoom("R1");
        TestSupport.idle();
        // Code 2 with the join-error message; the same code 2 also ends the test for missing,
        // started and finished rooms.
        assertEquals(2, activity.errorState);
        assertEquals(activity.getString(R.string.main_join_room_error_message, "R1"), messageOf(activity));
        // The room still has five players and u1 has no result, so the failed batch left the room
        // untouched.
        assertEquals(5, TestSupport.read("rooms/R1", Room.class).getPlayers().size());
        assertNull(TestSupport.read("rooms/R1/usersResults/u1", UserResult.class));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // signIn writes users/u1, so the same join now succeeds.
        TestSupport.signIn("u1", "Ann", 800);
        activity.joinRoom("R1");
        TestSupport.idle();
        assertEquals("R1", TestSupport.read("users/u1", User.class).getLastPlayedRoom());
        // u1 is appended after the existing players, and their order is kept.
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "u1"), TestSupport.read("rooms/R1", Room.class).getPlayers());
        UserResult result = TestSupport.read("rooms/R1/usersResults/u1", UserResult.class);
        assertEquals("Ann", result.getDisplayName());
        assertEquals(800, result.getAccumulateScore());
        // After a successful join the repository holds the joined room.
        assertEquals("R1", repo.room.getHostID());
        assertStarted(activity, PlayActivity.class);
        // The loading dialog is dismissed once the join completes.
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void alreadyListedUserJoinsWithoutASecondEntry() {
        TestSupport.write("rooms/R1", room("R1", RoomStatus.CREATED, 0, "host", "u1"));
        TestSupport.signIn("u1", "Ann", 800);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.joinRoom("R1");
        TestSupport.idle();
        assertStarted(activity, PlayActivity.class);
        // A user already in players is not added a second time.
        assertEquals(Arrays.asList("host", "u1"), TestSupport.read("rooms/R1", Room.class).getPlayers());
        // No result document and no lastPlayedRoom are written: the join only opens PlayActivity.
        assertNull(TestSupport.read("rooms/R1/usersResults/u1", UserResult.class));
        assertNull(TestSupport.read("users/u1", User.class).getLastPlayedRoom());
    }

    @Test
    public void joinRefusesMissingStartedAndFinishedRooms() {
        TestSupport.write("rooms/S1", room("S1", RoomStatus.STARTED, 0, "a"));
        TestSupport.write("rooms/F1", room("F1", RoomStatus.FINISHED, 0, "a"));
        TestSupport.signIn("u1", "Ann", 800);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.joinRoom("NOPE");
        TestSupport.idle();
        // A room ID with no document yields the time-out message.
        assertEquals(activity.getString(R.string.main_join_room_time_out, "NOPE"), messageOf(activity));

        activity.joinRoom("S1");
        TestSupport.idle();
        // STARTED yields already_started, while FINISHED below yields already_playing.
        assertEquals(activity.getString(R.string.main_join_room_already_started, "S1"), messageOf(activity));

        activity.joinRoom("F1");
        TestSupport.idle();
        assertEquals(activity.getString(R.string.main_join_room_already_playing, "F1"), messageOf(activity));
        // After the last refusal errorState is 2 and the dialog is gone.
        assertEquals(2, activity.errorState);
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused join leaves the room's players as they were.
        assertEquals(Arrays.asList("a"), TestSupport.read("rooms/S1", Room.class).getPlayers());
    }

    @Test
    public void joinRefusesAFullRoomAndABetAboveTheScore() {
        // Six players is over the limit that the first test reached with five. RICH's bet of 801
        // is one more than u1's score of 800, where a bet of 800 was accepted.
        TestSupport.write("rooms/FULL", room("FULL", RoomStatus.CREATED, 0, "a", "b", "c", "d", "e", "f"));
        TestSupport.write("rooms/RICH", room("RICH", RoomStatus.CREATED, 801, "a"));
        TestSupport.signIn("u1", "Ann", 800);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.joinRoom("FULL");
        TestSupport.idle();
        // A full room gives errorState 6 and a literal English message, not a string resource.
        assertEquals(6, activity.errorState);
        assertEquals("Max number of players reached", messageOf(activity));
        assertEquals(6, TestSupport.read("rooms/FULL", Room.class).getPlayers().size());

        activity.joinRoom("RICH");
        TestSupport.idle();
        // A bet above the score gives errorState 5; the room keeps its single player.
        assertEquals(5, activity.errorState);
        assertEquals(activity.getString(R.string.you_have_insufficient_points), messageOf(activity));
        assertEquals(1, TestSupport.read("rooms/RICH", Room.class).getPlayers().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void createdRoomIsAdoptedOnlyOnErrorCodeZero() {
        TestSupport.signIn("u1", "Ann", 800);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.createRoom("en", 200, 60);
        TestSupport.idle();
        // On success the created room is adopted, stored with bet 200 and the creator as the only
        // player, and the creator's result document exists.
        assertNotNull(repo.room);
        Room stored = TestSupport.read("rooms/" + repo.room.getHostID(), Room.class);
        assertEquals(200, stored.getBetValue());
        assertEquals(Arrays.asList("u1"), stored.getPlayers());
        assertNotNull(TestSupport.read("rooms/" + repo.room.getHostID() + "/usersResults/u1", UserResult.class));
        assertStarted(activity, PlayActivity.class);

        // Clearing the repository makes the later null checks prove that handleCallResult did not
        // adopt room X.
        repo.reset();
        Recording callback = new Recording();
        Exception taken = new Exception("taken");
        Map<String, Object> answer = new HashMap<>();
        answer.put("errorCode", 1);
        answer.put("error", taken);
        // A successful call whose answer map has errorCode 1 passes the map's "error" to
        // onFailure, calls no onSuccess, and adopts no room.
        repo.handleCallResult(callback, room("X", RoomStatus.CREATED, 0, "u1"), Tasks.forResult(answer));
        assertSame(taken, callback.error);
        assertNull(callback.result);
        assertNull(repo.room);

        Exception offline = new Exception("offline");
        // A failed task passes its own exception to onFailure. The Recording is reused here, so
        // its error field is overwritten.
        repo.handleCallResult(callback, room("X", RoomStatus.CREATED, 0, "u1"), Tasks.forException(offline));
        assertSame(offline, callback.error);
        assertNull(repo.room);
    }

    @Test
    public void resultsListenerKeepsResultsAndIdsInStep() {
        repo.room = room("R1", RoomStatus.CREATED, 0, "a");
        TestSupport.write("rooms/R1/usersResults/a", result("a", 0));
        int[] updates = {0};
        // The usersResults subcollection of repo.room, under roomsRef.
        CollectionReference results = Helpers.roomCollection(repo.room, repo.roomsRef, "usersResults");
        UserResultsCallback callback = () -> updates[0]++;
        // The listener registration is kept in repo.usersListener, where the repository keeps its
        // own.
        repo.usersListener = results.addSnapshotListener((s, e) -> repo.onUserResultsChanged(callback, s, e));
        TestSupport.idle();
        assertEquals(Arrays.asList("a"), repo.userIds);
        // The first snapshot already counts as one update and fills userIds.
        assertEquals(1, updates[0]);

        TestSupport.write("rooms/R1/usersResults/b", result("b", 0));
        TestSupport.write("rooms/R1/usersResults/a", result("a", 40));
        // b follows a in the order the documents arrived, and the later write of a replaces its
        // stored result.
        assertEquals(Arrays.asList("a", "b"), repo.userIds);
        assertEquals(40, repo.userResults.get("a").getRoomScore());

        // A removal, an addition and a change arriving in one snapshot.
        repo.firestore.batch().delete(results.document("a")).set(results.document("c"), result("c", 0))
                .update(results.document("b"), "roomScore", 7).commit();
        // The three changes in one commit arrive as a single snapshot.
        TestSupport.idle();
        // a is removed from both userIds and userResults, and c is appended after b.
        assertEquals(Arrays.asList("b", "c"), repo.userIds);
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), repo.userResults.keySet());
        assertEquals(7, repo.userResults.get("b").getRoomScore());
        // 1 initial snapshot + 2 writes + 1 batch = 4 callbacks.
        assertEquals(4, updates[0]);

        // An error with a null snapshot calls no callback and throws nothing.
        repo.onUserResultsChanged(callback, null, new FirebaseFirestoreException("denied"));
        assertEquals(4, updates[0]);
    }

    @Test
    public void roomUpdatesReportANewLetterAndTheStartOfPlay() {
        Room room = room("R1", RoomStatus.CREATED, 0, "a");
        TestSupport.write("rooms/R1", room);
        repo.room = TestSupport.read("rooms/R1", Room.class);
        int[] counts = new int[3];
        RoomChangeCallback callback = new RoomChangeCallback() {
            @Override
            public void onError(Exception e) {
                counts[0]++;
            }

            @Override
            public void showPlayScreen() {
                counts[1]++;
            }

            @Override
            public void showWaitingDialog() {
                counts[2]++;
            }
        };
        // The room document listener runs on the main thread with default options, and each event
        // goes to onRoomChanged.
        repo.roomListener = repo.roomsRef.document("R1").listen(TaskExecutors.MAIN_THREAD,
                new SnapshotQuery.Options(), null, (s, e) -> repo.onRoomChanged(callback, s, e));
        TestSupport.idle();
        // The first snapshot of the unchanged room calls none of the three callbacks.
        assertEquals("[0, 0, 0]", Arrays.toString(counts));

        room.setCharList("AB");
        TestSupport.write("rooms/R1", room);
        // A changed charList calls showWaitingDialog once.
        assertEquals("[0, 0, 1]", Arrays.toString(counts));
        room.setCharList("A");
        // Going back to "A" updates repo.room, yet counts[2] is still 1 at the next check, so no
        // second waiting dialog was shown.
        TestSupport.write("rooms/R1", room);
        assertEquals("A", repo.room.getCharList());
        room.setStatus(RoomStatus.INGAME);
        TestSupport.write("rooms/R1", room);
        // Status INGAME calls showPlayScreen once.
        assertEquals("[0, 1, 1]", Arrays.toString(counts));

        repo.onRoomChanged(callback, null, new FirebaseFirestoreException("denied"));
        // A listener error goes to onError.
        assertEquals("[1, 1, 1]", Arrays.toString(counts));
    }

    @Test
    public void userStatsCountWinsStreaksAndLosses() {
        repo.room = room("R1", RoomStatus.INRESULT, 0, "u1");
        Recording callback = new Recording();
        User fresh = TestSupport.user("u1", "Ann", 1000);
        // Fresh user, score 1000: a win with 30 and 200 gives streak 1, best 1, wins 1, played 1,
        // score 1200 and points 30. The callback receives repo.room.
        repo.updateUserStats(fresh, 30, 200, 1, 1, callback, null);
        assertEquals("1 1 1 1 1200 30", stats(fresh));
        assertSame(repo.room, callback.result);

        User veteran = TestSupport.user("u2", "Bob", 1000);
        veteran.setWinStreak(1);
        veteran.setWinStreakMax(3);
        repo.updateUserStats(veteran, 0, 0, 1, 1, callback, null);
        // Streak 1 becomes 2, and best stays 3 because 2 < 3; score 1000 + 0.
        assertEquals("2 3 1 1 1000 0", stats(veteran));
        repo.updateUserStats(veteran, 10, -100, 2, 1, callback, null);
        // With 2 in the fourth place the streak drops to 0 and wins stay 1. Played becomes 2,
        // score 1000 − 100 = 900, and points become 10.
        assertEquals("0 3 1 2 900 10", stats(veteran));
    }

    /** Streak, best streak, wins, played, score and points. */
    private static String stats(User user) {
        // Joining the six values into one string lets a single assert compare all of them.
        return user.getWinStreak() + " " + user.getWinStreakMax() + " " + user.getWinCount() + " "
                + user.getPlayedCout() + " " + user.getAccumulateScore() + " " + user.getAccumulatedPoints();
    }

    /**
     * The first player becomes the creator, so at least one player is required or players[0]
     * throws.
     */
    private static Room room(String host, RoomStatus status, int bet, String... players) {
        Room room = new Room();
        room.setHostID(host);
        room.setCreatedBy(players[0]);
        room.setStatus(status);
        room.setBetValue(bet);
        room.setPlayers(Arrays.asList(players));
        return room;
    }

    private static UserResult result(String userId, int roomScore) {
        UserResult result = new UserResult();
        result.setUserId(userId);
        result.setRoomScore(roomScore);
        return result;
    }

    private static String messageOf(MainActivity activity) {
        // Reads the text of the alert dialog's message view, so a dialog must already have been
        // shown.
        return activity.alertDialog.messageView.getText().toString();
    }

    private static void assertStarted(MainActivity activity, Class<?> next) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
    }

    /** Keeps what a ResultCallback was told. */
    static class Recording implements ResultCallback {
        Object result;
        Exception error;

        @Override
        public void onSuccess(Object result) {
            this.result = result;
        }

        @Override
        public void onFailure(Exception e) {
            error = e;
        }
    }
}
