/*
 * Holds the shared state of the room the local player is in and turns Firestore task results and
 * snapshot events into callbacks for the screens. room is set when a join or call result succeeds
 * and is then replaced by each room snapshot. Most handlers read room, so they expect a room to be
 * loaded first. The four listener registrations, userResults and userIds are per-room state that
 * reset detaches and clears before another room is used. Join handling may also commit a batch to
 * the users and rooms collections.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ma.mbo.letters.R;
import ma.mbo.letters.activity.MainActivity;
import ma.mbo.letters.activity.PlayActivity;
import ma.mbo.letters.enums.RoomStatus;
import ma.mbo.letters.model.ListUserResponse;
import ma.mbo.letters.model.Room;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResponse;
import ma.mbo.letters.model.UserResult;
import ma.mbo.letters.model.UserValidation;

public class RoomRepository {

    /**
     * Created when the class loads, so FirebaseFirestore.getInstance runs at that point and needs
     * the default Firebase app to exist by then.
     */
    public static final RoomRepository INSTANCE = new RoomRepository();

    public Room room;
    public CollectionReference roomsRef;
    public ListenerRegistration roomListener;
    public ListenerRegistration usersListener;
    public ListenerRegistration resultsListener;
    /**
     * Latest result per user id, kept up to date by onUserResultsChanged; userIds holds the same
     * ids in first-seen order.
     */
    public Map<String, UserResult> userResults = new ArrayMap<>();
    public ListenerRegistration matchListener;
    public List<UserResponse> userResponses;
    public FirebaseFirestore firestore;
    public List<String> userIds = new ArrayList<>();

    public RoomRepository() {
        firestore = FirebaseFirestore.getInstance();
        roomsRef = firestore.collection("rooms");
    }

    /**
     * Drops the room and detaches every snapshot listener so no events from the old room reach the
     * callbacks, then clears the per-room collections. Registrations that were never set are
     * skipped.
     */
    public void reset() {
        room = null;
        userResponses = null;
        if (roomListener != null)
            roomListener.remove();
        if (usersListener != null)
            usersListener.remove();
        if (resultsListener != null)
            resultsListener.remove();
        if (matchListener != null)
            matchListener.remove();
        roomListener = null;
        usersListener = null;
        resultsListener = null;
        matchListener = null;
        userResults.clear();
        userIds.clear();
    }

    /**
     * Handles the room lookup task for a join. The callback must be a
     * MainActivity.RoomJoinCallback, since every branch casts to it. A missing or unmappable
     * document ends in onTimeout and a failed task in onError. A CREATED room is joined if it has
     * fewer than 6 players and the bet fits the user's score, a STARTED room shows an
     * already-started alert, and any other status reports onAlreadyPlaying.
     */
    public void onRoomLoaded(RoomCallback callback, Task roomTask) {
        if (roomTask.isSuccessful()) {
            DocumentSnapshot document = (DocumentSnapshot) roomTask.getResult();
            if (document != null && document.exists()) {
                Log.d("RoomRepository", "DocumentSnapshot data: " + document.getData());
                final Room tempRoom = document.toObject(Room.class);
                if (tempRoom == null) {
                    ((MainActivity.RoomJoinCallback) callback).onTimeout();
                    return;
                }
                if (tempRoom.getStatus() == RoomStatus.CREATED) {
                    // Six or more listed players blocks the join: the loading dialog closes and
                    // the alert shows with error state 6.
                    if (tempRoom.getPlayers().size() >= 6) {
                        MainActivity.RoomJoinCallback joinCallback = (MainActivity.RoomJoinCallback) callback;
                        joinCallback.activity.loadingDialog.dismiss();
                        joinCallback.activity.errorState = 6;
                        joinCallback.activity.alertDialog.show();
                        TextView messageView = joinCallback.activity.alertDialog.messageView;
                        if (messageView != null) {
                            messageView.setText("Max number of players reached");
                        }
                    } else {
                        // A bet equal to the score is allowed: bet 100 with score 100 passes,
                        // while bet 101 fails and shows the insufficient-points alert with error
                        // state 5.
                        if (tempRoom.getBetValue() <= CurrentSession.instance.user.getAccumulateScore()) {
                            // room is set before the batch is written and is not cleared by the
                            // failure path.
                            room = tempRoom;

                            // add player to players list
                            List<String> playersList = room.getPlayers();
                            boolean joined = false;
                            // If the local uid is already listed, no write is made and onJoined
                            // runs at once with the loaded room.
                            for (String player : playersList) {
                                if (player.equals(CurrentSession.instance.user.getUid())) {
                                    joined = true;
                                    break;
                                }
                            }
                            if (!joined) {
                                playersList.add(CurrentSession.instance.user.getUid());
                                // The three writes share one batch, so the user's last room, the
                                // room's player list and the player's new result document commit
                                // together or not at all; the room document is keyed by the host
                                // id.
                                WriteBatch writeBatch = firestore.batch();
                                writeBatch.update(firestore.collection("users").document(CurrentSession.instance.user.getUid()),
                                        "lastPlayedRoom", room.getHostID());
                                writeBatch.update(roomsRef.document(room.getHostID()), "players", playersList);
                                writeBatch.set(roomsRef.document(room.getHostID()).collection("usersResults")
                                        .document(CurrentSession.instance.user.getUid()), UserHelper.createLocalUserResult());
                                Task<Void> commitTask = writeBatch.commit();
                                // A failed commit is reported once, by the failure listener.
                                commitTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
                                    // On success, the local user's lastPlayedRoom is set to match
                                    // the written field before onJoined runs, both on the main
                                    // thread.
                                    if (task.isSuccessful()) {
                                        CurrentSession.instance.user.setLastPlayedRoom(room.getHostID());
                                        ((MainActivity.RoomJoinCallback) callback).onJoined(room);
                                    }
                                });
                                commitTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> onWriteError(callback, e));
                            } else {
                                ((MainActivity.RoomJoinCallback) callback).onJoined(room);
                            }
                        } else {
                            MainActivity.RoomJoinCallback joinCallback = (MainActivity.RoomJoinCallback) callback;
                            joinCallback.activity.loadingDialog.dismiss();
                            joinCallback.activity.errorState = 5;
                            joinCallback.activity.alertDialog.show();
                            joinCallback.activity.alertDialog.setMessage(joinCallback.activity.getString(R.string.you_have_insufficient_points));
                        }
                    }
                } else if (tempRoom.getStatus() == RoomStatus.STARTED) {
                    // A started room cannot be joined; the alert uses error state 2 and names the
                    // callback's roomId.
                    MainActivity.RoomJoinCallback joinCallback = (MainActivity.RoomJoinCallback) callback;
                    joinCallback.activity.loadingDialog.dismiss();
                    joinCallback.activity.errorState = 2;
                    joinCallback.activity.alertDialog.show();
                    joinCallback.activity.alertDialog.setMessage(joinCallback.activity.getString(R.string.main_join_room_already_started, joinCallback.roomId));
                } else if (tempRoom.getStatus() == RoomStatus.FINISHED) {
                    ((MainActivity.RoomJoinCallback) callback).onAlreadyPlaying();
                } else {
                    ((MainActivity.RoomJoinCallback) callback).onAlreadyPlaying();
                }
            } else {
                // A missing document gets the same onTimeout as an unmappable one.
                Log.d("RoomRepository", "No such room");
                ((MainActivity.RoomJoinCallback) callback).onTimeout();
            }
        } else {
            ((MainActivity.RoomJoinCallback) callback).onError(roomTask.getException());
        }
    }

    /**
     * Shared failure path for the join batch; the callback must be a RoomJoinCallback.
     */
    public static void onWriteError(RoomCallback callback, Exception e) {
        Log.w("RoomRepository", "Error writing document", e);
        ((MainActivity.RoomJoinCallback) callback).onError(e);
    }

    /**
     * Room document listener. A listener error goes to callback.onError when a callback is given,
     * and a missing document only logs. With a null callback, updates still replace room silently.
     * room must already be set, since its char list is read before replacement.
     */
    public void onRoomChanged(RoomChangeCallback callback, DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
        if (e != null) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }

        if (documentSnapshot != null && documentSnapshot.exists()) {
            Log.d("RoomRepository", "Current data: " + documentSnapshot.getData());
            final Room newRoom = documentSnapshot.toObject(Room.class);
            // A document that does not map to a Room leaves the current room unchanged and
            // notifies nothing.
            if (newRoom == null) return;

            // INGAME calls showPlayScreen on every such snapshot, not only the first, and the
            // waiting-dialog check below still runs afterwards.
            if (newRoom.getStatus() == RoomStatus.INGAME
                    && callback != null) {
                callback.showPlayScreen();
            }

            // The old length must be read before room is replaced below. Only growth notifies:
            // "AB" to "ABC" (2 to 3) calls showWaitingDialog, while an equal or shorter list just
            // replaces room. A null list counts as length 0.
            int newLength = newRoom.getCharList() != null ? newRoom.getCharList().length() : 0;
            int oldLength = room.getCharList() != null ? room.getCharList().length() : 0;
            room = newRoom;
            if (newLength > oldLength) {
                if (callback != null) {
                    callback.showWaitingDialog();
                }
            }
        } else {
            Log.d("RoomRepository", "Current data: null");
        }
    }

    /**
     * Handles a callable function result. A failed task passes its exception. A success with
     * errorCode 0 stores tempRoom as room and returns it, and any other code returns the map's
     * error entry cast to Exception. The result map must hold an Integer errorCode, or the
     * unboxing cast fails.
     */
    public void handleCallResult(final ResultCallback callback, Room tempRoom, Task resultTask) {
        if (!resultTask.isSuccessful()) {
            Exception e = resultTask.getException();
            callback.onResult(e);
        } else {
            Map<String, Object> result = (Map<String, Object>) resultTask.getResult();
            int errorCode = (int) result.get("errorCode");
            if (errorCode == 0) {
                room = tempRoom;
                callback.onResult(room);
            } else {
                callback.onResult((Exception) result.get("error"));
            }
        }
    }

    /**
     * Listener errors are dropped with no callback. When the document count equals the room's
     * player count, the screen and its activity are told that all players are present, and this
     * repeats on each matching snapshot. The callback must be a PlayScreenHolder and room must be
     * set.
     */
    public void onPlayersSnapshot(ResponsesListener callback, QuerySnapshot querySnapshot,
                                  FirebaseFirestoreException e) {
        if (e != null) {
            return;
        }
        if (querySnapshot != null) {
            // The test is equality, not at-least: 4 documents for 3 players does not trigger.
            if (querySnapshot.snapshot.documents.size() == room.getPlayers().size()) {
                PlayScreenHolder screen = (PlayScreenHolder) callback;
                screen.showResults();
                PlayActivity activity = screen.playActivity;
                if (activity != null) {
                    activity.showResultFragment();
                }
            }
        }
    }

    /**
     * Calls onAllJoined each time a snapshot's document count equals the room's player count, for
     * example 3 documents for 3 players. Errors and null snapshots are dropped, and room must be
     * set.
     */
    public void onAllPlayersJoined(AllPlayersCallback callback, QuerySnapshot querySnapshot,
                                   FirebaseFirestoreException e) {
        if (e != null) {
            return;
        }

        if (querySnapshot != null) {
            int size = querySnapshot.snapshot.documents.size();
            if (size == room.getPlayers().size()) {
                callback.onAllJoined();
            }
        }
    }

    /**
     * Each replyWithRoom method below ignores its Void task result and passes the current room, as
     * it is at call time, to the callback.
     */
    public void replyWithRoomOnFinish(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public void replyWithRoomOnStart(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public void replyWithRoomOnWrite1(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public void replyWithRoomOnWrite(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public void replyWithRoomOnUpdate(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public void replyWithRoomFinishMatch(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public void replyWithRoomStartMatch(ResultCallback callback, Void ignored) {
        callback.onResult(room);
    }

    public static void replyWithNull(ResultCallback callback) {
        callback.onResult(null);
    }

    /**
     * A missing document produces no callback at all. A document that does not map gives a
     * NullPointerException as the result; otherwise the callback gets the list held in the
     * document.
     */
    public static void replyWithListMessage(ResultCallback callback,
                                            DocumentSnapshot documentSnapshot) {
        if (documentSnapshot != null && documentSnapshot.exists()) {
            ListUserResponse response = documentSnapshot.toObject(ListUserResponse.class);
            if (response == null)
                callback.onResult(new NullPointerException());
            else
                callback.onResult(response.getUserResponses());
        }
    }

    /**
     * Maps each document of the query, in query order, to a ListUserResponse. An empty query
     * yields an empty list, and querySnapshot must not be null.
     */
    public static void replyWithUserResponseList(ResultCallback callback, QuerySnapshot querySnapshot) {
        List<ListUserResponse> userResponses = new ArrayList<>();
        if (!querySnapshot.isEmpty()) {
            for (QueryDocumentSnapshot document : querySnapshot) {
                ListUserResponse userResponse = document.toObject(ListUserResponse.class);
                userResponses.add(userResponse);
            }
        }
        callback.onResult(userResponses);
    }

    /**
     * Same pattern as replyWithUserResponseList, but for UserValidation documents.
     */
    public static void replyWithUserValidationList(ResultCallback callback, QuerySnapshot querySnapshot) {
        List<UserValidation> validations = new ArrayList<>();
        if (!querySnapshot.isEmpty()) {
            for (QueryDocumentSnapshot document : querySnapshot) {
                UserValidation userValidation = document.toObject(UserValidation.class);
                validations.add(userValidation);
            }
        }
        callback.onResult(validations);
    }

    /**
     * Applies one finished match to the in-memory user: points and score are added, the played
     * count rises by 1, and a win means userRank equals winningRank. For example, with streak 2
     * and max 2, a win makes streak 3 and max 3, while a loss sets streak to 0 and leaves max
     * unchanged. Nothing is saved here; the callback gets the current room.
     */
    public void updateUserStats(User user, int accumulatedPoints, int totalScore, int userRank, int winningRank,
                                ResultCallback callback, Void ignored) {
        user.setAccumulatedPoints(user.getAccumulatedPoints() + accumulatedPoints);
        user.setAccumulateScore(user.getAccumulateScore() + totalScore);
        user.setPlayedCout(user.getPlayedCout() + 1);
        if (userRank == winningRank) {
            user.setWinStreak(user.getWinStreak() + 1);
            user.setWinCount(user.getWinCount() + 1);
            if (user.getWinStreak() > user.getWinStreakMax())
                user.setWinStreakMax(user.getWinStreak());
        } else {
            user.setWinStreak(0);
        }
        callback.onResult(room);
    }

    /**
     * Keeps userResults and userIds in step with the usersResults query. Errors and null snapshots
     * are dropped without a callback; any other snapshot, even an empty one, ends in
     * onRoomUpdated. Document changes are computed here and cached on the snapshot with
     * metadata-only changes excluded, so repeated calls on one snapshot reuse them.
     */
    public void onUserResultsChanged(UserResultsCallback callback, QuerySnapshot querysnapshot,
                                     FirebaseFirestoreException e) {
        if (e != null || querysnapshot == null) {
            return;
        }

        List<UserResult> newResults = new ArrayList<>();

        if (!querysnapshot.isEmpty()) {
            MetadataChanges metadataChanges = MetadataChanges.EXCLUDE;
            if (MetadataChanges.INCLUDE.equals(metadataChanges) && querysnapshot.snapshot.excludesMetadataChanges) {
                throw new IllegalArgumentException("To include metadata changes with your document changes, you must also pass MetadataChanges.INCLUDE to addSnapshotListener().");
            }
            // Build and cache the document changes of this snapshot
            if (querysnapshot.cachedChanges == null || querysnapshot.cachedChangesMetadataState != metadataChanges) {
                FirebaseFirestore snapshotFirestore = querysnapshot.firestore;
                ViewSnapshot viewSnapshot = querysnapshot.snapshot;
                List<DocumentChange> documentChanges = new ArrayList<>();
                // For the first snapshot, every change must be an ADDED event in the query's sort
                // order. Each gets old index -1 and a new index counting up from 0, so three
                // documents give 0, 1 and 2.
                if (viewSnapshot.oldDocuments.isEmpty()) {
                    Document previous = null;
                    int index = 0;
                    for (DocumentViewChange viewChange : viewSnapshot.changes) {
                        Document document = viewChange.document;
                        QueryDocumentSnapshot documentSnapshot = QueryDocumentSnapshot.fromDocument(snapshotFirestore,
                                document, viewSnapshot.fromCache, viewSnapshot.mutatedKeys.contains(document.key));
                        Assert.hardAssert(viewChange.type == DocumentViewChange.Type.ADDED,
                                "Invalid added event for first snapshot");
                        Assert.hardAssert(previous == null || viewSnapshot.query.comparator().compare(previous, document) < 0,
                                "Got added events in wrong order");
                        documentChanges.add(new DocumentChange(documentSnapshot, DocumentChange.Type.ADDED, -1, index));
                        previous = document;
                        index++;
                    }
                } else {
                    // Later snapshots replay each change against a working copy of the previous
                    // document set, so each index is taken at the moment of that change: removal
                    // gives the old index and adding back gives the new one.
                    DocumentSet documentSet = viewSnapshot.oldDocuments;
                    for (DocumentViewChange viewChange : viewSnapshot.changes) {
                        if (metadataChanges == MetadataChanges.EXCLUDE && viewChange.type == DocumentViewChange.Type.METADATA) {
                            continue;
                        }
                        Document document = viewChange.document;
                        QueryDocumentSnapshot documentSnapshot = QueryDocumentSnapshot.fromDocument(snapshotFirestore,
                                document, viewSnapshot.fromCache, viewSnapshot.mutatedKeys.contains(document.key));
                        // Map the view change type to a document change type by its ordinal
                        int ordinal = viewChange.type.ordinal();
                        DocumentChange.Type type;
                        // This depends on the declaration order of DocumentViewChange.Type;
                        // reordering that enum changes the mapping.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3) {
                                    throw new IllegalArgumentException("Unknown view change type: " + viewChange.type);
                                }
                                type = DocumentChange.Type.MODIFIED;
                            } else {
                                type = DocumentChange.Type.ADDED;
                            }
                        } else {
                            type = DocumentChange.Type.REMOVED;
                        }
                        int oldIndex;
                        // A MODIFIED change is removed and re-added, so its old and new index
                        // differ if its sort position moved.
                        if (type != DocumentChange.Type.ADDED) {
                            oldIndex = documentSet.indexOf(document.key);
                            Assert.hardAssert(oldIndex >= 0, "Index for document not found");
                            documentSet = documentSet.remove(document.key);
                        } else {
                            oldIndex = -1;
                        }
                        int newIndex;
                        if (type != DocumentChange.Type.REMOVED) {
                            documentSet = documentSet.add(document);
                            newIndex = documentSet.indexOf(document.key);
                            Assert.hardAssert(newIndex >= 0, "Index for document not found");
                        } else {
                            newIndex = -1;
                        }
                        documentChanges.add(new DocumentChange(documentSnapshot, type, oldIndex, newIndex));
                    }
                }
                querysnapshot.cachedChanges = Collections.unmodifiableList(documentChanges);
                querysnapshot.cachedChangesMetadataState = metadataChanges;
            }

            // REMOVED changes drop the user from both collections at once; ADDED and MODIFIED
            // results are collected and applied after the loop.
            for (DocumentChange change : querysnapshot.cachedChanges) {
                if (change.type == DocumentChange.Type.REMOVED) {
                    // The removed document must map to a result object, since its user id is read
                    // directly.
                    UserResult removedResult = change.document.toObject(UserResult.class);
                    userResults.remove(removedResult.getUserId());
                    userIds.remove(removedResult.getUserId());
                    continue;
                }
                newResults.add(change.document.toObject(UserResult.class));
            }
        }

        // put overwrites an earlier result for the same user, while the contains check keeps
        // userIds free of duplicates. A MODIFIED result for a known id updates the map and leaves
        // the list as it is.
        for (UserResult newResult : newResults) {
            userResults.put(newResult.getUserId(), newResult);
            if (!userIds.contains(newResult.getUserId())) {
                userIds.add(newResult.getUserId());
            }
        }

        callback.onRoomUpdated();
    }
}
