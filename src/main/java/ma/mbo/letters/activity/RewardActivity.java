/*
 * Shows the session user's accumulated points and score, each formatted through its string
 * resource. The user is read once from CurrentSession when the screen is created, so it must
 * already be set.
 */
package ma.mbo.letters.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ma.mbo.letters.R;
import ma.mbo.letters.model.User;

import unnamed.CurrentSession;

/**
 * The user's rewards: the points and the score earned so far.
 */
public class RewardActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // The values are read only here, so they do not refresh while the screen stays open.
        User user = CurrentSession.instance.user;
        TextView pointsText = findViewById(R.id.reward_points_text);
        TextView scoreText = findViewById(R.id.reward_score_text);
        pointsText.setText(getString(R.string.reward_points, user.getAccumulatedPoints()));
        scoreText.setText(getString(R.string.reward_score, user.getAccumulateScore()));
    }
}
