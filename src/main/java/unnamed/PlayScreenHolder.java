/*
 * Runs one timed round of a word game screen. It shows the round's letter and a countdown, loads
 * the user's saved responses for the room's current match into a sorted list that the adapter
 * edits, and ends the round when the room's duration runs out. Ending the round commits those
 * responses and the room status in one batch, then listens on the match's responses collection
 * while waiting for the other players, with a two-minute fallback to the results screen. Handler
 * callbacks, the repository's match listener and the dialogs are shared state that onDestroyView
 * tears down. Each failure records a code that onRetry uses to repeat the failed step.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ma.mbo.letters.R;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResponse;
import ma.mbo.letters.model.Valide;

public class PlayScreenHolder extends GameFragment implements ResponsesListener, RetryListener, LeaveDialogListener {

    /**
     * Handed to the repository after loading, so it is the same list the adapter edits.
     */
    public List<UserResponse> responses = new ArrayList<>();

    public ResponsesAdapter adapter;

    public TextView timerText;

    public TextView letterText;

    public Button actionButton;

    public LeaveDialog leaveDialog;

    public Handler handler = new Handler();

    /**
     * Starts at duration*60 and drops by one each second once the responses have loaded.
     */
    public int remainingSeconds;

    /**
     * Reposts itself every second while time remains and stops reposting when the count reaches
     * zero.
     */
    public Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
                updateTimerText();
            }
        }
    };

    /**
     * Kept as fields because removeCallbacks matches by instance, and a fresh method reference
     * would never match a posted one.
     */
    public Runnable endRoundTask = this::endRound;

    public Runnable showResultsTask = this::showResults;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks would otherwise run against a destroyed view.
        handler.removeCallbacks(endRoundTask);
        handler.removeCallbacks(timerTick);
        handler.removeCallbacks(showResultsTask);

        RoomRepository repository = RoomRepository.INSTANCE;
        ListenerRegistration registration = repository.matchListener;
        // Removing the snapshot listener set up in endRound stops updates reaching this fragment,
        // and nulling the field keeps it from being removed twice.
        if (registration != null) {
            registration.remove();
        }
        repository.matchListener = null;

        hideLoading();

        clearDialogs();

        // Must come before errorDialog is nulled below, or this dereference would throw.
        errorDialog.retryListener = null;

        progressDialog = null;

        errorDialog = null;

        super.onDestroyView();
    }

    @Override
    public void onRetry() {
        // Codes match showError calls: 1 comes from loadResponses and 2 from endRound. Any other
        // code does nothing.
        switch (errorCode) {
            case 1:
                loadResponses();
                break;
            case 2:
                endRound();
                break;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView layoutTable = view.findViewById(R.id.layoutTable);
        timerText = view.findViewById(R.id.timerText);
        letterText = view.findViewById(R.id.letterText);
        actionButton = view.findViewById(R.id.actionButton);

        ButtonEffects.apply(actionButton, getActivity());

        layoutTable.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ResponsesAdapter(getContext(), responses);
        layoutTable.setAdapter(adapter);

        // errorDialog is inherited and must already exist here, since onDestroyView also
        // dereferences it.
        errorDialog.retryListener = this;
        errorDialog.setCancelable(false);
        leaveDialog = new LeaveDialog(playActivity);
        leaveDialog.decisionListener = this;

        layoutTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // Only scrolls of more than 3 pixels in a positive direction hide the keyboard.
                if (dx > 3 || dy > 3) {
                    // Hide the soft keyboard while the list is scrolled
                    if (PlayScreenHolder.this.getActivity() != null) {
                        InputMethodManager imm =
                                (InputMethodManager) PlayScreenHolder.this.getActivity().getSystemService(
                                        Activity.INPUT_METHOD_SERVICE);
                        View v = PlayScreenHolder.this.getActivity().getCurrentFocus();
                        if (v == null) {
                            // With nothing focused, a throwaway view supplies the window token.
                            v = new View(PlayScreenHolder.this.getActivity());
                        }
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            }
        });

        // The round's letter is the one drawn last, the final character of the room's charList.
        String charList = RoomRepository.INSTANCE.room.getCharList();
        // charList must be non-empty, or charAt throws.
        letterText.setText(getString(R.string.round_letter, charList.charAt(charList.length() - 1)));

        //set timer
        remainingSeconds = RoomRepository.INSTANCE.room.getDuration() * 60;
        updateTimerText();

        // The countdown and the end-of-round timer are only posted once the responses load, so the
        // timer text stays fixed until then.
        loadResponses();

        actionButton.setOnClickListener(v -> leaveDialog.show());
    }

    public final void loadResponses() {
        // Both callbacks hide this loading dialog, so it never stays up after the fetch finishes.
        showLoading(R.string.loading_responses);

        RoomRepository repository = RoomRepository.INSTANCE;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                List list = (List) result;
                hideLoading();

                PlayScreenHolder.this.responses.addAll(list);
                // Sorting requires UserResponse to be Comparable.
                Collections.sort(PlayScreenHolder.this.responses);

                // The repository shares this same list instance, so edits made through the adapter
                // are what endRound submits.
                RoomRepository.INSTANCE.userResponses = responses;

                PlayScreenHolder.this.adapter.notifyDataSetChanged();

                // The round ends after duration*60*1000+1 ms. For example, a duration of 2 gives
                // 120001 ms, just after the 120th countdown tick.
                PlayScreenHolder.this.handler.postDelayed(
                        endRoundTask, 60
                                * RoomRepository
                                .INSTANCE.room.getDuration() * 1000 + 1);

                PlayScreenHolder.this.handler.postDelayed(
                        timerTick, 1000);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                // Code 1 makes onRetry run loadResponses again.
                showError(R.string.error_text, 1);
            }
        };

        String uid = CurrentSession.instance.user.getUid();
        // Reads matches/<currentMatchId>/usersResponses/<uid> under the room's collection.
        Task<DocumentSnapshot> task = Helpers.roomCollection(repository.room, repository.roomsRef, "matches")
                .document(repository.room.getCurrentMatchId())
                .collection("usersResponses")
                .document(uid)
                .get();
        // Both listeners run on the main thread, so the callbacks can touch views. The snapshot
        // passes through replyWithListMessage before reaching the callback.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, snapshot -> RoomRepository.replyWithListMessage(callback, snapshot));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, callback::onFailure);
    }

    public final void showResults() {
        hideLoading();
        // With no activity attached, the results screen is skipped.
        if (playActivity != null) {
            playActivity.showResultFragment();
        }
    }

    /**
     * Reached from the timer or from retry. Removing endRoundTask keeps a pending timer run from
     * repeating it.
     */
    public final void endRound() {
        if (leaveDialog.isShowing()) {
            leaveDialog.dismiss();
        }

        // Cancels a pending timer run, so a retry or early call does not submit the round twice.
        handler.removeCallbacks(endRoundTask);

        showLoading(R.string.finishing_round);

        // Fallback: results are shown after 120000 ms whatever the other players do, and only
        // onDestroyView cancels it.
        handler.postDelayed(showResultsTask, 2 * 60 * 1000);

        RoomRepository repository = RoomRepository.INSTANCE;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                RoomRepository repo = RoomRepository.INSTANCE;
                ResponsesListener listener = PlayScreenHolder.this;
                // Stored in the repository so onDestroyView can remove it. Each snapshot goes to
                // onPlayersSnapshot with this fragment as listener.
                repo.matchListener = Helpers.roomCollection(repo.room, repo.roomsRef, "matches")
                        .document(repo.room.getCurrentMatchId())
                        .collection("responses_11")
                        .addSnapshotListener((snapshot, error) -> repo.onPlayersSnapshot(listener, snapshot, error));

                // progressDialog is null after teardown.
                if (progressDialog != null) {
                    progressDialog.setMessage(
                            PlayScreenHolder.this.getString(
                                    R.string.waiting_for_other_players));
                }
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.error_text, 2);
            }
        };

        CurrentSession session = CurrentSession.instance;
        // With no session, user or uid, nothing is written, and the failure path records code 2,
        // so retry calls endRound again.
        if (session != null) {
            User user = session.user;
            if (user != null && user.getUid() != null) {
                String uid = CurrentSession.instance.user.getUid();
                // One batch carries three writes: the user's responses, the host room's status set
                // to INVALIDATION, and a Valide marker for this user under responses_11.
                WriteBatch batch = repository.firestore.batch();
                batch.update(Helpers.roomCollection(repository.room, repository.roomsRef, "matches")
                                .document(repository.room.getCurrentMatchId())
                                .collection("usersResponses")
                                .document(uid),
                        "userResponses", repository.userResponses);
                // The room document is keyed by the host's ID.
                batch.update(repository.roomsRef.document(repository.room.getHostID()), "status", RoomStatus.INVALIDATION);
                batch.set(Helpers.roomCollection(repository.room, repository.roomsRef, "matches")
                                .document(repository.room.getCurrentMatchId())
                                .collection("responses_11")
                                .document(uid),
                        new Valide());
                Task<Void> task = batch.commit();
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> repository.replyWithRoomOnFinish(callback, result));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, callback::onFailure);
                // Returning here means the failure below runs only when the session check fails.
                return;
            }
        }
        callback.onFailure(new NullPointerException());
    }

    /**
     * Pads to two digits: 0 gives 00, 7 gives 07 and 12 gives 12. Values of 100 or more keep all
     * their digits.
     */
    public final String pad(int number) {
        String result;
        if (number == 0) {
            result = "00";
        } else {
            if (number / 10 == 0) {
                result = "0" + String.valueOf(number);
            } else {
                result = String.valueOf(number);
            }
        }

        return result;
    }

    public final void updateTimerText() {
        // Example: 125 seconds gives minutes 2 and seconds 5, shown as 02:05.
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds - (minutes * 60);

        timerText.setText(pad(minutes) + ":" + pad(seconds));
    }
}
