/*
 * Runs the home screen of a signed-in player. It shows the current user's name, scores, level and
 * avatar, and opens the profile, settings, history, reward, create-room and join-room screens.
 * Every button first checks CurrentSession.instance.user and logs out when it is null. Creating a
 * room sends the room and the player's result as Gson JSON through ButtonEffects.callFunction,
 * while joining reads the room document by id. Both reset the shared RoomRepository first and open
 * PlayActivity on success. Each failure records errorState and shows alertDialog, and its retry
 * calls onRetry to reopen the matching dialog. The activity itself is the listener for the
 * settings, alert, photo picker and name editor dialogs.
 */
package ma.mbo.letters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import ma.mbo.letters.R;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.Room;
import ma.mbo.letters.model.User;

import unnamed.WobbleInterpolator;
import unnamed.ButtonEffects;
import unnamed.CurrentSession;
import unnamed.DateHelper;
import unnamed.HistoryDialog;
import unnamed.JoinRoomDialog;
import unnamed.LoadingDialog;
import unnamed.ErrorDialog;
import unnamed.NameChoiceListener;
import unnamed.NameEditDialog;
import unnamed.PhotoChoiceListener;
import unnamed.PhotoPickerDialog;
import unnamed.ProfileDialog;
import unnamed.RandomStrings;
import unnamed.ResultCallback;
import unnamed.RetryListener;
import unnamed.RoomCallback;
import unnamed.RoomCreationListener;
import unnamed.RoomJoinListener;
import unnamed.RoomRepository;
import unnamed.ScoreDialog;
import unnamed.SettingsListener;
import unnamed.DocumentSnapshot;
import unnamed.UserHelper;
import unnamed.UserProfileDialog;

public class MainActivity extends AppCompatActivity implements RoomCreationListener, RoomJoinListener, SettingsListener, PhotoChoiceListener, NameChoiceListener, RetryListener {
    /**
     * Holds CurrentSession.instance, the same object the click handlers read. When logout clears
     * user through this reference, those checks also see no user.
     */
    public CurrentSession userSession;

    public ImageView profileImage;
    public ImageView settingsImage;
    public ImageView historyImage;
    public ImageView rewardImage;

    public TextView nameText;
    public TextView scoreText;
    public TextView levelText;
    public TextView pointsText;

    public ImageView flagImage;

    public UserProfileDialog profileDialog;
    public JoinRoomDialog joinRoomDialog;
    public ScoreDialog createRoomDialog;
    public HistoryDialog historyDialog;
    public ProfileDialog settingsDialog;
    public LoadingDialog loadingDialog;
    public ErrorDialog alertDialog;
    public PhotoPickerDialog photoPickerDialog;
    public NameEditDialog nameEditDialog;

    public Button createRoomButton;
    public Button joinRoomButton;

    public boolean isDeepLink = false;
    public String roomId = "";
    /**
     * Created on the main thread without a looper argument, so joinRoomRunnable and leaveRunnable
     * run there. onDestroy removes both so neither fires after the activity is gone.
     */
    public Handler handler = new Handler();
    /**
     * Set by each failure callback just before the alert is shown, and read by onRetry to
     * reopen the screen that failed. 1 is create room, 2, 5 and 6 are join room, 3 is the name
     * editor and 4 is the photo picker. 0 and any other value make retry do nothing.
     */
    public byte errorState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        profileImage = findViewById(R.id.profileImage);
        historyImage = findViewById(R.id.historyImage);
        settingsImage = findViewById(R.id.settingsImage);
        rewardImage = findViewById(R.id.rewardImage);

        nameText = findViewById(R.id.nameText);

        flagImage = findViewById(R.id.flagImage);

        createRoomButton = findViewById(R.id.createRoomButton);
        joinRoomButton = findViewById(R.id.joinRoomButton);

        scoreText = findViewById(R.id.scoreText);
        levelText = findViewById(R.id.levelText);
        pointsText = findViewById(R.id.pointsText);
        userSession = CurrentSession.instance;

        // Each click handler below follows the same rule: with a signed-in user it opens its
        // screen, otherwise it calls logout, which returns to LoginActivity two seconds later. The
        // dialogs are only built further down, which works because clicks are delivered only after
        // onCreate returns.
        profileImage.setOnClickListener(v -> {
            if (CurrentSession.instance.user != null)
                profileDialog.show();
            else {
                logout();
            }
        });

        settingsImage.setOnClickListener(v -> {
            if (CurrentSession.instance.user != null)
                settingsDialog.show();
            else {
                logout();
            }
        });

        rewardImage.setOnClickListener(v -> {
            if (CurrentSession.instance.user != null) {
                Intent myIntent = new Intent(this, RewardActivity.class);
                startActivity(myIntent);
            } else
                logout();
        });

        createRoomButton.setOnClickListener(v -> {
            if (CurrentSession.instance.user != null)
                createRoomDialog.show();
            else {
                logout();
            }
        });

        joinRoomButton.setOnClickListener(v -> {
            if (CurrentSession.instance.user != null)
                joinRoomDialog.show();
            else {
                logout();
            }
        });

        historyImage.setOnClickListener(v -> {
            if (CurrentSession.instance.user != null)
                historyDialog.show();
            else {
                logout();
            }
        });


        ButtonEffects.apply(createRoomButton, this);
        ButtonEffects.apply(joinRoomButton, this);

        profileDialog = new UserProfileDialog(this);
        createRoomDialog = new ScoreDialog(this);
        joinRoomDialog = new JoinRoomDialog(this);
        historyDialog = new HistoryDialog(this);
        settingsDialog = new ProfileDialog(this);
        settingsDialog.listener = this;
        loadingDialog = new LoadingDialog(this);
        // Both dialogs start with a blank message, and each caller sets its own text with
        // setMessage. messageView is only touched when it is not null.
        loadingDialog.message = "";
        if (loadingDialog.messageView != null) {
            loadingDialog.messageView.setText("");
        }
        alertDialog = new ErrorDialog(this);
        if (alertDialog.messageView != null) {
            alertDialog.messageView.setText("");
        }
        // Retry on the alert goes to onRetry, which picks the dialog to reopen from errorState.
        // The alert can also be cancelled with back.
        alertDialog.retryListener = this;
        alertDialog.setCancelable(true);
        photoPickerDialog = new PhotoPickerDialog(this);
        photoPickerDialog.listener = this;
        nameEditDialog = new NameEditDialog(this);
        nameEditDialog.listener = this;

        // A deep link arrives with isDeepLink true and the room id as an extra. getStringExtra
        // returns null when that extra is absent and replaces the empty default, so roomId only
        // carries an id on the deep-link path.
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        roomId = getIntent().getStringExtra("roomId");

        if (isDeepLink) {
            // The join waits one second on the handler, and joinRoomRunnable reads roomId at that
            // point.
            handler.postDelayed(joinRoomRunnable, 1000);
        }

        ImageView mainLogo = (AppCompatImageView) findViewById(R.id.mainLogo);
        // One Animation instance with a WobbleInterpolator is started on all seven views, so they
        // share the same timing and fade in together.
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeIn.setInterpolator(new WobbleInterpolator());

        createRoomButton.startAnimation(fadeIn);
        joinRoomButton.startAnimation(fadeIn);
        rewardImage.startAnimation(fadeIn);
        profileImage.startAnimation(fadeIn);
        settingsImage.startAnimation(fadeIn);
        historyImage.startAnimation(fadeIn);
        mainLogo.startAnimation(fadeIn);
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared and pending runnables removed so that a delayed join or logout
        // cannot start another activity after this one is destroyed.
        settingsDialog.listener = null;
        alertDialog.retryListener = null;

        handler.removeCallbacks(joinRoomRunnable);
        handler.removeCallbacks(leaveRunnable);
        profileDialog = null;
        alertDialog = null;
        loadingDialog = null;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so values changed while another screen was on top
        // are shown here. Nothing is refreshed while no user is signed in.
        super.onResume();
        if (userSession.user != null) {
            nameText.setText(userSession.user.getDisplayName());
            scoreText.setText(String.valueOf(userSession.user.getAccumulateScore()));
            levelText.setText(String.valueOf(userSession.user.getLevel()));
            pointsText.setText(String.valueOf(userSession.user.getAccumulatedPoints()));

            // The country flag is shown only when isAnonymose() is true. Otherwise its view is set
            // to GONE and takes no space in the layout.
            if (userSession.user.isAnonymose()) {
                flagImage.setVisibility(View.VISIBLE);
                UserHelper.loadCountryFlag(userSession.user.getCountryFlag(), flagImage, userSession.user.isAnonymose());
            } else
                flagImage.setVisibility(View.GONE);

            UserHelper.loadAvatar(CurrentSession.instance.user.getPhoto(), profileImage, CurrentSession.instance.user.isAnonymose());
        }
    }

    @Override
    public void createRoom(String language, int betValue, int duration) {
        // Builds the room locally and passes it to ButtonEffects.callFunction under the name
        // createRoom. The creator's uid is the only entry in players, the status starts as CREATED
        // and the creation date comes from DateHelper.now().
        loadingDialog.setMessage(getString(R.string.main_creating_room_message));
        loadingDialog.show();
        // The shared repository is reset before each attempt. PlayActivity reads its room field
        // and closes at once when that field is null.
        RoomRepository.INSTANCE.reset();
        RoomRepository controller = RoomRepository.INSTANCE;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                loadingDialog.dismiss();
                // This activity is not finished, so it stays below PlayActivity on the back stack.
                startActivity(new Intent(MainActivity.this, PlayActivity.class));
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                errorState = 1;
                alertDialog.show();
                alertDialog.setMessage(getString(R.string.main_creating_room_error));
            }
        };
        Log.d("MainActivity", "createRoom: ");
        // The host id is 8 characters drawn from 36 letters and digits, giving 36^8, about 2.8
        // trillion, combinations. PlayActivity opens the room document under this id, and joinRoom
        // looks a room up by the id the user enters.
        String hostId = RandomStrings.randomStringFrom(8, "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
        // user is not checked here. The create button only opens its dialog while a user is signed
        // in.
        User user = CurrentSession.instance.user;
        ArrayList<String> players = new ArrayList<>();
        players.add(user.getUid());
        // nextInt(10) yields 0 to 9, so voiceId falls in 1 to 10.
        int voiceId = new Random().nextInt(10) + 1;
        Room room = new Room();
        room.setBetValue(betValue);
        room.setDuration(duration);
        room.setLanguageCode(language);
        room.setHostID(hostId);
        room.setCreatedBy(user.getUid());
        room.setPlayers(players);
        room.setStatus(RoomStatus.CREATED);
        room.setCreationDate(DateHelper.now());
        room.setVoiceId(voiceId);
        Gson gson = new Gson();
        // The room and the user's result are sent as JSON strings under the keys room1Json and
        // userResultJson.
        String roomJson = gson.toJson(room);
        String userResultJson = gson.toJson(UserHelper.createLocalUserResult());
        HashMap<String, Object> data = new HashMap<>();
        data.put("room1Json", roomJson);
        data.put("userResultJson", userResultJson);
        Task<Map<String, Object>> task = ButtonEffects.callFunction("createRoom", data);
        // A complete listener: handleCallResult reports a failed call, and an error code, to the
        // callback's onFailure.
        OnCompleteListener<Map<String, Object>> onCreated = result -> controller.handleCallResult(callback, room, result);
        // Registered on the main thread executor, so the callback's dialog and startActivity calls
        // run on the UI thread.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCreated);
    }

    @Override
    public void onValueEntered(String value) {

    }

    @Override
    public void logout() {
        // The user is cleared at once, so the screen treats the session as ended before
        // leaveRunnable opens LoginActivity two seconds later.
        userSession.user = null;
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.main_logging_out_message));
        handler.postDelayed(leaveRunnable, 2000);
    }

    @Override
    public void onRetry() {
        switch (errorState) {
            case 1:
                createRoomDialog.show();
                break;
            case 2:
            case 5:
            case 6:
                joinRoomDialog.show();
                break;
            case 3:
                nameEditDialog.show();
                break;
            case 4:
                photoPickerDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void joinRoom(String value) {
        // Reads the room document whose id is the typed value and hands the result to
        // RoomRepository.onRoomLoaded. Each of the callback's four outcomes first dismisses the
        // loading dialog. The loading text is the join message with the id appended directly after
        // it.
        loadingDialog.setMessage(getString(R.string.main_join_room_loading_message) + value);
        loadingDialog.show();
        RoomRepository.INSTANCE.reset();
        RoomRepository controller = RoomRepository.INSTANCE;
        RoomCallback callback = new RoomJoinCallback(this, value) {
            @Override
            public void onJoined(Room room) {
                loadingDialog.dismiss();
                startActivity(new Intent(MainActivity.this, PlayActivity.class));
            }

            @Override
            public void onTimeout() {
                loadingDialog.dismiss();
                errorState = 2;
                alertDialog.show();
                // roomId here is the inherited RoomJoinCallback field, which shadows the
                // activity's field and holds value.
                alertDialog.setMessage(getString(R.string.main_join_room_time_out, roomId));
            }

            @Override
            public void onAlreadyPlaying() {
                loadingDialog.dismiss();
                errorState = 2;
                alertDialog.show();
                alertDialog.setMessage(getString(R.string.main_join_room_already_playing, value));
            }

            @Override
            public void onError(Exception e) {
                loadingDialog.dismiss();
                errorState = 2;
                alertDialog.show();
                alertDialog.setMessage(getString(R.string.main_join_room_error_message, value));
            }
        };
        Log.d("MainActivity", "joinRoom: ");
        Task<DocumentSnapshot> task = controller.roomsRef.document(value).get();
        // A complete listener runs for success and failure alike, while the failure listener runs
        // only on failure. Both are delivered on the main thread.
        OnCompleteListener<DocumentSnapshot> onFetched = result -> controller.onRoomLoaded(callback, result);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onFetched);
        OnFailureListener onFailed = error -> RoomRepository.onWriteError(callback, error);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailed);
    }

    @Override
    public void showPhotoPicker() {
        photoPickerDialog.show();
    }

    @Override
    public void updatePhoto(String value) {
        // Writes the new photo to the user's document and then passes the value, the callback and
        // the finished task to userSession.onPhotoUpdated. On success the settings dialog is
        // rebound and the avatar reloaded. A failure sets errorState 4, so retry reopens the photo
        // picker.
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.main_updating_profile_picture_message));
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                loadingDialog.dismiss();
                settingsDialog.bindUser();
                UserHelper.loadAvatar(CurrentSession.instance.user.getPhoto(), profileImage, CurrentSession.instance.user.isAnonymose());
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                errorState = 4;
                alertDialog.show();
                alertDialog.setMessage(getString(R.string.main_updating_profile_picture_error));
            }
        };
        // userSession.user is dereferenced without a check, so a signed-in user is required here.
        Task<Void> task = userSession.users.document(userSession.user.getUid()).update("photo", value);
        OnCompleteListener<Void> onComplete = completed -> userSession.onPhotoUpdated(value, callback, completed);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onComplete);
        OnFailureListener onFailure = callback::onFailure;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailure);
    }

    @Override
    public void updateDisplayName(String value) {
        // Follows the same flow as updatePhoto for the displayName field. Success also updates
        // nameText, and a failure sets errorState 3 so that retry reopens the name editor.
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.main_updating_display_name_message));
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                loadingDialog.dismiss();
                settingsDialog.bindUser();
                nameText.setText(userSession.user.getDisplayName());
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                errorState = 3;
                alertDialog.show();
                alertDialog.setMessage(getString(R.string.main_updating_display_name_error));
            }
        };
        Task<Void> task = userSession.users.document(userSession.user.getUid()).update("displayName", value);
        OnCompleteListener<Void> onComplete = completed -> userSession.onNameUpdated(value, callback, completed);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onComplete);
        OnFailureListener onFailure = callback::onFailure;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailure);
    }

    @Override
    public void showNameEditor() {
        nameEditDialog.show();
    }

    /**
     * Dismisses the loading dialog, opens LoginActivity and finishes, so back from the login
     * screen does not return here. Field initializers run before onCreate, so this runnable
     * already exists when logout posts it.
     */
    public Runnable leaveRunnable = () -> {
        loadingDialog.dismiss();
        Intent myIntent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(myIntent);

        finish();
    };

    /**
     * Reads roomId when it runs, not when it is created, so it joins the id taken from the intent
     * in onCreate.
     */
    public Runnable joinRoomRunnable = () -> joinRoom(roomId);

    /**
     * A join in progress: the screen that asked, and the room id as the user typed it.
     */
    public abstract static class RoomJoinCallback implements RoomCallback {
        public final MainActivity activity;
        public final String roomId;

        public RoomJoinCallback(MainActivity activity, String roomId) {
            this.activity = activity;
            this.roomId = roomId;
        }
    }
}
