/*
 * Checks MainActivity's jobs, each from a fresh start with a session user signed in by setUp. The
 * jobs are the header, the profile and settings dialogs, history, rewards, creating and joining
 * rooms, invite links, and logging out. Each test taps views and dialog buttons and calls
 * TestSupport.idle. It then reads the views, the latest dialog reported by ShadowDialog, the next
 * started activity, and documents read back through TestSupport. Failure cases also tap the error
 * dialog's retry and check which dialog comes back.
 */
package ma.mbo.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ma.mbo.letters.activity.LoginActivity;
import ma.mbo.letters.activity.MainActivity;
import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.activity.RewardActivity;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.Room;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResult;

import unnamed.AuthToken;
import unnamed.CurrentSession;
import unnamed.HistoryDialog;
import unnamed.JoinRoomDialog;
import unnamed.NameEditDialog;
import unnamed.PhotoPickerDialog;
import unnamed.ProfileDialog;
import unnamed.RandomStrings;
import unnamed.RoomRepository;
import unnamed.ScoreDialog;
import unnamed.UserProfile;
import unnamed.UserProfileDialog;

/** The main screen's jobs, through MainActivity started as LoginActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that a test can drive the activity's lifecycle after launch.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private User user;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Signs in with a score of 3000, which caps the bets the room setup allows.
        user = TestSupport.signIn("u1", "Ana", 3000);
    }

    /** Starts the main screen with the extras LoginActivity puts on its intent. */
    private void launch(boolean isDeepLink, String roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("isDeepLink", isDeepLink);
        // The same extras LoginActivity passes: the deep-link flag, and the room id, which is null
        // when there is none.
        intent.putExtra("roomId", roomId);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        TestSupport.idle();
    }

    /**
     * Taps a screen view and returns the latest dialog, which is the one the tap opened, or an
     * older one if the tap opened none.
     */
    private Dialog click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The same, for a view inside a dialog.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageRes(ImageView view) {
        // The drawable resource the image was created from, for comparison with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Types into a dialog field, taps the dialog's button and returns the latest dialog after the
     * tap.
     */
    private static Dialog type(Dialog dialog, int inputId, String value, int buttonId) {
        ((EditText) dialog.findViewById(inputId)).setText(value);
        return click(dialog, buttonId);
    }

    private void assertStarted(Class<?> screen) {
        // Each call consumes one started intent, so two calls check two separate starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void headerShowsTheSessionUserAndIsRefreshedOnEveryReturn() {
        user.setAccumulatedPoints(120);
        launch(false, null);

        assertEquals("Ana", text(R.id.nameText));
        assertEquals("3000", text(R.id.scoreText));
        assertEquals("1", text(R.id.levelText));
        assertEquals("120", text(R.id.pointsText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flagImage).getVisibility());
        // p3 is the avatar the signed-in user starts with.
        assertEquals(R.drawable.p3, imageRes(activity.findViewById(R.id.profileImage)));

        // Back from a game with a new score and level.
        user.setAccumulateScore(3400);
        user.setLevel(2);
        // A full stop and restart, as when returning from another screen, must redraw the header
        // from the changed session user.
        controller.pause().stop().restart().start().resume();
        assertEquals("3400", text(R.id.scoreText));
        assertEquals("2", text(R.id.levelText));
    }

    @Test
    public void profileImageShowsTheOwnStatsWithoutSettingsOrRoomControls() {
        user.setPlayedCout(4);
        user.setWinCount(3);
        launch(false, null);

        Dialog profile = click(R.id.profileImage);
        assertTrue(profile instanceof UserProfileDialog);
        assertTrue(profile.isShowing());
        assertEquals("Ana", text(profile, R.id.name_text));
        assertEquals("3000", text(profile, R.id.score_text));
        assertEquals("4", text(profile, R.id.player_text));
        // Win rate is wins over games played as a percentage: 3 of 4 gives 75.
        assertEquals("75", text(profile, R.id.win_rate_text));
        assertEquals(View.GONE, profile.findViewById(R.id.option_one_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.express_login_button).getVisibility());
        // This dialog always hides the settings choices, and the remove button needs both a
        // listener and a room.
        assertEquals(View.GONE, profile.findViewById(R.id.remove_player_button).getVisibility());
    }

    @Test
    public void pickedAvatarIsStoredAndRefreshesTheDialogAndHeader() {
        launch(false, null);
        Dialog settings = click(R.id.settingsImage);
        assertTrue(settings instanceof ProfileDialog);
        Dialog picker = click(settings, R.id.option_one_layout);
        assertTrue(picker instanceof PhotoPickerDialog);

        // Tapping an avatar closes the picker and updates the stored user, the session user, the
        // settings dialog and the header, and the loading dialog is closed afterwards.
        click(picker, R.id.p5);
        assertFalse(picker.isShowing());
        assertEquals("p5", TestSupport.read("users/u1", User.class).getPhoto());
        assertEquals("p5", CurrentSession.instance.user.getPhoto());
        assertEquals(R.drawable.p5, imageRes(settings.findViewById(R.id.avatar_image)));
        assertEquals(R.drawable.p5, imageRes(activity.findViewById(R.id.profileImage)));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void failedAvatarWriteShowsTheErrorAndRetryReopensThePicker() {
        // Signed in, but no users document to update.
        CurrentSession.instance.user = TestSupport.user("ghost", "Ghost", 3000);
        launch(false, null);
        Dialog picker = click(click(R.id.settingsImage), R.id.option_one_layout);

        Dialog error = click(picker, R.id.p5);
        // The error appears in the activity's alertDialog, and the session user still has p3, so
        // the failure changed nothing.
        assertSame(activity.alertDialog, error);
        assertTrue(error.isShowing());
        assertEquals("Could not update your picture.", text(error, R.id.error_message));
        assertEquals("p3", CurrentSession.instance.user.getPhoto());

        // Retry brings back the same picker instance and shows it again.
        assertSame(picker, click(error, R.id.retry_button));
        assertTrue(picker.isShowing());
    }

    @Test
    public void newNameIsStoredAndShownAndAnEmptyOneIsRefused() {
        launch(false, null);
        Dialog settings = click(R.id.settingsImage);
        Dialog editor = click(settings, R.id.option_two_layout);
        assertTrue(editor instanceof NameEditDialog);

        // Text made only of spaces counts as empty: the field shows the error, no loading starts
        // and the stored name stays.
        type(editor, R.id.name_input, "   ", R.id.save_name_button);
        assertTrue(editor.isShowing());
        assertEquals("Enter a name", ((EditText) editor.findViewById(R.id.name_input)).getError().toString());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("Ana", TestSupport.read("users/u1", User.class).getDisplayName());

        // A valid name closes the editor and reaches the store, the header and the still-open
        // settings dialog.
        type(editor, R.id.name_input, "Bob", R.id.save_name_button);
        assertFalse(editor.isShowing());
        assertEquals("Bob", TestSupport.read("users/u1", User.class).getDisplayName());
        assertEquals("Bob", text(R.id.nameText));
        assertEquals("Bob", text(settings, R.id.name_text));
    }

    @Test
    public void facebookUserLogsOutThroughExpressLoginAfterTwoSeconds() {
        User facebook = TestSupport.user("fb1", "Sam", 5000);
        facebook.setAnonymose(false);
        facebook.setPhoto("10001");
        TestSupport.write("users/fb1", facebook);
        CurrentSession.instance.user = facebook;
        // Sets a current token and profile so that logout has something to clear.
        AuthToken.setCurrent(new AuthToken("token", "10001", System.currentTimeMillis() + AuthToken.LIFETIME_MS));
        UserProfile.setCurrent(new UserProfile("10001", "Sam", "Lee"));
        launch(false, null);
        // A non-anonymous user gets no flag on the header and no avatar choice in settings.
        assertEquals(View.GONE, activity.findViewById(R.id.flagImage).getVisibility());

        Dialog settings = click(R.id.settingsImage);
        assertEquals(View.GONE, settings.findViewById(R.id.option_one_layout).getVisibility());
        // Express login logs out at once, clearing the token, the profile and the session user
        // immediately.
        click(settings, R.id.express_login_button);
        assertNull(AuthToken.getCurrent());
        assertNull(UserProfile.getCurrent());
        assertNull(CurrentSession.instance.user);

        // LoginActivity opens only after about two seconds: it has not started at 1.9 s, but it
        // has by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyShowsTheLastRoomAndCounts() {
        user.setLastPlayedRoom("ROOM42");
        user.setPlayedCout(4);
        user.setWinCount(3);
        launch(false, null);

        Dialog history = click(R.id.historyImage);
        assertTrue(history instanceof HistoryDialog);
        // The history texts come from lastPlayedRoom, the played count and the win count.
        assertEquals("Last room: ROOM42", text(history, R.id.last_room_text));
        assertEquals("Played: 4", text(history, R.id.played_count_text));
        assertEquals("Won: 3", text(history, R.id.won_count_text));

        // A join shows its room at once, and the session keeps it for the writes after a match.
        history.dismiss();
        openRoom("R1");
        type(click(R.id.joinRoomButton), R.id.room_id_input, "R1", R.id.join_button);
        assertEquals("Last room: R1", text(click(R.id.historyImage), R.id.last_room_text));
    }

    @Test
    public void rewardsShowPointsAndScore() {
        user.setAccumulatedPoints(120);
        launch(false, null);
        // The tap starts RewardActivity, which is then built here from the intent the tap
        // produced.
        activity.findViewById(R.id.rewardImage).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class, next).setup().get();
        assertEquals("Points: 120", ((TextView) rewards.findViewById(R.id.reward_points_text)).getText().toString());
        assertEquals("Score: 3000", ((TextView) rewards.findViewById(R.id.reward_score_text)).getText().toString());
    }

    @Test
    public void createdRoomIsStoredWithItsCreatorAndOpensPlay() {
        launch(false, null);
        // Create room opens a ScoreDialog for choosing the bet and the duration.
        Dialog setup = click(R.id.createRoomButton);
        assertTrue(setup instanceof ScoreDialog);
        // 0, 100, 500, 1000, 2500: the next bet, 5000, is above the score of 3000.
        View nextBet = setup.findViewById(R.id.next_bet_button);
        for (int i = 0; i < 4; i++) {
            nextBet.performClick();
        }
        assertEquals("2500", text(setup, R.id.bet_value_text));
        assertFalse(nextBet.isEnabled());
        // One step of the duration picker gives a stored duration of 2.
        setup.findViewById(R.id.next_duration_button).performClick();
        click(setup, R.id.create_room_submit);

        assertStarted(PlayActivity.class);
        // The room's document id is its host id.
        String id = RoomRepository.INSTANCE.room.getHostID();
        Room stored = TestSupport.read("rooms/" + id, Room.class);
        // The creator is the only player, and the room is CREATED with the chosen bet, duration
        // and language. The creator's result document is stored with the creator's name and marked
        // ready.
        assertEquals(Collections.singletonList("u1"), stored.getPlayers());
        assertEquals("u1", stored.getCreatedBy());
        assertEquals(RoomStatus.CREATED, stored.getStatus());
        assertEquals(2500, stored.getBetValue());
        assertEquals(2, stored.getDuration());
        assertEquals("EN", stored.getLanguageCode());
        UserResult result = TestSupport.read("rooms/" + id + "/usersResults/u1", UserResult.class);
        assertEquals("Ana", result.getDisplayName());
        assertTrue(result.isReady());
    }

    @Test
    public void refusedRoomShowsTheErrorAndRetryReopensTheSetup() {
        launch(false, null);
        RandomStrings.RANDOM.setSeed(7);
        // Calls createRoom directly with a language, bet and duration, skipping the setup dialog.
        activity.createRoom("EN", 0, 1);
        TestSupport.idle();
        assertStarted(PlayActivity.class);

        // The same seed draws the same room id, and the server refuses a room that exists.
        RandomStrings.RANDOM.setSeed(7);
        activity.createRoom("EN", 0, 1);
        TestSupport.idle();
        // The failure closes the loading dialog, shows the creation error and starts no screen.
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(activity.alertDialog.isShowing());
        assertEquals(activity.getString(R.string.main_creating_room_error), text(activity.alertDialog, R.id.error_message));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Retry brings back the activity's createRoomDialog and shows it.
        assertSame(activity.createRoomDialog, click(activity.alertDialog, R.id.retry_button));
        assertTrue(activity.createRoomDialog.isShowing());
    }

    /**
     * Writes an open room with a bet of 100, created by uid u2, who is also its only player.
     */
    private static void openRoom(String id) {
        Room room = new Room();
        room.setHostID(id);
        room.setCreatedBy("u2");
        room.setPlayers(new ArrayList<>(Collections.singletonList("u2")));
        room.setStatus(RoomStatus.CREATED);
        room.setBetValue(100);
        TestSupport.write("rooms/" + id, room);
    }

    @Test
    public void typedRoomIdJoinsAnOpenRoomAndOpensPlay() {
        openRoom("R1");
        launch(false, null);
        Dialog join = click(R.id.joinRoomButton);
        assertTrue(join instanceof JoinRoomDialog);

        type(join, R.id.room_id_input, "R1", R.id.join_button);
        assertStarted(PlayActivity.class);
        // Joining appends the user after the existing player, records the room as the user's last
        // room and creates the user's result document.
        assertEquals(Arrays.asList("u2", "u1"), TestSupport.read("rooms/R1", Room.class).getPlayers());
        assertEquals("R1", TestSupport.read("users/u1", User.class).getLastPlayedRoom());
        assertNotNull(TestSupport.read("rooms/R1/usersResults/u1", UserResult.class));
    }

    @Test
    public void emptyRoomIdIsRefusedAndAMissingRoomNamesTheTypedId() {
        launch(false, null);
        Dialog join = click(R.id.joinRoomButton);

        // An empty id is refused on the field, and no loading starts.
        type(join, R.id.room_id_input, "", R.id.join_button);
        assertTrue(join.isShowing());
        assertEquals("Enter a room id", ((EditText) join.findViewById(R.id.room_id_input)).getError().toString());
        assertFalse(activity.loadingDialog.isShowing());

        // A room that doesn't exist brings up an error naming the typed id, and retry returns the
        // same join dialog.
        Dialog error = type(join, R.id.room_id_input, "NOPE", R.id.join_button);
        assertSame(activity.alertDialog, error);
        assertEquals("Room NOPE was not found or has expired.", text(error, R.id.error_message));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSame(join, click(error, R.id.retry_button));
        assertTrue(join.isShowing());
    }

    @Test
    public void inviteLinkJoinsItsRoomOneSecondAfterStart() {
        openRoom("R1");
        launch(true, "R1");
        // The join waits one second after start, so nothing has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.idle();
        assertStarted(PlayActivity.class);
    }

    @Test
    public void everyTapWithoutASessionUserLogsOut() {
        launch(false, null);
        CurrentSession.instance.user = null;
        // With no session user, each of these six taps shows the loading dialog with the logout
        // message instead of doing its usual job.
        int[] taps = {R.id.profileImage, R.id.settingsImage, R.id.historyImage, R.id.rewardImage,
                R.id.createRoomButton, R.id.joinRoomButton};
        for (int id : taps) {
            assertSame(activity.loadingDialog, click(id));
        }
        assertEquals("Logging out…", text(activity.loadingDialog, R.id.loading_message));
        // LoginActivity starts after the two-second wait, and the main screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
    }
}
