package unnamed;

import android.content.Context;

/** Stand-in for the environment signal collectors run in: the app context. */
public class SignalEnvironment {
    public final Context context;

    public SignalEnvironment(Context context) {
        this.context = context;
    }
}
