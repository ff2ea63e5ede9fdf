/*
 * Drives LoginActivity under Robolectric through its sign-in paths and checks where each one ends.
 * The paths are anonymous sign-in, no network with retry, a login answered by FacebookActivity, a
 * cancelled login with retry, and an invite link. Each test waits out the screen's start before
 * tapping. It then checks the MainActivity intent that was started, that the login screen is
 * finishing, and the user that CurrentSession.instance holds.
 */
package ma.mbo.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.FacebookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ma.mbo.letters.activity.LoginActivity;
import ma.mbo.letters.activity.MainActivity;
import ma.mbo.letters.model.User;

import unnamed.CurrentSession;
import unnamed.ErrorDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void anonymousSignInReachesMainActivityWithTheFetchedUser() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // Waits out the screen's start before tapping, the same wait that launch uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btnConnectAnonymously).performClick();
        TestSupport.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNotNull(CurrentSession.instance.user);
        // The user fetched for an anonymous sign-in carries an accumulated score of 5000 and is
        // marked anonymous.
        assertEquals(5000, CurrentSession.instance.user.getAccumulateScore());
        assertTrue(CurrentSession.instance.user.isAnonymose());
    }

    @Test
    public void noNetworkShowsTheConnectivityErrorAndRetrySignsInAgain() {
        LoginActivity activity = launch(new Intent());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored; with no active network, the tap must
        // stop before any sign-in.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btnConnectAnonymously).performClick();
        TestSupport.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ErrorDialog);
        assertTrue(dialog.isShowing());
        // The dialog shows the connectivity error string, and the tap neither started a screen nor
        // set a session user.
        assertEquals(activity.getString(R.string.connectivity_error),
                ((TextView) dialog.findViewById(R.id.error_message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(CurrentSession.instance.user);

        // The network comes back before the retry, so the retry can finish the sign-in and close
        // the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.retry_button).performClick();
        TestSupport.idle();

        assertFalse(dialog.isShowing());
        assertMainActivityStarted(activity);
        assertNotNull(CurrentSession.instance.user);
    }

    @Test
    public void facebookSignInReachesMainActivityWithTheAccountsName() {
        LoginActivity activity = launch(new Intent());
        activity.findViewById(R.id.btnFacebookLogin).performClick();
        // The login hands off to FacebookActivity, and its result comes back to the login screen.
        answerWithFacebookActivity(activity);

        assertMainActivityStarted(activity);
        // The session user's name is the account's first and last names joined by a space, and its
        // uid is the account id. The same name is stored in the user's users document.
        assertEquals(FacebookActivity.LOCAL_FIRST_NAME + " " + FacebookActivity.LOCAL_LAST_NAME,
                CurrentSession.instance.user.getDisplayName());
        assertEquals(FacebookActivity.LOCAL_USER_ID, CurrentSession.instance.user.getUid());
        assertFalse(CurrentSession.instance.user.isAnonymose());
        assertEquals(FacebookActivity.LOCAL_FIRST_NAME + " " + FacebookActivity.LOCAL_LAST_NAME,
                TestSupport.read("users/" + FacebookActivity.LOCAL_USER_ID, User.class).getDisplayName());
    }

    @Test
    public void canceledFacebookLoginShowsTheErrorAndRetryLogsInWithFacebookAgain() {
        LoginActivity activity = launch(new Intent());
        activity.findViewById(R.id.btnFacebookLogin).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // A cancelled result with no data is handed back, as when the login is abandoned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        TestSupport.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ErrorDialog);
        assertTrue(dialog.isShowing());
        // loginState is 2 after this failure; the screen stays open and there is no session user.
        assertEquals(2, activity.loginState);
        assertNull(CurrentSession.instance.user);
        assertFalse(activity.isFinishing());

        // Retry starts a new login request, which answerWithFacebookActivity picks up as the next
        // started activity.
        dialog.findViewById(R.id.retry_button).performClick();
        answerWithFacebookActivity(activity);
        assertMainActivityStarted(activity);
        assertFalse(CurrentSession.instance.user.isAnonymose());
    }

    @Test
    public void inviteLinkReachesMainActivityWithTheRoomId() {
        Uri link = Uri.parse("https://links.example?link=https%3A%2F%2Finvite.example%23ROOM42&apn=ma.mbo.letters");
        LoginActivity activity = launch(new Intent(Intent.ACTION_VIEW, link));
        activity.findViewById(R.id.btnConnectAnonymously).performClick();
        TestSupport.idle();

        Intent next = assertMainActivityStarted(activity);
        assertTrue(next.getBooleanExtra("isDeepLink", false));
        assertEquals("ROOM42", next.getStringExtra("roomId"));

        // A launch link without the deep link parameter is a plain start.
        LoginActivity plain = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example?apn=ma.mbo.letters")));
        plain.findViewById(R.id.btnConnectAnonymously).performClick();
        TestSupport.idle();
        // The default of true makes this check fail unless the extra is present and false.
        assertFalse(assertMainActivityStarted(plain).getBooleanExtra("isDeepLink", true));
    }

    /** Launches the login screen and lets its entrance and one-second start run. */
    private static LoginActivity launch(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Runs FacebookActivity with the login request the screen started, and hands its answer back. */
    private static void answerWithFacebookActivity(LoginActivity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertNotNull(request);
        assertEquals(FacebookActivity.class.getName(), request.getComponent().getClassName());
        // FacebookActivity must finish during setup, leaving a result code and an intent to hand
        // back.
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, request).setup().get();
        assertTrue(facebook.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        TestSupport.idle();
    }

    /**
     * Returns the started intent so the caller can check its extras.
     */
    private static Intent assertMainActivityStarted(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }
}
