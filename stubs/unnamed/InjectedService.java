package unnamed;

import android.content.Context;

/** Stand-in for an injected ads service: what it is built from. */
public class InjectedService {
    public final Context context;
    public final Session session;
    public final ServiceSettings settings;
    public final ConfigReader configReader;

    public InjectedService(Context context, Session session, ServiceSettings settings, ConfigReader configReader) {
        this.context = context;
        this.session = session;
        this.settings = settings;
        this.configReader = configReader;
    }
}
