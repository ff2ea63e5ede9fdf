/*
 * Drives whole matches on the play screen under Robolectric. The other player's client is replaced
 * by direct writes of its answers, validations and markers to the store. Each test begins with
 * startMatch, which seeds the room, both players' results and blank answer lists, then opens
 * PlayActivity. The helpers below type answers, advance the main looper's clock, toggle validation
 * boxes and read stored documents back. The steps must run in match order: this user's round, the
 * other player's round, this user's validation, then the other's validation. The screen moves on
 * only once both players' markers for a step are stored.
 */
package ma.mbo.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.ListUserResponse;
import ma.mbo.letters.model.Room;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResponse;
import ma.mbo.letters.model.UserResult;
import ma.mbo.letters.model.UserValidation;
import ma.mbo.letters.model.Valide;

import unnamed.ChooseLetterFragment;
import unnamed.ErrorDialog;
import unnamed.FirebaseFirestore;
import unnamed.LoadingDialog;
import unnamed.MatchResultFragment;
import unnamed.PlayScreenHolder;
import unnamed.RoomRepository;
import unnamed.RoomResultsFragment;

/**
 * A match between this user ("me") and another player ("p2", the room's creator, whose client is
 * played by writes to the store): the round, the validation and the results.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    private static final String ME = "me";
    private static final String OTHER = "p2";
    private static final String ROOM = "rooms/host1";
    /**
     * Match m1 of the room, the id startMatch stores as the room's current match.
     */
    private static final String MATCH = ROOM + "/matches/m1";
    /**
     * Field codes in answer order. responses() gives the answer at index i the uuid uid-field, and
     * rejectAndSubmit's row numbers index this array, so row 1 rejects "p2-city".
     */
    private static final String[] FIELDS = {"animal", "city", "fruits"};

    private PlayActivity activity;
    private User me;

    @Before
    public void setUp() {
        TestSupport.reset();
        me = TestSupport.signIn(ME, "Me", 5000);
        // Baseline stats the results tests check against. A win with result 3 turns 100 points, 5
        // played, 4 wins and a streak of 2 (max 2) into 103, 6, 5, 3 and 3. A loss with result 1
        // gives 101 points, 6 played, 4 wins, streak 0 and max still 2.
        me.setAccumulatedPoints(100);
        me.setPlayedCout(5);
        me.setWinCount(4);
        me.setWinStreak(2);
        me.setWinStreakMax(2);
        TestSupport.write("users/" + ME, me);
        TestSupport.write("users/" + OTHER, TestSupport.user(OTHER, "Other", 5000));
    }

    @Test
    public void roundAnswersTypedAndEndedByTheTimerAreStoredAndTheScreenWaits() {
        startMatch();
        assertTrue(activity.currentFragment instanceof PlayScreenHolder);
        TextView timer = activity.findViewById(R.id.timerText);
        // startMatch stored charList "A", and that is the letter the round shows.
        assertEquals("Letter: A", ((TextView) activity.findViewById(R.id.letterText)).getText().toString());
        typeAnswers("Ant", "Cairo", "Fig");
        // Duration 1 in startMatch gives a one-minute round, shown as 01:00 before any time
        // passes.
        assertEquals("01:00", timer.getText().toString());
        idleFor(30);
        assertEquals("00:30", timer.getText().toString());
        // 30.05 + 31.05 seconds of clock run past the 60-second end, so the typed answers are sent
        // without any button being pressed.
        idleFor(31);

        List<UserResponse> stored = TestSupport.read(MATCH + "/usersResponses/" + ME, ListUserResponse.class).getUserResponses();
        // The seeded lists were stored reversed, so this field order, with animal first, comes
        // from the client's own write and not from the seed.
        assertEquals(Arrays.asList("Ant", "Cairo", "Fig"), texts(stored));
        assertEquals("animal", stored.get(0).getFieldCode());
        // Ending the round moves the room to INVALIDATION and stores this user's marker under
        // responses_11.
        assertEquals(RoomStatus.INVALIDATION, TestSupport.read(ROOM, Room.class).getStatus());
        assertNotNull(TestSupport.read(MATCH + "/responses_11/" + ME, Valide.class));
        // Only this user's marker exists, so the screen stays on the round behind a waiting
        // dialog.
        assertTrue(activity.currentFragment instanceof PlayScreenHolder);
        LoadingDialog progress = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(activity.getString(R.string.waiting_for_other_players), progress.message);
    }

    @Test
    public void otherPlayersMarkerOpensValidationAndSubmitStoresTheRejectedAnswer() {
        playRound("Ant", "Cairo", "Fig");
        // The other player's marker is the last one the round needed, so the validation screen
        // opens.
        otherFinishesRound("Bear", "Berlin", "Banana");
        assertTrue(activity.currentFragment instanceof MatchResultFragment);
        // The round's screen is gone, and with it its listener to the round's markers.
        assertNull(RoomRepository.INSTANCE.matchListener);

        rejectAndSubmit(1);
        // Validation documents are keyed by validator id then responder id, here "me" + "p2".
        UserValidation validation = TestSupport.read(MATCH + "/usersValidations/" + ME + OTHER, UserValidation.class);
        assertEquals(ME, validation.getUserIdValidator());
        assertEquals(OTHER, validation.getUserIdResponses());
        // Only rejected answers are listed, by response uuid; row 1 is the city field.
        assertEquals(Collections.singletonList(OTHER + "-city"), validation.getValidations());
        // Sending the validation moves the room to INRESULT and stores this user's marker, while
        // the screen waits for the other player's validation.
        assertEquals(RoomStatus.INRESULT, TestSupport.read(ROOM, Room.class).getStatus());
        assertNotNull(TestSupport.read(MATCH + "/validations/" + ME, Valide.class));
        assertTrue(activity.currentFragment instanceof MatchResultFragment);
    }

    @Test
    public void resultsRankThePlayersStoreResultAndStatsAndLeadBackToTheLobby() {
        playRound("Ant", "Cairo", "Fig");
        otherFinishesRound("Bear", "Berlin", "Banana");
        rejectAndSubmit(1);
        otherValidates();
        assertTrue(activity.currentFragment instanceof RoomResultsFragment);

        // Me keeps all three answers because the other rejected nothing. Other loses Berlin and
        // keeps 2, so Me ranks first.
        assertEquals(Arrays.asList("1. Me 3", "2. Other 2"), resultRows());
        UserResult result = TestSupport.read(ROOM + "/usersResults/" + ME, UserResult.class);
        assertEquals(3, result.getResult());
        // Room score and result count add to the seeded 10 and 2: 10 + 3 = 13 and 2 + 1 = 3.
        assertEquals(13, result.getRoomScore());
        assertEquals(3, result.getNumberOfResults());
        User stored = TestSupport.read("users/" + ME, User.class);
        assertEquals(103, stored.getAccumulatedPoints());
        // The accumulate score goes from the 5000 given at sign-in to 5003.
        assertEquals(5003, stored.getAccumulateScore());
        assertEquals(6, stored.getPlayedCout());
        assertEquals(5, stored.getWinCount());
        assertEquals(3, stored.getWinStreak());
        assertEquals(3, stored.getWinStreakMax());
        // Once results are stored the room returns to CREATED, ready for another match.
        assertEquals(RoomStatus.CREATED, TestSupport.read(ROOM, Room.class).getStatus());

        View newMatch = activity.findViewById(R.id.new_match_button);
        assertTrue(newMatch.isEnabled());
        newMatch.performClick();
        TestSupport.idle();
        // New match leads back to the lobby fragment, which must be attached and not only
        // assigned.
        assertTrue(activity.currentFragment instanceof ChooseLetterFragment);
        assertTrue(activity.currentFragment.isAdded());
    }

    @Test
    public void emptyAndRejectedAnswersDoNotCountAndALossEndsTheStreak() {
        // The city answer is a single space, and it scores nothing, as the result of 1 below
        // shows.
        playRound("Ant", " ", "Fig");
        otherFinishesRound("Bear", "Berlin", "Banana");
        rejectAndSubmit();
        // The other rejects this user's fruits answer, leaving only Ant, for a result of 1.
        otherValidates(ME + "-fruits");

        assertEquals(Arrays.asList("1. Other 3", "2. Me 1"), resultRows());
        User stored = TestSupport.read("users/" + ME, User.class);
        // A loss still adds the result to points (100 + 1) and counts the game. It leaves wins at
        // 4, resets the streak to 0 and keeps the max at 2.
        assertEquals(101, stored.getAccumulatedPoints());
        assertEquals(6, stored.getPlayedCout());
        assertEquals(4, stored.getWinCount());
        assertEquals(0, stored.getWinStreak());
        assertEquals(2, stored.getWinStreakMax());
    }

    @Test
    public void aSilentPlayerHoldsNoScreenLongerThanTwoMinutes() {
        // The other player never sends answers.
        playRound("Ant", "", "Fig");
        // With the 50 ms each idleFor adds, 0.05 + 61.05 + 118.05 = 179.15 seconds have passed
        // since the screen opened, and it still waits. At 181.2 seconds, two minutes after the
        // one-minute round, the validation screen opens.
        idleFor(118);
        assertTrue(activity.currentFragment instanceof PlayScreenHolder);
        idleFor(2);
        assertTrue(activity.currentFragment instanceof MatchResultFragment);

        rejectAndSubmit();
        // No validation ever comes from the other player, so 121 more seconds bring the results
        // anyway.
        idleFor(121);
        assertTrue(activity.currentFragment instanceof RoomResultsFragment);
        // Me scores Ant and Fig, while the empty city counts nothing. Other has only the blank
        // answers seeded by startMatch, so 0.
        assertEquals(Arrays.asList("1. Me 2", "2. Other 0"), resultRows());
    }

    @Test
    public void aFailedWriteOffersRetryWhichRepeatsOnlyThatWrite() {
        startMatch();
        // Kept so the room can be restored after the deletion below.
        Room room = TestSupport.read(ROOM, Room.class);
        typeAnswers("Ant", "Cairo", "Fig");
        // With the room document deleted the match writes fail, as the absent marker after the
        // round shows.
        FirebaseFirestore.getInstance().collection("rooms").document("host1").delete();
        TestSupport.idle();
        // Ends the round from the action button and the end_round_button of the dialog it opens,
        // without waiting for the timer.
        activity.findViewById(R.id.actionButton).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.end_round_button).performClick();
        TestSupport.idle();
        assertNull(TestSupport.read(MATCH + "/responses_11/" + ME, Valide.class));
        // Restoring the room lets the retried write succeed.
        TestSupport.write(ROOM, room);
        retry();
        assertNotNull(TestSupport.read(MATCH + "/responses_11/" + ME, Valide.class));
        assertEquals(RoomStatus.INVALIDATION, TestSupport.read(ROOM, Room.class).getStatus());

        otherFinishesRound("Bear", "Berlin", "Banana");
        rejectAndSubmit();
        room = TestSupport.read(ROOM, Room.class);
        // The room is deleted again after this user's validation, so the results step fails once
        // the other validates.
        FirebaseFirestore.getInstance().collection("rooms").document("host1").delete();
        otherValidates();
        // While results are not stored, the new match button stays disabled and the played count
        // stays at 5.
        assertFalse(activity.findViewById(R.id.new_match_button).isEnabled());
        assertEquals(5, TestSupport.read("users/" + ME, User.class).getPlayedCout());
        TestSupport.write(ROOM, room);
        retry();
        assertTrue(activity.findViewById(R.id.new_match_button).isEnabled());
        assertEquals(6, TestSupport.read("users/" + ME, User.class).getPlayedCout());
        // A result count of 3, not 4, shows the retry added this match to the result only once.
        assertEquals(3, TestSupport.read(ROOM + "/usersResults/" + ME, UserResult.class).getNumberOfResults());
        assertEquals(RoomStatus.CREATED, TestSupport.read(ROOM, Room.class).getStatus());
    }

    /** The room as its creator's client leaves it after starting the match, then the game screen. */
    private void startMatch() {
        Room room = new Room();
        room.setHostID("host1");
        room.setCreatedBy(OTHER);
        room.setPlayers(new ArrayList<>(Arrays.asList(OTHER, ME)));
        room.setStatus(RoomStatus.INGAME);
        // The play screen treats this as a one-minute round, and its timer starts at 01:00.
        room.setDuration(1);
        room.setLanguageCode("EN");
        room.setCharList("A");
        room.setCurrentMatchId("m1");
        room.setMatchNumber(1);
        TestSupport.write(ROOM, room);
        TestSupport.write(ROOM + "/usersResults/" + OTHER, userResult(OTHER, "Other"));
        TestSupport.write(ROOM + "/usersResults/" + ME, userResult(ME, "Me"));
        for (String uid : Arrays.asList(OTHER, ME)) {
            ListUserResponse responses = responses(uid, "", "", "");
            // Stored in reverse field order with blank texts, so a test can tell the client's own
            // write from this seed.
            Collections.reverse(responses.getUserResponses());
            TestSupport.write(MATCH + "/usersResponses/" + uid, responses);
        }
        // The play screen takes its room from the repository; without one it finishes at once, as
        // PlayActivityRoomTest shows.
        RoomRepository.INSTANCE.room = room;
        activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // Runs the queued start-up work and advances the clock by 50 ms.
        idleFor(0);
    }

    private void playRound(String... answers) {
        startMatch();
        typeAnswers(answers);
        // 61.05 seconds passes the one-minute round's end, so the typed answers are sent.
        idleFor(61);
    }

    private void otherFinishesRound(String... answers) {
        // The answers are stored before the marker that tells this client the other player's round
        // is over.
        TestSupport.write(MATCH + "/usersResponses/" + OTHER, responses(OTHER, answers));
        TestSupport.write(MATCH + "/responses_11/" + OTHER, new Valide());
        idleFor(0);
    }

    /** Marks the other player's answers at the given rows wrong and sends the validation. */
    private void rejectAndSubmit(int... rows) {
        // There is one checkbox per field of the other player's answers; the count check fails
        // fast if the pager shows more or fewer.
        List<View> boxes = views(activity.findViewById(R.id.validation_pager), CheckBox.class);
        assertEquals(FIELDS.length, boxes.size());
        for (int row : rows) {
            // A click marks that row's answer as rejected, so a row given twice is toggled back to
            // accepted.
            boxes.get(row).performClick();
        }
        activity.findViewById(0x7f0900b1).performClick();
        TestSupport.idle();
    }

    private void otherValidates(String... rejected) {
        UserValidation validation = new UserValidation();
        // Keyed validator then responder, the same order the validation test reads for this user's
        // own document.
        validation.setUuid(OTHER + ME);
        validation.setUserIdValidator(OTHER);
        validation.setUserIdResponses(ME);
        // Entries are response uuids such as "me-fruits", built by responses() as uid-field.
        validation.setValidations(Arrays.asList(rejected));
        TestSupport.write(MATCH + "/usersValidations/" + OTHER + ME, validation);
        TestSupport.write(MATCH + "/validations/" + OTHER, new Valide());
        idleFor(0);
    }

    private void retry() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless a failed write left the error dialog open.
        assertTrue(dialog instanceof ErrorDialog && dialog.isShowing());
        dialog.findViewById(R.id.retry_button).performClick();
        TestSupport.idle();
    }

    private void typeAnswers(String... answers) {
        // Answer fields are collected in view order under the table, and their count must match
        // the answers given.
        List<View> fields = views(activity.findViewById(R.id.layoutTable), EditText.class);
        assertEquals(answers.length, fields.size());
        for (int i = 0; i < answers.length; i++) {
            ((EditText) fields.get(i)).setText(answers[i]);
        }
    }

    /** Each row of the results list as "rank name result". */
    private List<String> resultRows() {
        List<String> rows = new ArrayList<>();
        ViewGroup list = activity.findViewById(R.id.results_list);
        // Rows are read in the order the list holds them, which is the ranking.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.rank_text) + " " + text(row, R.id.player_name_text) + " " + text(row, R.id.player_result_text));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // A matching view is collected without looking inside it. Only non-matching groups are
        // searched, depth first, so the result keeps layout order.
        if (type.isInstance(root)) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static List<String> texts(List<UserResponse> responses) {
        List<String> texts = new ArrayList<>();
        for (UserResponse response : responses) {
            texts.add(response.getResponse());
        }
        return texts;
    }

    private static ListUserResponse responses(String uid, String... answers) {
        ListUserResponse list = new ListUserResponse();
        list.setUuid(uid);
        // answers must hold at least FIELDS.length entries, and each priority follows the field
        // index.
        for (int i = 0; i < FIELDS.length; i++) {
            UserResponse response = new UserResponse();
            // The uid-field uuid is the form validations use to name a rejected answer.
            response.setUuid(uid + "-" + FIELDS[i]);
            response.setFieldCode(FIELDS[i]);
            response.setPriority(i);
            response.setResponse(answers[i]);
            list.getUserResponses().add(response);
        }
        return list;
    }

    private static UserResult userResult(String uid, String name) {
        UserResult result = new UserResult();
        result.setUserId(uid);
        result.setDisplayName(name);
        result.setPhoto("p3");
        result.setAnonym(true);
        // Base values a match adds to: after a result of 3, room score becomes 10 + 3 = 13 and the
        // result count 2 + 1 = 3.
        result.setRoomScore(10);
        result.setNumberOfResults(2);
        return result;
    }

    /** Lets the given seconds pass on the main looper (plus a frame), then runs what is queued. */
    private static void idleFor(int seconds) {
        // The extra 50 ms lets work due exactly on the whole second run, so idleFor(30) advances
        // 30.05 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds).plusMillis(50));
        TestSupport.idle();
    }
}
