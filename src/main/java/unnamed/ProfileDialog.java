/*
 * Dialog showing the session user's profile stats and avatar. onCreate inflates the layout, looks
 * up the views, wires the express-login button and two option rows, styles the window and fills
 * the fields; show fills them again so reopening reflects later changes to the same user object.
 * Non-anonymous users see only the express-login button, anonymous users only the two option rows.
 * Clicks on the option rows and the express-login button are passed on to a settings listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import ma.mbo.letters.R;
import ma.mbo.letters.model.User;

public class ProfileDialog extends Dialog implements View.OnClickListener {
    public TextView nameText;
    public TextView levelText;
    public TextView pointsText;
    public TextView scoreText;
    public TextView winsText;
    public TextView streakText;
    public TextView streakMaxText;
    public TextView playedText;
    public TextView winRateText;
    public FrameLayout optionOneLayout;
    public FrameLayout optionTwoLayout;
    public CircleImageView avatarImage;
    /**
     * Captured once in the constructor, so a later change of the session user is not seen by this
     * dialog.
     */
    public User user;
    /**
     * Set from outside; it must be set before an option row is clicked, since onClick calls it
     * without a null check.
     */
    public SettingsListener listener;
    public Button expressLoginButton;

    public ProfileDialog(Context context) {
        super(context);
        this.user = CurrentSession.instance.user;
    }

    /**
     * Copies the user's stats into the text views and picks which controls are visible; does
     * nothing when no user is set. Must run after onCreate has looked up the views, or the view
     * fields are still null.
     */
    public final void bindUser() {
        if (this.user != null) {
            this.nameText.setText(this.user.getDisplayName());
            this.levelText.setText(String.valueOf(this.user.getLevel()));
            this.pointsText.setText(String.valueOf(this.user.getAccumulatedPoints()));
            this.scoreText.setText(String.valueOf(this.user.getAccumulateScore()));
            this.winsText.setText(String.valueOf(this.user.getWinCount()));
            this.streakText.setText(String.valueOf(this.user.getWinStreak()));
            this.streakMaxText.setText(String.valueOf(this.user.getWinStreakMax()));
            this.playedText.setText(String.valueOf(this.user.getPlayedCout()));

            // Guards the division: with no games played the win rate shows "-" instead of dividing
            // by zero.
            if (this.user.getPlayedCout() != 0) {
                // Whole-number percentage rounded down, multiplying before dividing to keep
                // precision: 7 wins of 9 games gives 700 / 9 = 77.
                this.winRateText.setText(String.valueOf((this.user.getWinCount() * 100) / this.user.getPlayedCout()));
            } else {
                this.winRateText.setText("-");
            }

            UserHelper.loadAvatar(this.user.getPhoto(), this.avatarImage, this.user.isAnonymose());
            // Control de boton de login express
            if (!this.user.isAnonymose()) {
                // A non-anonymous user gets only the express-login button; an anonymous user gets
                // the two option rows and the button is hidden.
                this.expressLoginButton.setVisibility(View.VISIBLE);
                this.optionOneLayout.setVisibility(View.GONE);
                this.optionTwoLayout.setVisibility(View.GONE);
            } else {
                this.optionOneLayout.setVisibility(View.VISIBLE);
                this.optionTwoLayout.setVisibility(View.VISIBLE);
                this.expressLoginButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the first option row opens the photo picker, the second the name
        // editor; any other view does nothing.
        if (v.getId() == R.id.option_one_layout) {
            this.listener.showPhotoPicker();
        } else if (v.getId() == R.id.option_two_layout) {
            this.listener.showNameEditor();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_dialog);

        this.nameText = findViewById(R.id.name_text);
        this.levelText = findViewById(R.id.level_text);
        this.pointsText = findViewById(R.id.points_text);
        this.avatarImage = findViewById(R.id.avatar_image);
        this.scoreText = findViewById(R.id.score_text);
        this.winsText = findViewById(R.id.wins_text);
        this.streakText = findViewById(R.id.streak_text);
        this.streakMaxText = findViewById(R.id.streak_max_text);
        this.expressLoginButton = findViewById(R.id.express_login_button);
        this.playedText = findViewById(R.id.player_text);
        this.winRateText = findViewById(R.id.win_rate_text);
        this.optionOneLayout = findViewById(R.id.option_one_layout);
        this.optionTwoLayout = findViewById(R.id.option_two_layout);

        // Closes the dialog, clears the current auth token and profile, stores
        // express_login_allowed as false, then tells the listener to log out if one is set.
        this.expressLoginButton.setOnClickListener((v) -> {
            this.dismiss();
            AppContainer appContainer = AppContainer.getInstance();
            AuthToken.setCurrent(null);
            UserProfile.setCurrent(null);
            SharedPreferences.Editor editor = appContainer.preferences.edit();
            editor.putBoolean("express_login_allowed", false);
            // apply writes the preference in the background, so the click does not wait on
            // storage.
            editor.apply();
            if (this.listener != null) {
                this.listener.logout();
            }
        });

        ButtonEffects.apply(this.expressLoginButton, getContext());
        this.optionOneLayout.setOnClickListener(this);
        this.optionTwoLayout.setOnClickListener(this);

        // One drawable instance is set on both option icons, so the two share it.
        Drawable icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_restore_white, null);
        ImageView optionOneIcon = findViewById(R.id.option_one_icon);
        ImageView optionTwoIcon = findViewById(R.id.option_two_icon);
        optionOneIcon.setImageDrawable(icon);
        optionTwoIcon.setImageDrawable(icon);

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Sizes the window to its content on both axes.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Llenado de campos
        this.bindUser();
    }

    @Override
    public void show() {
        // Refills after showing, since the user object's stats may have changed since the dialog
        // was created or last shown.
        super.show();
        this.bindUser();
    }
}
