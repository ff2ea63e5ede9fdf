/*
 * Loads the current match's validations, turns them into a count of accepted answers for each
 * player, and shows the players ranked by that count. The flow runs loadValidations, then
 * computeResults and a list refresh, then roomRepository.updateUserStats for the session user,
 * then saveResults. The batch in saveResults writes the user's room totals, the user document and
 * the room's return to CREATED. A failed read opens errorDialog with code 1, and a failed stats or
 * save step opens it with code 2; onRetry picks the step to run again from that code. The
 * new-match button stays disabled until the batch commits.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.mbo.letters.R;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResponse;
import ma.mbo.letters.model.UserResult;
import ma.mbo.letters.model.UserValidation;

/**
 * The match's results. An answer counts when it is not empty and no other player rejected it; a
 * player's result is the number of answers that count, and players with more rank higher.
 */
public class RoomResultsFragment extends GameFragment implements RetryListener {
    /**
     * Each player's answers keyed by uid. It must be set before the validations arrive, because
     * computeResults iterates it, and only the players in it get a result or a row.
     */
    public Map<String, List<UserResponse>> responsesByUser;
    /**
     * Uids sorted from the highest count down; the list adapter reads it by position.
     */
    public List<String> rankedUids = new ArrayList<>();
    /**
     * Accepted-answer count per uid, filled by computeResults and read by the rows, by rankOf and
     * by both writes.
     */
    public Map<String, Integer> results = new HashMap<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public Button newMatchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps no longer close the dialog, and its retry returns to
        // onRetry here.
        errorDialog.retryListener = this;
        errorDialog.setCancelable(false);
        RecyclerView list = view.findViewById(R.id.results_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return rankedUids.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.results_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String uid = rankedUids.get(position);
                // The displayed name comes from the room's stored results; a player without an
                // entry there is shown by uid.
                UserResult userResult = roomRepository.userResults.get(uid);
                ((TextView) holder.itemView.findViewById(R.id.rank_text)).setText(getString(R.string.rank_format, rankOf(uid)));
                ((TextView) holder.itemView.findViewById(R.id.player_name_text)).setText(userResult != null ? userResult.getDisplayName() : uid);
                ((TextView) holder.itemView.findViewById(R.id.player_result_text)).setText(String.valueOf(results.get(uid)));
            }
        };
        list.setAdapter(adapter);
        newMatchButton = view.findViewById(R.id.new_match_button);
        // Only saveResults enables it, once its batch has committed, so a new match can't be
        // started before this one is stored.
        newMatchButton.setEnabled(false);
        ButtonEffects.apply(newMatchButton, getActivity());
        newMatchButton.setOnClickListener(v -> {
            // Keeps playActivity.currentFragment pointing at the fragment on screen; the tag lets
            // that fragment be found again as CURRENT_FRAGMENT.
            playActivity.currentFragment = new ChooseLetterFragment();
            playActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentView, playActivity.currentFragment, "CURRENT_FRAGMENT").commit();
        });
        loadValidations();
    }

    @Override
    public void onRetry() {
        // Code 1 means the validations read failed, so the whole flow runs again. Code 2 means the
        // stats update or the batch failed, and only the batch runs again; updateUserStats is not
        // called a second time.
        if (errorCode == 1) {
            loadValidations();
        } else if (errorCode == 2) {
            saveResults();
        }
    }

    public final void loadValidations() {
        showLoading(R.string.loading_responses);
        // updateUserStats applies the match to the session user and replies with the room; the
        // results are then stored.
        ResultCallback statsCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object room) {
                saveResults();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.error_text, 2);
            }
        };
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Results must be computed before the list refresh and before results.get below
                // reads the session user's count.
                computeResults((List<UserValidation>) result);
                adapter.notifyDataSetChanged();
                User user = CurrentSession.instance.user;
                // The same count is passed as both of the first two values, and the rank follows
                // rankOf's shared-rank rule.
                int userResult = results.get(user.getUid());
                roomRepository.updateUserStats(user, userResult, userResult, rankOf(user.getUid()), 1, statsCallback, null);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.error_text, 1);
            }
        };
        // Reads the usersValidations subcollection of the current match document, under the room's
        // matches collection. Both listeners run on the main thread, so the callbacks can touch
        // views.
        Helpers.roomCollection(roomRepository.room, roomRepository.roomsRef, "matches")
                .document(roomRepository.room.getCurrentMatchId()).collection("usersValidations").get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, snapshot -> RoomRepository.replyWithUserValidationList(callback, snapshot))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, callback::onFailure);
    }

    /**
     * Counts each player's answers that are not empty and that no other player rejected, then
     * orders the players from the highest result down.
     */
    public final void computeResults(List<UserValidation> validations) {
        // Maps a player's uid to the answer uuids that any validator rejected. The set merges
        // validators, so an answer rejected twice is still removed only once.
        Map<String, Set<String>> rejected = new HashMap<>();
        for (UserValidation validation : validations) {
            if (!rejected.containsKey(validation.getUserIdResponses())) {
                rejected.put(validation.getUserIdResponses(), new HashSet<>());
            }
            rejected.get(validation.getUserIdResponses()).addAll(validation.getValidations());
        }
        // Cleared first so that a second run, such as a retry, leaves no stale players and no
        // duplicate rows.
        results.clear();
        rankedUids.clear();
        for (Map.Entry<String, List<UserResponse>> entry : responsesByUser.entrySet()) {
            // A player nobody validated gets an empty set, so every non-blank answer of that
            // player counts.
            Set<String> rejectedOfPlayer = rejected.containsKey(entry.getKey()) ? rejected.get(entry.getKey()) : new HashSet<>();
            int count = 0;
            for (UserResponse response : entry.getValue()) {
                String text = response.getResponse();
                // Example: answers r1 "ant", r2 "axe" and r3 "  ", with r1 rejected. r1 is
                // rejected and r3 is blank after trim, so the count is 1.
                if (text != null && !text.trim().isEmpty() && !rejectedOfPlayer.contains(response.getUuid())) {
                    count++;
                }
            }
            results.put(entry.getKey(), count);
            rankedUids.add(entry.getKey());
        }
        // Sorts by count, highest first. Players with equal counts keep the order they were added
        // in, which follows the map's iteration.
        rankedUids.sort((first, second) -> results.get(second) - results.get(first));
    }

    /** 1 for the highest result; equal results share a rank. */
    public final int rankOf(String uid) {
        // Adds one for every result strictly above the player's. For results 3, 3 and 1, both
        // players with 3 are rank 1 and the player with 1 is rank 3.
        int rank = 1;
        for (int result : results.values()) {
            if (result > results.get(uid)) {
                rank++;
            }
        }
        return rank;
    }

    /**
     * In one batch: this user's result in the room, the user's new stats, and the room open again.
     */
    public final void saveResults() {
        showLoading(R.string.loading_responses);
        User user = CurrentSession.instance.user;
        // The stored room totals from before this match; with no entry, both totals start from 0.
        UserResult userResult = roomRepository.userResults.get(user.getUid());
        int result = results.get(user.getUid());
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object room) {
                hideLoading();
                newMatchButton.setEnabled(true);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.error_text, 2);
            }
        };
        WriteBatch batch = roomRepository.firestore.batch();
        DocumentRef resultRef = Helpers.roomCollection(roomRepository.room, roomRepository.roomsRef, "usersResults").document(user.getUid());
        batch.update(resultRef, "result", result);
        // Example: a roomScore of 7, numberOfResults of 2 and a result of 4 become 11 and 3.
        batch.update(resultRef, "roomScore", (userResult != null ? userResult.getRoomScore() : 0) + result);
        batch.update(resultRef, "numberOfResults", (userResult != null ? userResult.getNumberOfResults() : 0) + 1);
        // Writes the whole session user object to its users document.
        batch.set(CurrentSession.instance.users.document(user.getUid()), user);
        // The room document is keyed by the host id; setting the status to CREATED opens the room
        // for another match.
        batch.update(roomRepository.roomsRef.document(roomRepository.room.getHostID()), "status", RoomStatus.CREATED);
        // The commit's reply passes through replyWithRoomFinishMatch before it reaches the
        // callback, which enables the new-match button.
        batch.commit()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, v -> roomRepository.replyWithRoomFinishMatch(callback, v))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, callback::onFailure);
    }
}
