package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads service ServiceFactory builds: what it is built from. */
public class AdService {
    public final AppConfig config;
    public final Context context;
    public final AdSession session;
    public final AdCache cache;
    public final SubscriberProvider<AdSubscriber> subscriber;
    public final ClockSource clock;
    public final ScheduledExecutorService scheduler;

    public AdService(AppConfig config, Context context, AdSession session, AdCache cache, SubscriberProvider<AdSubscriber> subscriber, ClockSource clock, ScheduledExecutorService scheduler) {
        this.config = config;
        this.context = context;
        this.session = session;
        this.cache = cache;
        this.subscriber = subscriber;
        this.clock = clock;
        this.scheduler = scheduler;
    }
}
