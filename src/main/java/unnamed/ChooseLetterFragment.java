/*
 * Lobby screen before a round: once the view exists it marks the current player ready, lists
 * players through UserResultAdapter and shows the start button to the room creator, who can start
 * once every player is ready. Starting chains two batched writes: createMatch picks an unused
 * letter and writes the new match, room fields and per-player response slots, then on success
 * startMatch clears every ready flag and sets the room INGAME. Each write shows the loading dialog
 * and hides it when done; failures call showError with codes 1 to 4, and onRetry reruns the write
 * for codes 1 to 3.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import ma.mbo.letters.R;
import ma.mbo.letters.app.LettersApp;
import ma.mbo.letters.enums.MatchStatus;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.ListUserResponse;
import ma.mbo.letters.model.Match;
import ma.mbo.letters.model.UserResponse;
import ma.mbo.letters.model.UserResult;

public class ChooseLetterFragment extends GameFragment implements RetryListener, ConfirmDialogListener, UserResultAdapter.ItemClickListener, RoomListener {

    public UserProfileDialog profileDialog;
    public Button startButton;
    /**
     * Cached result of updateAllReady; it gates the start click and picks the button text.
     */
    public boolean allReady = false;
    public UserResultAdapter adapter;

    public LoadingDialog loadingDialog;

    public ChooseLetterFragment() {
    }

    @Override
    public void onDestroyView() {
        // Listeners that point back at this fragment are cleared here so late callbacks from
        // dialogs or the profile dialog don't reach a destroyed view.
        hideLoading();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        clearDialogs();
        if (this.errorDialog != null) {
            this.errorDialog.retryListener = null;
        }
        this.errorDialog = null;
        progressDialog = null;
        this.loadingDialog = null;
        if (this.profileDialog != null) {
            this.profileDialog.listener = null;
        }
        super.onDestroyView();
    }

    /**
     * True when every UserResult is ready, and also when the repository or its result map is null
     * or empty, because then no unready player is found.
     */
    public final void updateAllReady() {
        if (roomRepository != null && roomRepository.userResults != null) {
            for (UserResult userResult : roomRepository.userResults.values()) {
                if (!userResult.isReady()) {
                    allReady = false;
                    return;
                }
            }
        }
        allReady = true;
    }

    /**
     * Swaps in the match loading message, picks a new letter and commits one batch; success
     * continues with startMatch through the callback, and failure hides loading and reports code
     * 1.
     */
    public final void createMatch() {
        hideLoading();
        showLoading(R.string.generating_new_match);

        // A missing charList is treated as empty so the length checks and loop below have a string
        // to work on.
        if (getCharList() == null) {
            roomRepository.room.setCharList("");
        }

        String language = roomRepository.room.getLanguageCode();
        String alphabet;

        Context context = getContext();

        // Language codes not listed here fall back to the English alphabet.
        switch (language) {
            case "EN":
                alphabet = context.getResources().getString(R.string.alphabet_EN);
                break;
            case "ES":
                alphabet = context.getResources().getString(R.string.alphabet_ES);
                break;
            case "FR":
                alphabet = context.getResources().getString(R.string.alphabet_FR);
                break;
            case "DE":
                alphabet = context.getResources().getString(R.string.alphabet_DE);
                break;
            case "IT":
                alphabet = context.getResources().getString(R.string.alphabet_IT);
                break;
            case "AR":
                alphabet = context.getResources().getString(R.string.alphabet_AR);
                break;
            case "PT":
                alphabet = context.getResources().getString(R.string.alphabet_PT);
                break;
            case "RU":
                alphabet = context.getResources().getString(R.string.alphabet_RU);
                break;
            case "TR":
                alphabet = context.getResources().getString(R.string.alphabet_TR);
                break;
            default:
                alphabet = context.getResources().getString(R.string.alphabet_EN);
                break;
        }

        // Once as many letters have been used as the alphabet holds, the used list is cleared and
        // every letter is available again; only lengths are compared. Example: alphabet ABC with
        // charList ACB resets to empty.
        if (alphabet.length() == getCharList().length()) {
            roomRepository.room.setCharList("");
        }

        // Removes every used letter from the candidates; e.g. alphabet ABC with charList AC leaves
        // B, so the pick below is B and newCharList becomes ACB.
        for (int i = 0; i < getCharList().length(); i++) {
            String usedLetter = String.valueOf(getCharList().charAt(i));
            alphabet = alphabet.replace(usedLetter, "");
        }

        // One character is drawn from the letters that remain and appended to the used list.
        String letter = RandomStrings.randomStringFrom(1, alphabet);
        String newCharList = Helpers.concat(getCharList(), letter);

        RoomRepository manager = roomRepository;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.d("ChooseLetter", "Ok");
                startMatch();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                Log.d("ChooseLetter", "error");
                showError(R.string.err_create_new_match, 1);
            }
        };

        // Field codes each player gets a response slot for
        String[] fieldCodes = LettersApp.instance.getApplicationContext().getResources().getStringArray(R.array.field_codes);
        // Six-character id for the match document; each response slot below gets an
        // eight-character id.
        String matchId = RandomStrings.randomString(6, 0, 0, true, true, null, RandomStrings.RANDOM);
        Match match = new Match();
        match.setUuid(matchId);
        // The match stores only the letter just chosen, which is the last character of
        // newCharList.
        match.setAlphabet(String.valueOf(newCharList.charAt(newCharList.length() - 1)));
        match.setStatus(MatchStatus.CREATED);
        WriteBatch batch = manager.firestore.batch();
        // A null or empty currentMatchId means there is no earlier match to clean up.
        if (manager.room.getCurrentMatchId() != null && !manager.room.getCurrentMatchId().isEmpty()) {
            // Remove the data of the previous match
            ButtonEffects.deleteMatchCollection(manager.room.getHostID(), manager.room.getCurrentMatchId(), "usersValidations");
            ButtonEffects.deleteMatchCollection(manager.room.getHostID(), manager.room.getCurrentMatchId(), "usersResponses");
            ButtonEffects.deleteMatchCollection(manager.room.getHostID(), manager.room.getCurrentMatchId(), "validations");
            ButtonEffects.deleteMatchCollection(manager.room.getHostID(), manager.room.getCurrentMatchId(), "responses_11");
            DocumentRef previousMatch = Helpers.roomCollection(manager.room, manager.roomsRef, "matches").document(manager.room.getCurrentMatchId());
            // The delete is added straight to the mutation list, so the reference is validated and
            // the batch checked as uncommitted before adding it.
            batch.db.validateReference(previousMatch);
            batch.verifyNotCommitted();
            batch.mutations.add(new DeleteWrite(previousMatch.key, WriteCondition.NONE));
        }
        // The new match, the room updates and every response slot go into this one batch and are
        // sent by the single commit below.
        batch.set(manager.roomsRef.document(manager.room.getHostID()).collection("matches").document(matchId), match);
        DocumentRef roomRef = manager.roomsRef.document(manager.room.getHostID());
        // matchNumber is the locally cached count plus one, so it depends on room holding the
        // current value.
        batch.update(roomRef, "matchNumber", manager.room.getMatchNumber() + 1);
        batch.update(roomRef, "status", RoomStatus.STARTED);
        batch.update(roomRef, "charList", newCharList);
        batch.update(roomRef, "currentMatchId", matchId);
        // Each player gets one response document keyed by player id, with one slot per field code
        // whose priority is its position; e.g. three field codes give priorities 0, 1 and 2.
        for (String playerId : manager.room.getPlayers()) {
            ListUserResponse responses = new ListUserResponse();
            responses.setUuid(playerId);
            int priority = 0;
            for (String fieldCode : fieldCodes) {
                String responseId = RandomStrings.randomString(8, 0, 0, true, true, null, RandomStrings.RANDOM);
                UserResponse userResponse = new UserResponse();
                userResponse.setFieldCode(fieldCode);
                userResponse.setUuid(responseId);
                userResponse.setPriority(priority);
                responses.getUserResponses().add(userResponse);
                priority++;
            }
            batch.set(manager.roomsRef.document(manager.room.getHostID()).collection("matches").document(matchId).collection("usersResponses").document(playerId), responses);
        }
        // All listeners run on the main thread. Success and cancellation both reach the callback's
        // onSuccess, which starts the match; failure reports error code 1.
        Task<Void> task = batch.commit();
        OnSuccessListener<Void> successListener = result -> manager.replyWithRoomOnWrite(callback, result);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        OnFailureListener failureListener = callback::onFailure;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        OnCanceledListener cancelListener = () -> RoomRepository.replyWithNull(callback);
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, cancelListener);
    }

    /**
     * Reads through roomRepository on every call, so setCharList calls above are seen by the next
     * read.
     */
    public final String getCharList() {
        return roomRepository.room.getCharList();
    }

    /**
     * Sets ready to true on the current user's usersResults document; failure reports code 2,
     * which onRetry answers by calling this again.
     */
    public final void markPlayerReady() {
        showLoading(R.string.mark_player_ready);
        RoomRepository manager = roomRepository;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.err_connection, 2);
            }
        };
        Task<Void> task = Helpers.roomCollection(manager.room, manager.roomsRef, "usersResults").document(CurrentSession.instance.user.getUid()).update("ready", true);
        OnSuccessListener<Void> successListener = result -> manager.replyWithRoomOnUpdate(callback, result);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        OnFailureListener failureListener = callback::onFailure;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    /**
     * Runs after the match is written: one batch sets ready to false for every player and the room
     * status to INGAME, so players mark ready again before the next match. Uses
     * RoomRepository.INSTANCE rather than the roomRepository field; failure reports code 3.
     */
    public void startMatch() {
        showLoading(R.string.mark_player_not_ready);
        RoomRepository manager = RoomRepository.INSTANCE;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.err_connection, 3);
            }
        };
        WriteBatch batch = manager.firestore.batch();
        for (String playerId : manager.room.getPlayers()) {
            batch.update(manager.roomsRef.document(manager.room.getHostID()).collection("usersResults").document(playerId), "ready", false);
        }
        batch.update(manager.roomsRef.document(manager.room.getHostID()), "status", RoomStatus.INGAME);
        Task<Void> task = batch.commit();
        OnSuccessListener<Void> successListener = result -> manager.replyWithRoomStartMatch(callback, result);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        OnFailureListener failureListener = callback::onFailure;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    /**
     * Does nothing until onViewCreated has bound the start button.
     */
    public final void refreshStartButtonText() {
        if (startButton != null) {
            if (allReady) startButton.setText(getString(R.string.start_button));
            else startButton.setText(getString(R.string.wait_until_ready));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_letter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The profile dialog's listener is cleared again in onDestroyView.
        profileDialog = new UserProfileDialog(getActivity());
        profileDialog.listener = this;

        Button shareRoomButton = view.findViewById(R.id.shareRoomButton);
        // Builds an invite link carrying the room host id after the '#' and shares it as plain
        // text through ACTION_SEND.
        shareRoomButton.setOnClickListener(v -> {
            if ((DynamicLinkServiceImpl) DynamicLinkService.getInstance() == null) {
                throw new NullPointerException();
            }
            String dynamicLinkDomain = "https://links.example";

            Bundle linkData = new Bundle();
            if (FirebaseApp.getInstance() != null) {
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                linkData.putString("apiKey", firebaseApp.getOptions().getApiKey());
            }
            Bundle parameters = new Bundle();
            linkData.putBundle("parameters", parameters);
            parameters.putParcelable("link", Uri.parse("https://invite.example#" + roomRepository.room.getHostID()));
            // domain is set, without its scheme, only when the prefix matches one of the two
            // patterns; domainUriPrefix is set in every case.
            if (dynamicLinkDomain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                    || dynamicLinkDomain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                linkData.putString("domain", dynamicLinkDomain.replace("https://", ""));
            }
            linkData.putString("domainUriPrefix", dynamicLinkDomain);

            if (FirebaseApp.getInstance() == null) {
                throw new IllegalStateException("FirebaseApp not initialized.");
            }
            Bundle androidParameters = new Bundle();
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            // The app's package name is added to parameters under apn, next to link.
            androidParameters.putString("apn", firebaseApp.getApplicationContext().getPackageName());
            parameters.putAll(androidParameters);

            DynamicLinkServiceImpl.verifyParameters(linkData);
            DynamicLinkServiceImpl.verifyParameters(linkData);
            // With no dynamicLink entry the link is built locally from the scheme, authority and
            // path of domainUriPrefix, plus each non-null parameter, such as link and apn, as a
            // query parameter.
            Uri inviteLink = (Uri) linkData.getParcelable("dynamicLink");
            if (inviteLink == null) {
                Uri.Builder linkBuilder = new Uri.Builder();
                Uri baseUri = Uri.parse(linkData.getString("domainUriPrefix"));
                linkBuilder.scheme(baseUri.getScheme());
                linkBuilder.authority(baseUri.getAuthority());
                linkBuilder.path(baseUri.getPath());
                Bundle linkParameters = linkData.getBundle("parameters");
                for (String parameter : linkParameters.keySet()) {
                    Object value = linkParameters.get(parameter);
                    if (value != null) {
                        linkBuilder.appendQueryParameter(parameter, value.toString());
                    }
                }
                inviteLink = linkBuilder.build();
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The share text is the localised prefix followed directly by the link, with no
            // separator added.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_room_text) + inviteLink.toString());
            intent.setType("text/plain");
            startActivity(intent);
        });

        ButtonEffects.apply(shareRoomButton, getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.usersList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserResultAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Start Button
        startButton = view.findViewById(R.id.cancelButton);
        ButtonEffects.apply(startButton, getActivity());

        // The start button is made visible here only for the room creator.
        if (roomRepository.room.getCreatedBy().equals(CurrentSession.instance.user.getUid())) {
            startButton.setVisibility(View.VISIBLE);
        }

        // Sets the initial button text from the current ready state.
        updateAllReady();
        refreshStartButtonText();

        // Clicks made while not every player is ready do nothing.
        startButton.setOnClickListener(v -> {
            if (allReady) {
                createMatch();
            }
        });

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.waiting_for_match));

        loadingDialog.listener = this;
        // errorDialog is dereferenced without a null check, so it has to exist by this point.
        errorDialog.retryListener = this;
        adapter.listener = this;

        // Marking the player ready comes last, after the dialogs and listeners it relies on are
        // wired.
        markPlayerReady();
    }

    @Override
    public void onRetry() {
        // Codes 1 to 3 are the ones createMatch, markPlayerReady and startMatch pass to showError;
        // any other code, including 4 from removePlayer, does nothing.
        if (errorCode == 1) {
            createMatch();
        } else if (errorCode == 2) {
            markPlayerReady();
        } else if (errorCode == 3) {
            startMatch();
        }
    }

    /**
     * Confirm and cancel need no action on this screen.
     */
    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * One batch deletes the player's usersResults document and rewrites the room's players list
     * without that id; every matching entry is dropped, and an absent id leaves the list as it
     * was. Failure reports code 4.
     */
    @Override
    public void removePlayer(String playerID) {
        showLoading(R.string.canceling_room_participation);
        RoomRepository manager = roomRepository;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showError(R.string.err_connection, 4);
            }
        };
        WriteBatch batch = manager.firestore.batch();
        DocumentRef resultRef = manager.roomsRef.document(manager.room.getHostID()).collection("usersResults").document(playerID);
        batch.db.validateReference(resultRef);
        batch.verifyNotCommitted();
        batch.mutations.add(new DeleteWrite(resultRef.key, WriteCondition.NONE));
        DocumentRef roomRef = manager.roomsRef.document(manager.room.getHostID());
        ArrayList<String> remainingPlayers = new ArrayList<>();
        for (String player : manager.room.getPlayers()) {
            if (!player.equals(playerID)) {
                remainingPlayers.add(player);
            }
        }
        batch.update(roomRef, "players", remainingPlayers);
        Task<Void> task = batch.commit();
        OnSuccessListener<Void> successListener = result -> manager.replyWithRoomOnWrite1(callback, result);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        OnFailureListener failureListener = callback::onFailure;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    /**
     * Closing needs no action here.
     */
    @Override
    public void onClose() {

    }
}
