/*
 * RecyclerView adapter over a list of UserResponse, with one row per answer showing the category
 * image, the field code as its name, and an edit field. Each ViewHolder watches its own EditText
 * and copies every change into the UserResponse it is bound to. The list itself therefore collects
 * the answers as the player types. The constructor keeps the list by reference.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ma.mbo.letters.R;
import ma.mbo.letters.model.UserResponse;

/**
 * The categories of a round, each with its image and a field for the answer. What is typed is
 * written straight into the shown UserResponse.
 */
public class ResponsesAdapter extends RecyclerView.Adapter<ResponsesAdapter.ViewHolder> {
    public final List<UserResponse> responses;
    public final LayoutInflater inflater;

    public ResponsesAdapter(Context context, List<UserResponse> responses) {
        this.inflater = LayoutInflater.from(context);
        this.responses = responses;
    }

    @Override
    public int getItemCount() {
        return responses.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.response_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserResponse response = responses.get(position);
        // Unbinding first matters: setText below fires afterTextChanged, and a recycled holder
        // would otherwise write the new row's stored text into the previous row's response.
        holder.response = null;
        UserHelper.setCategoryImage(response.getFieldCode(), holder.categoryImage);
        holder.categoryName.setText(response.getFieldCode());
        holder.responseInput.setText(response.getResponse());
        // Bound only after the text is set, so only later typing edits this response.
        holder.response = response;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        public ImageView categoryImage;
        public TextView categoryName;
        public EditText responseInput;
        public UserResponse response;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.category_image);
            categoryName = itemView.findViewById(R.id.category_name);
            responseInput = itemView.findViewById(R.id.response_input);
            responseInput.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // response is null only during binding, when the text change comes from setText rather
            // than from the player.
            if (response != null) {
                response.setResponse(s.toString());
            }
        }
    }
}
