/*
 * Runs a match screen that shows one fragment at a time in contentView. It starts with
 * ChooseLetterFragment and switches to PlayScreenHolder or MatchResultFragment when asked.
 * onCreate subscribes to the room document, keyed by the host id of RoomRepository.INSTANCE.room,
 * and to its usersResults collection; the repository handles each snapshot and is given this
 * activity to call back. Connectivity is watched through a network callback, or through a
 * broadcast receiver on older releases, and the connected flag makes the snackbar appear only when
 * the state flips. checkRecordPermission starts the app's voice thread and joins a channel named
 * by the host id. onDestroy undoes the voice channel, the ready flag, both listeners and the
 * network watch.
 */
package ma.mbo.letters.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;

import io.agora.rtc.RtcEngine;

import java.util.concurrent.Executor;

import ma.mbo.letters.R;
import ma.mbo.letters.app.LettersApp;
import ma.mbo.letters.model.Room;

import unnamed.ChooseLetterFragment;
import unnamed.CollectionReference;
import unnamed.CurrentSession;
import unnamed.DocumentRef;
import unnamed.ExitDialog;
import unnamed.GameFragment;
import unnamed.DocumentSnapshot;
import unnamed.Helpers;
import unnamed.ListenerRegistration;
import unnamed.MatchResultFragment;
import unnamed.MetadataChanges;
import unnamed.PlayScreenHolder;
import unnamed.RoomChangeCallback;
import unnamed.RoomRepository;
import unnamed.SnapshotListener;
import unnamed.SnapshotQuery;
import unnamed.UserResultsCallback;
import unnamed.VoiceChannelThread;
import unnamed.VoiceEventHandler;
import unnamed.VoiceEventHub;

public class PlayActivity extends AppCompatActivity implements RoomChangeCallback, UserResultsCallback, VoiceEventHandler {
    /**
     * The shared repository that MainActivity fills before starting this screen. Its room must be
     * set, or onCreate closes the screen.
     */
    public RoomRepository controller = RoomRepository.INSTANCE;
    public GameFragment currentFragment;
    public ExitDialog exitDialog;
    public Snackbar networkSnackbar;

    /**
     * Starts true, so an availability event right after start shows nothing, and only a loss shows
     * the unavailable message.
     */
    public boolean connected = true;
    public boolean engineReady = false;
    public boolean joinPending = false;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Maps the active network to 1 for Wi-Fi, 2 for mobile data and 0 for none or any other type.
     * Only CONNECTIVITY_ACTION broadcasts act, so a WIFI_STATE_CHANGED_ACTION broadcast is
     * received but changes nothing.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
            int conn = 0;

            if (netInfo != null) {
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    conn = 1;
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    conn = 2;
                } else {
                    conn = 0;
                }
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                switch (conn) {
                    // Wi-Fi falls through to the mobile case. Passing !connected shows the message
                    // only after a loss: with connected true nothing happens, and with connected
                    // false the available message shows and connected becomes true.
                    case 1:
                        //wifi enabled
                    case 2:
                        //mobile data enabled
                        updateNetworkStatus(PlayActivity.this, !connected, R.string.connection_available, true);
                        break;
                    case 0:
                        //no connectivity
                    default:
                        // Passing connected shows the unavailable message only while the screen
                        // believes it is online, and then records the loss.
                        updateNetworkStatus(PlayActivity.this, connected, R.string.connection_unavailable, false);
                        break;
                }
            }
        }
    };

    /**
     * Does nothing unless showError is true. connected changes only when the snackbar exists, so
     * nothing is recorded before onCreate creates it. The work is posted to the UI thread because
     * network callbacks are not delivered there.
     */
    public static void updateNetworkStatus(PlayActivity activity, boolean showError,
                                           int messageId, boolean connected) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showError) {
                    Snackbar snackbar = activity.networkSnackbar;
                    if (snackbar != null) {
                        snackbar.setText(activity.getString(messageId));
                        snackbar.show();
                        activity.connected = connected;
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        currentFragment = new ChooseLetterFragment();
        // Every swap uses the same container and the CURRENT_FRAGMENT tag, so each replace drops
        // the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentView, currentFragment, "CURRENT_FRAGMENT").commit();

        if (controller.room != null) {
            // The room document's id is the room's host id.
            DocumentRef roomRef = controller.roomsRef.document(controller.room.getHostID());
            SnapshotListener<DocumentSnapshot> roomListener = (snapshot, error) -> controller.onRoomChanged(this, snapshot, error);
            // With metadata changes excluded, only changes to the document data trigger
            // onRoomChanged.
            MetadataChanges metadataMode = MetadataChanges.EXCLUDE;
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Each check throws NullPointerException with its message on a null value. All three
            // values are set just above.
            Preconditions.checkNotNull(executor, "Provided executor must not be null.");
            Preconditions.checkNotNull(metadataMode, "Provided MetadataChanges value must not be null.");
            Preconditions.checkNotNull(roomListener, "Provided EventListener must not be null.");
            SnapshotQuery.Options options = new SnapshotQuery.Options();
            options.includeDocumentMetadataChanges = metadataMode == MetadataChanges.INCLUDE;
            options.includeQueryMetadataChanges = metadataMode == MetadataChanges.INCLUDE;
            options.waitForSyncWhenOnline = false;
            // The registration is kept on the shared repository so that onDestroy can remove it.
            controller.roomListener = roomRef.listen(executor, options, null, roomListener);

            // Listens to the collection that Helpers.roomCollection returns for usersResults under
            // this room, and passes each change to onUserResultsChanged together with this
            // activity.
            controller.usersListener = Helpers.roomCollection(controller.room, controller.roomsRef, "usersResults")
                    .addSnapshotListener((snapshot, error) -> controller.onUserResultsChanged(this, snapshot, error));
        } else {
            // A missing room starts no listener. onError is empty, so the screen shows nothing
            // and closes.
            onError(new NullPointerException());
            // finish does not stop onCreate. The exit dialog, the snackbar and the network watch
            // below are still set up, and onDestroy tears them down.
            finish();
        }
        exitDialog = new ExitDialog(this);
        // Clears the window background so that only the dialog's own layout is drawn.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final CoordinatorLayout contentView = findViewById(R.id.coordinatorLayout);
        ConnectivityManager connectivityMgr = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        // One long snackbar is built here and reused. updateNetworkStatus swaps its text before
        // each show.
        networkSnackbar = Snackbar.make(contentView, getString(R.string.connection_unavailable), Snackbar.LENGTH_LONG);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    updateNetworkStatus(PlayActivity.this, !connected, R.string.connection_available, true);
                }

                @Override
                public void onLost(Network network) {
                    updateNetworkStatus(PlayActivity.this, connected, R.string.connection_unavailable, false);
                }
            };
        }
        else {
            // Older devices report connectivity changes through a broadcast receiver
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        }
        // From API 24 the callback follows the default network. On API 21 to 23 it watches every
        // network with internet capability, so onLost reports the loss of any one of them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityMgr.registerDefaultNetworkCallback(networkCallback);
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityMgr.registerNetworkCallback(
                    new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
        }
    }

    @Override
    public void onDestroy() {
        // Leaves the host-id channel and drops this activity from the voice listeners before the
        // voice thread gets ACTION_EXIT. That message is posted only when this runs on a
        // different thread.
        if (getVoiceThread() != null) {
            getVoiceThread().leaveChannel(controller.room.getHostID());
        }

        if (getVoiceEventHub() != null) {
            getVoiceEventHub().listeners.remove(this);
        }

        if (getVoiceThread() != null) {
            VoiceChannelThread thread = getVoiceThread();
            if (Thread.currentThread() != thread) {
                thread.handler.sendEmptyMessage(VoiceChannelThread.ACTION_EXIT);
            }
        }

        // Mark the current user as no longer ready in this room
        CollectionReference rooms = controller.roomsRef;
        if (rooms != null) {
            Room room = controller.room;
            if (room != null) {
                CurrentSession session = CurrentSession.instance;
                if (session != null && session.user != null) {
                    // The ready update is sent without a listener, so its result is not observed.
                    Helpers.roomCollection(room, rooms, "usersResults")
                            .document(CurrentSession.instance.user.getUid()).update("ready", false);
                }
            }
        }

        // Removing both registrations stops snapshots for this room. The fields are cleared so the
        // shared repository keeps no old registration.
        ListenerRegistration roomRegistration = controller.roomListener;
        if (roomRegistration != null) {
            roomRegistration.remove();
        }
        controller.roomListener = null;
        ListenerRegistration resultsRegistration = controller.usersListener;
        if (resultsRegistration != null) {
            resultsRegistration.remove();
        }
        controller.usersListener = null;

        // Undoes whichever registration onCreate made for this API level.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            unregisterReceiver(connectivityReceiver);
        }
        else if (networkCallback != null) {
            ConnectivityManager connectivityMgr = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
            connectivityMgr.unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // engineReady records the join. The UI work goes through runOnUiThread, which runs at once
        // on the UI thread and posts otherwise; it shows the voice-on icon, enables the voice
        // button and turns on the speakerphone.
        engineReady = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentFragment.setVoiceIcon(R.drawable.voice_on);
                if (currentFragment.voiceButton != null) {
                    currentFragment.voiceButton.setEnabled(true);
                }

                if (getRtcEngine() != null) {
                    getRtcEngine().setEnableSpeakerphone(true);
                }
            }
        });
    }

    @Override
    public void onEvent(int code, Object... data) {

    }

    @Override
    public void onRoomUpdated() {
        // Only ChooseLetterFragment reacts: its list is redrawn and its ready state and start
        // button text are refreshed. Other fragments ignore room updates.
        if (currentFragment instanceof ChooseLetterFragment) {
            ChooseLetterFragment letterFragment = (ChooseLetterFragment) currentFragment;
            if (letterFragment.adapter != null)
                letterFragment.adapter.notifyDataSetChanged();

            letterFragment.updateAllReady();
            letterFragment.refreshStartButtonText();
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showPlayScreen() {
        // Replaces the fragment only when the current one is not already a PlayScreenHolder, so
        // repeated calls keep the existing screen. showResultFragment follows the same rule.
        if (!(currentFragment instanceof PlayScreenHolder)) {
            currentFragment = new PlayScreenHolder();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentView, currentFragment, "CURRENT_FRAGMENT").commit();
        }
    }

    @Override
    public void showWaitingDialog() {
        // Acts only while letters are being chosen: it closes the fragment's profile dialog and
        // its loading view, then shows its loading dialog.
        if (currentFragment != null && currentFragment instanceof ChooseLetterFragment) {
            ChooseLetterFragment fragment = (ChooseLetterFragment) currentFragment;
            fragment.profileDialog.dismiss();
            fragment.hideLoading();
            fragment.loadingDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves the screen directly and only opens the exit
        // dialog.
        exitDialog.show();
    }

    public void showResultFragment() {
        if (!(currentFragment instanceof MatchResultFragment)) {
            currentFragment = new MatchResultFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentView, currentFragment, "CURRENT_FRAGMENT").commit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public RtcEngine getRtcEngine() {
        // This accessor and the two below go through the application's voice thread and return
        // null when getVoiceThread returns null.
        return ((LettersApp) getApplication()).getVoiceThread() != null ?
                ((LettersApp) getApplication()).getVoiceThread().rtcEngine : null;
    }

    public final VoiceChannelThread getVoiceThread() {
        return ((LettersApp) getApplication()).getVoiceThread();
    }

    public final VoiceEventHub getVoiceEventHub() {
        return ((LettersApp) getApplication()).getVoiceThread() != null ?
                ((LettersApp) getApplication()).getVoiceThread().eventHub : null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 6734 matches the request made in checkRecordPermission. When permission is granted the
        // check runs again and now passes. A denial does nothing.
        if(requestCode == 6734 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            checkRecordPermission();
    }

    public final void checkRecordPermission()
    {
        // Without RECORD_AUDIO the method returns early. It asks for permission only when no
        // rationale is due, so once the system says a rationale should be shown, nothing is
        // requested.
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO))
            {
                String[] permissions = {Manifest.permission.RECORD_AUDIO};
                ActivityCompat.requestPermissions(this, permissions, 6734);
            }
            return;
        }
        ((LettersApp)getApplication()).startVoiceThread();
        if(getVoiceEventHub() != null)
            getVoiceEventHub().listeners.put(this, 0);
        if(getVoiceThread() != null)
            getVoiceThread().joinChannel(controller.room.getHostID());
        this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }
}
