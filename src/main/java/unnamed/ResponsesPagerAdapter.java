/*
 * Shows one swipeable page for each uid in playerUids, listing that player's answers from
 * responsesByUser with a checkbox that marks an answer wrong. getItem builds a fresh PageFragment
 * and hands it the player's list. The page's row adapter reads that list and, when a box is
 * toggled, calls setCorrect on the row's UserResponse. The page works on the same UserResponse
 * objects that are held in responsesByUser, so anyone holding that map sees the marks.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import ma.mbo.letters.R;
import ma.mbo.letters.model.UserResponse;

/**
 * A page per other player with their answers of the match; each answer can be marked wrong.
 */
public class ResponsesPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Sets both the page order and the page count; position n shows the answers of the nth uid.
     */
    public final List<String> playerUids;
    public final Map<String, List<UserResponse>> responsesByUser;

    public ResponsesPagerAdapter(List<String> playerUids, Map<String, List<UserResponse>> responsesByUser,
                                 FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the pages beside it are created but stay paused.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.playerUids = playerUids;
        this.responsesByUser = responsesByUser;
    }

    @Override
    public int getCount() {
        return playerUids.size();
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        // A uid with no entry in the map gives a null list, which shows as an empty page.
        page.responses = responsesByUser.get(playerUids.get(position));
        return page;
    }

    /**
     * One player's answers.
     */
    public static class PageFragment extends Fragment {
        /**
         * Assigned by getItem right after construction; the list's rows read and change the
         * UserResponse objects in it.
         */
        public List<UserResponse> responses;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = (RecyclerView) inflater.inflate(R.layout.validation_page, container, false);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    // A page the fragment manager rebuilds itself, instead of getItem, never gets
                    // a list and shows no rows.
                    return responses == null ? 0 : responses.size();
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(inflater.inflate(R.layout.validation_item, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    UserResponse response = responses.get(position);
                    UserHelper.setCategoryImage(response.getFieldCode(), holder.itemView.findViewById(R.id.category_image));
                    ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(response.getFieldCode());
                    ((TextView) holder.itemView.findViewById(R.id.response_text)).setText(response.getResponse());
                    CheckBox wrongCheck = holder.itemView.findViewById(R.id.wrong_check);
                    // Clears the old listener before setChecked, because a recycled row still
                    // carries the listener of the answer it showed last, and setChecked would flip
                    // that answer instead.
                    wrongCheck.setOnCheckedChangeListener(null);
                    // A checked box means wrong, so a correct answer shows unchecked.
                    wrongCheck.setChecked(!response.isCorrect());
                    wrongCheck.setOnCheckedChangeListener((button, checked) -> response.setCorrect(!checked));
                }
            });
            return list;
        }
    }
}
