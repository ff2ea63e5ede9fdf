/*
 * Tests the room lobby on PlayActivity before and around the start of a match. It covers the
 * player list and readiness, the creator's letter draw, a joined player following the creator,
 * sharing a room link, removing a player, leaving, and the connection snackbar. setUp builds
 * alice's room with bob in memory only, and tests adjust it before calling enter(). enter() stores
 * the room with both players' results, signs in the chosen user, puts the stored room in the
 * repository and builds the activity. Other clients are played by writing documents directly, and
 * the screen is checked through its views and public fields.
 */
package ma.mbo.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import ma.mbo.letters.activity.LoginActivity;
import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.ListUserResponse;
import ma.mbo.letters.model.Match;
import ma.mbo.letters.model.Room;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResult;

import unnamed.ChooseLetterFragment;
import unnamed.ExitDialog;
import unnamed.PlayScreenHolder;
import unnamed.RoomRepository;
import unnamed.UserProfileDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityRoomTest {
    /**
     * The room's host id ROOM7ABC is also the room id a shared link must resolve to.
     */
    private static final String ROOM = "rooms/ROOM7ABC";
    /**
     * The letters an RU draw may pick. Tests check a drawn letter against it, and a charList equal
     * to it means every letter was used.
     */
    private static final String RU = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";

    private Room room;
    private ActivityController<PlayActivity> controller;
    private PlayActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        room = new Room();
        room.setHostID("ROOM7ABC");
        room.setCreatedBy("alice");
        room.setPlayers(Arrays.asList("alice", "bob"));
        room.setStatus(RoomStatus.CREATED);
        room.setLanguageCode("RU");
        // Letters already drawn in this room; a new draw is appended after them.
        room.setCharList("АБВ");
        room.setDuration(60);
    }

    /**
     * Alice's room with Bob in it, both results stored as their clients wrote them, then the room
     * screen opened for me as MainActivity opens it after a join.
     */
    private void enter(String me, boolean bobReady) {
        // Alice is always signed in. For "bob" the later sign-in makes him the user on screen, as
        // his hidden start button shows.
        User alice = TestSupport.signIn("alice", "Alice", 5000);
        User bob = TestSupport.user("bob", "Bob", 3000);
        TestSupport.write("users/bob", bob);
        if (me.equals("bob")) {
            TestSupport.signIn("bob", "Bob", 3000);
        }
        TestSupport.write(ROOM, room);
        // Alice's result is stored not ready, and entering the screen must set it ready.
        TestSupport.write(ROOM + "/usersResults/alice", result(alice, false));
        UserResult bobResult = result(bob, bobReady);
        // Bob's stats give his row a result of 40 and a room score of 90. Alice's result sets none
        // of these, and her row shows not_available as room score.
        bobResult.setNumberOfResults(2);
        bobResult.setResult(40);
        bobResult.setRoomScore(90);
        TestSupport.write(ROOM + "/usersResults/bob", bobResult);
        // The room is read back from the store, so the repository holds exactly what was written.
        RoomRepository.INSTANCE.room = TestSupport.read(ROOM, Room.class);
        controller = Robolectric.buildActivity(PlayActivity.class).setup();
        activity = controller.get();
        TestSupport.idle();
    }

    private static UserResult result(User user, boolean ready) {
        UserResult result = new UserResult();
        result.setUserId(user.getUid());
        result.setDisplayName(user.getDisplayName());
        result.setPhoto(user.getPhoto());
        result.setCountryFlag(user.getCountryFlag());
        result.setAnonym(true);
        result.setLevel(1);
        result.setAccumulateScore(user.getAccumulateScore());
        result.setReady(ready);
        return result;
    }

    private RecyclerView usersList() {
        RecyclerView list = activity.findViewById(R.id.usersList);
        // A RecyclerView creates its rows only on layout, so the list is measured and laid out at
        // a fixed size before each read. Callers call this again after data changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Button startButton() {
        // The lobby's start button is the view with id cancelButton.
        return activity.findViewById(R.id.cancelButton);
    }

    private Room storedRoom() {
        return TestSupport.read(ROOM, Room.class);
    }

    @Test
    public void enteringMarksTheUserReadyAndListsThePlayers() {
        enter("alice", true);

        assertTrue(TestSupport.read(ROOM + "/usersResults/alice", UserResult.class).isReady());
        RecyclerView list = usersList();
        assertEquals(2, list.getChildCount());
        View aliceRow = list.getChildAt(0);
        View bobRow = list.getChildAt(1);
        assertEquals("Alice", text(aliceRow, R.id.nickname_text_view));
        assertEquals(activity.getString(R.string.not_available), text(aliceRow, R.id.room_score_text_view));
        assertEquals("Bob", text(bobRow, R.id.nickname_text_view));
        assertEquals("40", text(bobRow, R.id.result_text_view));
        assertEquals("90", text(bobRow, R.id.room_score_text_view));
        assertEquals(View.VISIBLE, aliceRow.findViewById(R.id.ready_indicator).getVisibility());
        // Both players are ready, so the creator sees the start label.
        assertEquals(View.VISIBLE, startButton().getVisibility());
        assertEquals(activity.getString(R.string.start_button), startButton().getText().toString());

        // Another client marks Bob not ready: his row and the start button follow.
        UserResult bob = TestSupport.read(ROOM + "/usersResults/bob", UserResult.class);
        bob.setReady(false);
        TestSupport.write(ROOM + "/usersResults/bob", bob);
        list = usersList();
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.ready_indicator).getVisibility());
        assertEquals(activity.getString(R.string.wait_until_ready), startButton().getText().toString());
    }

    @Test
    public void creatorsStartDrawsAnUnusedLetterOfTheRoomLanguageAndOpensTheRound() {
        enter("alice", true);

        startButton().performClick();
        TestSupport.idle();

        Room stored = storedRoom();
        String charList = stored.getCharList();
        // Three earlier letters plus the new one: the draw appends a letter of RU not used yet.
        assertEquals(4, charList.length());
        assertTrue(charList.startsWith("АБВ"));
        String letter = charList.substring(3);
        assertTrue(RU.contains(letter));
        assertFalse("АБВ".contains(letter));
        assertEquals(RoomStatus.INGAME, stored.getStatus());
        // The first match of this room is number 1.
        assertEquals(1, stored.getMatchNumber());
        Match match = TestSupport.read(ROOM + "/matches/" + stored.getCurrentMatchId(), Match.class);
        assertEquals(letter, match.getAlphabet());
        String responses = ROOM + "/matches/" + stored.getCurrentMatchId() + "/usersResponses/";
        // The start stores an answer list for each player and resets bob to not ready.
        assertFalse(TestSupport.read(responses + "bob", ListUserResponse.class).getUserResponses().isEmpty());
        assertNotNull(TestSupport.read(responses + "alice", ListUserResponse.class));
        assertFalse(TestSupport.read(ROOM + "/usersResults/bob", UserResult.class).isReady());
        assertTrue(activity.currentFragment instanceof PlayScreenHolder);
    }

    @Test
    public void startIsRefusedWhileAPlayerIsNotReady() {
        // Bob is not ready, so pressing start must change nothing: no new letter, no status
        // change, no match id.
        enter("alice", false);

        startButton().performClick();
        TestSupport.idle();

        Room stored = storedRoom();
        assertEquals("АБВ", stored.getCharList());
        assertEquals(RoomStatus.CREATED, stored.getStatus());
        assertNull(stored.getCurrentMatchId());
        assertTrue(activity.currentFragment instanceof ChooseLetterFragment);
    }

    @Test
    public void aJoinedPlayerHasNoStartButtonAndFollowsTheCreatorsStartToTheRound() {
        enter("bob", true);
        // A player who did not create the room gets no start button.
        assertEquals(View.GONE, startButton().getVisibility());
        ChooseLetterFragment lobby = (ChooseLetterFragment) activity.currentFragment;

        // The creator's client draws a letter, then moves the room in game.
        Room drawn = storedRoom();
        drawn.setCharList("АБВГ");
        drawn.setStatus(RoomStatus.STARTED);
        drawn.setCurrentMatchId("M1");
        TestSupport.write(ROOM, drawn);
        // STARTED only shows the loading dialog, and the round opens on INGAME.
        assertTrue(lobby.loadingDialog.isShowing());
        drawn.setStatus(RoomStatus.INGAME);
        TestSupport.write(ROOM, drawn);

        assertTrue(activity.currentFragment instanceof PlayScreenHolder);
    }

    @Test
    public void whenEveryLetterWasUsedTheDrawStartsOverAndThePreviousMatchIsDeleted() {
        // Every letter of RU is used, so the draw must start over.
        room.setCharList(RU);
        room.setCurrentMatchId("OLD001");
        room.setMatchNumber(33);
        enter("alice", true);
        String old = ROOM + "/matches/OLD001";
        // A previous match with one answer document, written after entry, so the test can check
        // that both are deleted.
        TestSupport.write(old, new Match());
        ListUserResponse oldResponses = new ListUserResponse();
        oldResponses.setUuid("bob");
        TestSupport.write(old + "/usersResponses/bob", oldResponses);

        startButton().performClick();
        TestSupport.idle();

        Room stored = storedRoom();
        // The used-letter list restarts with the single new letter, while the match count keeps
        // going: 33 + 1.
        assertEquals(1, stored.getCharList().length());
        assertTrue(RU.contains(stored.getCharList()));
        assertEquals(34, stored.getMatchNumber());
        assertNull(TestSupport.read(old, Match.class));
        assertNull(TestSupport.read(old + "/usersResponses/bob", ListUserResponse.class));
    }

    @Test
    public void shareSendsALinkThatTheLoginScreenResolvesBackToThisRoom() {
        enter("bob", true);

        activity.findViewById(R.id.shareRoomButton).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.share_room_text)));
        // The link is what follows the shared text's prefix.
        String link = text.substring(activity.getString(R.string.share_room_text).length()).trim();

        // Opening that link in the login screen as an ACTION_VIEW intent must yield the room's
        // host id.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        TestSupport.idle();
        assertTrue(login.isDeepLink);
        assertEquals("ROOM7ABC", login.roomId);
    }

    @Test
    public void creatorRemovesAPlayerFromTheirProfile() {
        enter("alice", true);

        // The creator's own profile offers no removal.
        usersList().getChildAt(0).performClick();
        UserProfileDialog profile = (UserProfileDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, profile.findViewById(R.id.remove_player_button).getVisibility());
        profile.findViewById(R.id.close_profile_button).performClick();

        usersList().getChildAt(1).performClick();
        profile = (UserProfileDialog) ShadowDialog.getLatestDialog();
        // Row 1 opens bob's profile, where the creator may remove him.
        assertEquals("bob", profile.user.getUid());
        View remove = profile.findViewById(R.id.remove_player_button);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        TestSupport.idle();

        // Removal deletes bob's result and drops him from the room's players and from the list.
        assertNull(TestSupport.read(ROOM + "/usersResults/bob", UserResult.class));
        assertEquals(Collections.singletonList("alice"), storedRoom().getPlayers());
        assertEquals(1, usersList().getChildCount());
    }

    @Test
    public void withoutARoomTheScreenListensToNothingAndCloses() {
        // As when the process was restarted on this screen: the repository holds no room.
        TestSupport.signIn("bob", "Bob", 3000);
        // Only onCreate runs, and the screen finishes there without registering its room or users
        // listener.
        controller = Robolectric.buildActivity(PlayActivity.class).create();

        assertTrue(controller.get().isFinishing());
        assertNull(RoomRepository.INSTANCE.roomListener);
        assertNull(RoomRepository.INSTANCE.usersListener);
        // Destroys the activity this test created.
        controller.destroy();
    }

    @Test
    public void backThenLeaveClosesTheRoomAndMarksTheUserNotReady() {
        enter("bob", true);

        // Back opens the exit dialog instead of leaving.
        activity.onBackPressed();
        ExitDialog exit = activity.exitDialog;
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.leave_button).performClick();
        assertTrue(activity.isFinishing());
        // The rest of the lifecycle is driven by hand so the teardown runs, which clears bob's
        // ready flag and both listeners.
        controller.pause().stop().destroy();
        TestSupport.idle();

        assertFalse(TestSupport.read(ROOM + "/usersResults/bob", UserResult.class).isReady());
        assertNull(RoomRepository.INSTANCE.roomListener);
        assertNull(RoomRepository.INSTANCE.usersListener);
    }

    @Test
    public void losingAndRegainingTheConnectionShowsTheSnackbar() {
        enter("bob", true);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first callback the activity registered is driven by hand, and both calls pass a null
        // network.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        TextView message = activity.networkSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);

        callback.onLost(null);
        TestSupport.idle();
        assertTrue(activity.networkSnackbar.isShownOrQueued());
        assertEquals(activity.getString(R.string.connection_unavailable), message.getText().toString());
        // connected follows the callbacks: false after onLost, true after onAvailable.
        assertFalse(activity.connected);

        callback.onAvailable(null);
        TestSupport.idle();
        assertEquals(activity.getString(R.string.connection_available), message.getText().toString());
        assertTrue(activity.connected);
    }
}
