package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the navigation flow: the actions registered to run on its playback listeners. */
public class NavigatorFlow {
    public final List<Action> actions = new ArrayList<>();

    public void register(Action action) {
        actions.add(action);
    }

    /** What to do with a playback listener on a navigation event. */
    public interface Action {
        void apply(PlaybackListener listener);
    }
}
