/*
 * Robolectric tests of the play screen's voice button. enterRoom signs in u1, writes room HOST and
 * u1's usersResults entry to the in-memory store, puts the same Room in RoomRepository.INSTANCE
 * and starts PlayActivity. With RECORD_AUDIO granted, a click must start the app's voice thread,
 * which joins the channel named HOST with speakerphone on, switches the button icon and volume
 * stream, and registers the activity with the thread's event hub. Destroying the activity must end
 * that thread and leave the channel. Without the permission, the click only asks for it, and only
 * a granted answer with the right request code joins. idleVoice drains the voice thread's looper
 * first and then the main looper, because results the thread posts back only run on the main
 * looper.
 */
package ma.mbo.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.app.LettersApp;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.Room;

import unnamed.PlayScreenHolder;
import unnamed.RoomRepository;
import unnamed.UserHelper;
import unnamed.VoiceChannelThread;

@RunWith(RobolectricTestRunner.class)
public class VoiceChatTest {
    /**
     * The room's document ID, which is also the channel name the engine is expected to join.
     */
    private static final String HOST = "VOICE123";

    private LettersApp app;

    @Before
    public void setUp() {
        // Clears the store, the repository, the session and sign-in state, so no room or user is
        // left over from an earlier test.
        TestSupport.reset();
        app = (LettersApp) RuntimeEnvironment.getApplication();
    }

    /** Enters the room HOST as MainActivity would after creating it, and opens its lobby. */
    private ActivityController<PlayActivity> enterRoom() {
        TestSupport.signIn("u1", "Amal", 5000);
        Room room = new Room();
        room.setHostID(HOST);
        room.setCreatedBy("u1");
        room.setPlayers(Arrays.asList("u1"));
        room.setStatus(RoomStatus.CREATED);
        room.setLanguageCode("fr");
        TestSupport.write("rooms/" + HOST, room);
        TestSupport.write("rooms/" + HOST + "/usersResults/u1", UserHelper.createLocalUserResult());
        // The repository's copy is set as well as the stored document, so both refer to the same
        // host ID.
        RoomRepository.INSTANCE.room = room;
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        // setup() runs create, start and resume; idling then runs the store tasks and listener
        // events queued during them, before any test inspects the screen.
        TestSupport.idle();
        return controller;
    }

    private ImageView voiceButton(PlayActivity activity) {
        return activity.findViewById(R.id.voiceButton);
    }

    /** Lets the voice thread run what it was sent, then the main looper run what it posted. */
    private void idleVoice(VoiceChannelThread thread) {
        // A thread that has already ended is skipped, and only the main looper is drained.
        if (thread.isAlive()) {
            // Runs the messages queued on the voice thread's own looper, which Robolectric does
            // not run by itself.
            shadowOf(thread.handler.getLooper()).idle();
        }
        TestSupport.idle();
    }

    @Test
    public void voiceButtonJoinsTheHostChannelAndLeavingTheRoomLeavesIt() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<PlayActivity> controller = enterRoom();
        PlayActivity activity = controller.get();
        ImageView button = voiceButton(activity);
        // Disabling the button first means the later isEnabled check can only pass if the code
        // enabled it again once the engine was ready.
        button.setEnabled(false);

        button.performClick();
        // The thread is held by the application, not by the activity, so it is read back from app.
        VoiceChannelThread thread = app.getVoiceThread();
        assertNotNull(thread);
        idleVoice(thread);

        // The channel joined is exactly the room's host ID.
        assertEquals(HOST, thread.rtcEngine.channel);
        assertTrue(thread.rtcEngine.speakerphone);
        assertTrue(activity.engineReady);
        assertTrue(button.isEnabled());
        assertEquals(R.drawable.voice_on, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The volume keys now adjust the voice-call stream instead of the default one.
        assertEquals(AudioManager.STREAM_VOICE_CALL, activity.getVolumeControlStream());
        assertTrue(thread.eventHub.listeners.containsKey(activity));

        // A second click reuses the running thread.
        button.performClick();
        // The same instance is returned, so the second click started no second thread.
        assertEquals(thread, app.getVoiceThread());
        idleVoice(thread);

        // A screen opened later, the round, shows that the engine is still in the channel.
        Room room = TestSupport.read("rooms/" + HOST, Room.class);
        // INGAME with a letter and a match ID is the state in which the activity switches its
        // current fragment to PlayScreenHolder.
        room.setStatus(RoomStatus.INGAME);
        room.setCharList("A");
        room.setCurrentMatchId("m1");
        TestSupport.write("rooms/" + HOST, room);
        TestSupport.idle();
        assertTrue(activity.currentFragment instanceof PlayScreenHolder);
        // The button is looked up again after the fragment change, and its icon still shows
        // voice_on.
        assertEquals(R.drawable.voice_on, shadowOf(voiceButton(activity).getDrawable()).getCreatedFromResId());

        // Waits at most 5000 ms for the voice thread to end; if it is still running then, the
        // isAlive check fails.
        controller.pause().stop().destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // A null channel means the engine left HOST as the activity was destroyed.
        assertNull(thread.rtcEngine.channel);
        assertFalse(thread.eventHub.listeners.containsKey(activity));
    }

    @Test
    public void withoutRecordAudioThePermissionIsAskedAndNothingJoins() {
        // No permission is granted in this test, so the app starts without RECORD_AUDIO.
        ActivityController<PlayActivity> controller = enterRoom();
        PlayActivity activity = controller.get();
        ImageView button = voiceButton(activity);

        button.performClick();
        TestSupport.idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // 6734 is the request code the activity uses for this permission request, and the answers
        // below are matched against it.
        assertEquals(6734, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        assertNull(app.getVoiceThread());
        assertFalse(activity.engineReady);
        assertEquals(R.drawable.voice_off, shadowOf(button.getDrawable()).getCreatedFromResId());

        // A refusal or another request's answer starts nothing; a grant joins the host channel.
        String[] asked = request.requestedPermissions;
        // The first answer has the right code but is a refusal; the second is a grant with the
        // wrong code 1. Neither of them may start a thread.
        activity.onRequestPermissionsResult(6734, asked, new int[] {PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(app.getVoiceThread());

        // The permission is granted to the app itself before the matching grant answer is
        // delivered.
        shadowOf((Application) app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(6734, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        VoiceChannelThread thread = app.getVoiceThread();
        assertNotNull(thread);
        idleVoice(thread);
        assertEquals(HOST, thread.rtcEngine.channel);
        // Destroying the activity ends the voice session this test started, as the first test
        // showed.
        controller.pause().stop().destroy();
    }
}
