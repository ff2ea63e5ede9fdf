/*
 * Shared base for the fragments hosted by PlayActivity. onAttach casts the context to
 * PlayActivity, so attaching to any other activity throws ClassCastException; onDetach clears that
 * reference. onViewCreated builds a non-cancelable loading dialog and an error dialog and wires
 * the optional voice button, so showLoading and showError must not run before the view exists.
 * showError stores the failed step in errorCode before it shows the message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ma.mbo.letters.R;
import ma.mbo.letters.activity.PlayActivity;

/**
 * Base of the room's screens: the room, a progress dialog, an error dialog with retry, and the
 * voice button.
 */
public class GameFragment extends Fragment {
    public PlayActivity playActivity;
    public RoomRepository roomRepository = RoomRepository.INSTANCE;
    public Handler handler = new Handler(Looper.getMainLooper());
    public LoadingDialog progressDialog;
    public ErrorDialog errorDialog;
    /** Which step failed last; the screen's onRetry runs it again. */
    public int errorCode;
    public ImageView voiceButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        playActivity = (PlayActivity) context;
    }

    @Override
    public void onDetach() {
        playActivity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setCancelable(false);
        errorDialog = new ErrorDialog(getActivity());
        voiceButton = view.findViewById(R.id.voiceButton);
        if (voiceButton != null) {
            // A tap hands off to the activity's record permission check. The icon turns on here
            // only if the engine was already ready; otherwise it keeps its layout image until
            // setVoiceIcon is called.
            voiceButton.setOnClickListener(v -> playActivity.checkRecordPermission());
            if (playActivity.engineReady) {
                setVoiceIcon(R.drawable.voice_on);
            }
        }
    }

    public void setVoiceIcon(int drawableId) {
        if (voiceButton != null) {
            voiceButton.setImageResource(drawableId);
        }
    }

    public void showLoading(int messageId) {
        progressDialog.setMessage(getString(messageId));
        progressDialog.show();
    }

    public void hideLoading() {
        // hideLoading may run before onViewCreated has built the dialog, so it checks for null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showError(int messageId, int code) {
        errorCode = code;
        errorDialog.setMessage(getString(messageId));
        errorDialog.show();
    }

    public void clearDialogs() {
        hideLoading();
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }
}
