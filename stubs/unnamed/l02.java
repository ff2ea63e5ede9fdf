package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads service ServiceFactory builds: what it is built from. */
public class l02 {
    public final jx0 config;
    public final Context context;
    public final nn2 session;
    public final mq0 cache;
    public final kd2<bk1> subscriber;
    public final yl2 clock;
    public final ScheduledExecutorService scheduler;

    public l02(jx0 config, Context context, nn2 session, mq0 cache, kd2<bk1> subscriber, yl2 clock, ScheduledExecutorService scheduler) {
        this.config = config;
        this.context = context;
        this.session = session;
        this.cache = cache;
        this.subscriber = subscriber;
        this.clock = clock;
        this.scheduler = scheduler;
    }
}
