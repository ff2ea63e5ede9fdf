/*
 * Feeds a RecyclerView one row per user id, taking the id list and the id-to-UserResult map from
 * RoomRepository.INSTANCE when the adapter is built. Binding fills a row's name, avatar, flag,
 * scores and ready dot from that id's UserResult. Tapping a row casts the listener to
 * ChooseLetterFragment and fills the fragment's profile dialog with a new User copied from the
 * fragment's repository entry at the tapped position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import ma.mbo.letters.R;
import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResult;

public class UserResultAdapter extends RecyclerView.Adapter {

    /**
     * Holds the map object that repository.userResults referred to when this adapter was built. If
     * that repository field is reassigned later, this field still points to the old map.
     */
    public Map<String, UserResult> resultsByUserId;

    /**
     * Sets row order and count: row n shows the user whose id is at index n.
     */
    public List<String> userIds;

    /**
     * While this is null, taps and long presses do nothing. Once set, it must be a
     * ChooseLetterFragment, because onClick casts it to that type.
     */
    public UserResultAdapter.ItemClickListener listener;

    public LayoutInflater inflater;

    public UserResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        RoomRepository repository = RoomRepository.INSTANCE;
        userIds = repository.userIds;
        resultsByUserId = repository.userResults;
    }

    @Override
    public int getItemCount() {
        return userIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String userId = userIds.get(position);
        // Every id in userIds needs an entry in the map; if one is missing, userResult is null and
        // the calls below throw NullPointerException.
        UserResult userResult = resultsByUserId.get(userId);

        viewHolder.nameView.setText(userResult.getDisplayName());
        UserHelper.loadAvatar(userResult.getPhoto(), viewHolder.photoView, userResult.isAnonym());
        UserHelper.loadCountryFlag(userResult.getCountryFlag(), viewHolder.flagView, userResult.isAnonym());

        // When the result count is zero or lower, both number fields show the not_available text
        // instead of numbers.
        if (userResult.getNumberOfResults() > 0){
            viewHolder.resultView.setText(String.valueOf(userResult.getResult()));
            viewHolder.roomScoreView.setText(String.valueOf(userResult.getRoomScore()));
        } else {
            viewHolder.resultView.setText(viewHolder.resultView.getContext().getString(R.string.not_available));
            viewHolder.roomScoreView.setText(viewHolder.resultView.getContext().getString(R.string.not_available));
        }

        if (userResult.isReady()) {
            viewHolder.readyIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the indicator's space in the row layout.
            viewHolder.readyIndicator.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view itself; the parent
        // only supplies layout parameters.
        View view = inflater.inflate(R.layout.result_item, parent, false);
        return new UserResultAdapter.ViewHolder(view);
    }

    public interface ItemClickListener {
    }

    /**
     * This is an inner class, not a static one, so its click handlers can read the adapter's
     * listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView nameView;
        public TextView roomScoreView;
        public TextView resultView;
        public CircleImageView photoView;
        public CircleImageView flagView;
        public View readyIndicator;

        public ViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.nickname_text_view);
            roomScoreView = itemView.findViewById(R.id.room_score_text_view);
            resultView = itemView.findViewById(R.id.result_text_view);
            photoView = itemView.findViewById(R.id.photo_image_view);
            readyIndicator = itemView.findViewById(R.id.ready_indicator);
            flagView = itemView.findViewById(R.id.flag_image_view);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = getAdapterPosition();
                // Shows the profile dialog filled with the tapped player's result.
                ChooseLetterFragment fragment = (ChooseLetterFragment) listener;
                fragment.profileDialog.show();
                // The dialog is shown before its user is set. The updateViews call at the end then
                // pushes all copied fields into the dialog's views.
                UserProfileDialog dialog = fragment.profileDialog;
                RoomRepository repository = fragment.roomRepository;
                // Reads the entry through the fragment's repository, not through this adapter's
                // own list and map.
                UserResult userResult = repository.userResults.get(repository.userIds.get(position));
                dialog.user = new User();
                dialog.user.setAccumulatedPoints(userResult.getAccumulatedPoints());
                dialog.user.setAccumulateScore(userResult.getAccumulateScore());
                dialog.user.setAnonymose(userResult.isAnonym());
                dialog.user.setCountryFlag(userResult.getCountryFlag());
                dialog.user.setDisplayName(userResult.getDisplayName());
                dialog.user.setLevel(userResult.getLevel());
                dialog.user.setPhoto(userResult.getPhoto());
                dialog.user.setPlayedCout(userResult.getPlayedCout());
                dialog.user.setUid(userResult.getUserId());
                dialog.user.setWinCount(userResult.getWinCount());
                dialog.user.setWinStreak(userResult.getWinStreak());
                dialog.user.setWinStreakMax(userResult.getWinStreakMax());
                dialog.user.setReady(userResult.isReady());
                dialog.updateViews();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                // Long clicks are not handled.
                getAdapterPosition();
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

}
