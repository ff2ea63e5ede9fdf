package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get() builds a new l02, pulling every dependency afresh from its provider.
 */
public final class ServiceFactory implements TypedListener {
    
    public final Provider<jx0> appConfig;
    public final Provider<Context> context;
    public final Provider<nn2> sessionProvider;
    public final Provider<mq0> cacheProvider;
    public final Provider<kd2<bk1>> subscriberProvider;
    public final Provider<yl2> clockProvider;
    public final Provider<ScheduledExecutorService> scheduler;

    public ServiceFactory(Provider<jx0> appConfig, Provider<Context> context, Provider<nn2> session,
                      Provider<mq0> cache, Provider<kd2<bk1>> subscriber, Provider<yl2> clock,
                      Provider<ScheduledExecutorService> scheduler) {
        this.appConfig = appConfig;
        this.context = context;
        sessionProvider = session;
        cacheProvider = cache;
        subscriberProvider = subscriber;
        clockProvider = clock;
        this.scheduler = scheduler;
    }

    @Override
    public final Object get() {
        // Argument order must match l02's constructor: config, context, session, cache,
        // subscriber, clock, scheduler.
        return new l02(
            appConfig.get(), context.get(), sessionProvider.get(), 
            cacheProvider.get(), subscriberProvider.get(), 
            clockProvider.get(), scheduler.get()
            );
    }
}
