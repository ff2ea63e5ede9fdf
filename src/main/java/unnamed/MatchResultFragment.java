/*
 * Shows the other players' answers for the current match in a pager, lets the player submit which
 * answers are wrong, then swaps in RoomResultsFragment. onViewCreated binds the pager to
 * playerUids and responsesByUser; loadResponses fills them from the match's usersResponses
 * collection, and submitValidations reads them back. refresh is reached either through a snapshot
 * listener on the match's validations collection or through a 120-second timer, and it tears both
 * down before handing the same map, plus the player's own answers, to the results screen. Error
 * codes 1 and 2 link showError to onRetry.
 */
package unnamed;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ma.mbo.letters.R;
import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.ListUserResponse;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResponse;
import ma.mbo.letters.model.UserValidation;
import ma.mbo.letters.model.Valide;

public class MatchResultFragment extends GameFragment
    implements RetryListener {

    /**
     * This list and responsesByUser are given to the pager adapter, so they are filled in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    public List<String> playerUids;
    public Map<String, List<UserResponse>> responsesByUser;
    /**
     * The current user's own answers, kept apart from responsesByUser until refresh files them
     * under the user's uid.
     */
    public List<UserResponse> ownResponses;
    public PageIndicatorView pageIndicator;
    public ResponsesPagerAdapter pagerAdapter;
    /**
     * A single instance is kept so the handler.removeCallbacks call in refresh matches the
     * callback posted in onViewCreated; a fresh method reference would be a different object and
     * would not be removed.
     */
    public Runnable refreshRunnable;

    public MatchResultFragment() {
        super();
        playerUids = new ArrayList();
        responsesByUser = new ArrayMap();
        ownResponses = new ArrayList();
        refreshRunnable = this::refresh;
    }

    @Override
    public void onRetry() {
        // Code 1 retries loading and code 2 retries submitting, matching the codes passed to
        // showError; other codes do nothing.
        if(errorCode == 1)
            loadResponses();
        else
        if(errorCode == 2) {
            submitValidations();
            return;
        }
    }

    @Override
    public void onDestroyView() {
        // Requires errorDialog to be set.
        errorDialog.dismiss();
        // hideLoading runs before progressDialog is cleared, and the retry listener is detached so
        // the dialog no longer refers to this fragment.
        hideLoading();
        errorDialog.retryListener = null;
        errorDialog = null;
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return  inflater.inflate(R.layout.fragment_validation, container, false);
    }

    @Override
    public void onViewCreated(final View root, Bundle savedState) {
        super.onViewCreated(root, savedState);
        final ViewPager pager = root.findViewById(R.id.validation_pager);
        // Without an activity nothing is bound: no adapter, timer, load or listener is set up.
        if(getActivity() == null) {
            return;
        }
        pagerAdapter = new ResponsesPagerAdapter(playerUids, responsesByUser, getActivity().getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        
        pageIndicator = root.findViewById(R.id.page_indicator);
        
        Button submitButton = root.findViewById(R.id.submit_validation_button);
        submitButton.setOnClickListener(view -> submitValidations());
        ButtonEffects.apply(submitButton, getActivity());

        if(progressDialog != null) {
            progressDialog.setMessage(getString(R.string.loading_responses));
        }
        if(errorDialog != null) {
            errorDialog.retryListener = this;
            errorDialog.setCancelable(false);
        }
        // After 120000 ms (two minutes), refresh runs even if the validations listener has not
        // triggered it.
        handler.postDelayed(refreshRunnable, 120000L);
        loadResponses();
        RoomRepository repository = roomRepository;
        AllPlayersCallback callback = this::refresh;
        // Each snapshot of the current match's validations is passed, with refresh as the
        // callback, to onAllPlayersJoined; the registration is stored on the repository so that
        // refresh can remove it.
        repository.resultsListener = Helpers.roomCollection(repository.room, repository.roomsRef, "matches").document(repository.room.getCurrentMatchId()).collection("validations").addSnapshotListener(
            (documents, e) -> repository.onAllPlayersJoined(callback, documents, e)
            );
    }

    public final void loadResponses() {
        showLoading(R.string.loading_responses);
        RoomRepository repository = roomRepository;
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                List<ListUserResponse> responses =  (List) result;
                hideLoading();
                User user = CurrentSession.instance.user;
                String owner = user.getUid();
                // Every player except the current user gets an empty list before the answers are
                // sorted; a room of three players yields two entries in playerUids.
                for(String uid : roomRepository.room.getPlayers())  {
                    if(!uid.equals(owner))
                        playerUids.add(uid);
                }
                for(String uid : playerUids)
                    responsesByUser.put(uid, new ArrayList());
                for(ListUserResponse given : responses) {
                    if(!given.getUuid().equals(owner)) {
                        // A response whose uuid is neither the current user's nor a room player's
                        // finds no list here, so every response must come from a room player.
                        List<UserResponse> playerResponses = responsesByUser.get(given.getUuid());
                        playerResponses.addAll(given.getUserResponses());
                    } else {
                        ownResponses.addAll(given.getUserResponses());
                    }
                }
                // The indicator shows only with more than one page.
                if(playerUids.size() > 1)
                    pageIndicator.setVisibility(View.VISIBLE);
                else
                    pageIndicator.setVisibility(View.GONE);
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                // Code 1 makes onRetry call loadResponses again.
                showError(R.string.error_text, 1);
            }
        };
        Task<QuerySnapshot> task = Helpers.roomCollection(repository.room, repository.roomsRef, "matches").document(repository.room.getCurrentMatchId()).collection("usersResponses").get();

        // Both listeners run on TaskExecutors.MAIN_THREAD, so the callback can touch views and
        // dialogs directly.
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD, 
            snapshot -> RoomRepository.replyWithUserResponseList(callback, snapshot)
            );
        task.addOnFailureListener(
            TaskExecutors.MAIN_THREAD, 
            callback::onFailure
            );
    }

    public final void refresh() {
        // Both triggers are torn down here: the snapshot listener is removed and nulled, and the
        // pending timer is unposted.
        hideLoading();
        RoomRepository repository = roomRepository;
        if(repository.resultsListener != null) {
            repository.resultsListener.remove();
            repository.resultsListener = null;
        }
        handler.removeCallbacks(refreshRunnable);
        User user = CurrentSession.instance.user;
        String uid = user.getUid();
        // The user's own answers join the map under their uid, so the results screen sees every
        // player; two opponents plus the user give three entries.
        responsesByUser.put(uid, ownResponses);

        PlayActivity activity = playActivity;
        if(activity != null) {
            GameFragment fragment = activity.currentFragment;
            // A results screen that is already current is kept; otherwise a new one receives the
            // shared map and replaces the content view under the CURRENT_FRAGMENT tag.
            if(!(fragment instanceof RoomResultsFragment)) {
                RoomResultsFragment resultsFragment = new RoomResultsFragment();
                fragment = resultsFragment;
                resultsFragment.responsesByUser = responsesByUser;
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.contentView, resultsFragment, "CURRENT_FRAGMENT").commit();
            }
            activity.currentFragment = fragment;
        }
    }

    public final void submitValidations() {
        // After a successful commit the loading dialog stays up and only its message changes;
        // refresh hides it later.
        showLoading(R.string.sending_validation);
        RoomRepository repository = roomRepository;
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                if(progressDialog != null)
                    progressDialog.setMessage(getString(R.string.waiting_for_other_players));
                return;
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                // Code 2 makes onRetry call submitValidations again.
                showError(R.string.error_text, 2);
            }
        };
        
        User user = CurrentSession.instance.user;
        String uid = user.getUid();
        WriteBatch batch = repository.firestore.batch();
        // One UserValidation is written per entry in responsesByUser, under an id built from the
        // validator's and the responder's uids, so a resubmission overwrites the same documents
        // rather than adding new ones.
        for(Map.Entry<String, List<UserResponse>> entry : responsesByUser.entrySet()) {
            UserValidation validation = new UserValidation();
            validation.setUserIdValidator(uid);
            validation.setUuid(Helpers.concat(uid, entry.getKey()));
            validation.setUserIdResponses(entry.getKey());
            for(UserResponse answer : entry.getValue()) {
                // Only answers whose isCorrect() is false are listed, by uuid; an entry with no
                // such answers still gets a validation with an empty list.
                if(!answer.isCorrect())
                    validation.getValidations().add(answer.getUuid());
            }
        
            batch.set(Helpers.roomCollection(repository.room, repository.roomsRef, "matches").document(repository.room.getCurrentMatchId()).collection("usersValidations").document(validation.getUuid()), validation);
        }
        // The batch also sets the host's room status to INRESULT and writes an empty Valide under
        // the user's uid in validations, the collection that the listener from onViewCreated
        // watches. All writes in the batch commit together or not at all.
        batch.update(repository.roomsRef.document(repository.room.getHostID()), "status", RoomStatus.INRESULT);
        batch.set(Helpers.roomCollection(repository.room, repository.roomsRef, "matches").document(repository.room.getCurrentMatchId()).collection("validations").document(uid), new Valide());

        Task<Void> commitTask = batch.commit();
        commitTask.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD, 
            result -> repository.replyWithRoomOnStart(callback, result)
            );
        commitTask.addOnFailureListener(
            TaskExecutors.MAIN_THREAD, 
            callback::onFailure
            );
        return;
    }

    
}
