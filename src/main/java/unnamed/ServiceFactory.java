package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get() builds a new l02, pulling every dependency afresh from its provider.
 */
public final class ServiceFactory implements g03 {
    
    public final r03<jx0> appConfig;
    public final r03<Context> context;
    public final r03<nn2> sessionProvider;
    public final r03<mq0> cacheProvider;
    public final r03<kd2<bk1>> subscriberProvider;
    public final r03<yl2> clockProvider;
    public final r03<ScheduledExecutorService> scheduler;

    public ServiceFactory(r03<jx0> appConfig, r03<Context> context, r03<nn2> session,
                      r03<mq0> cache, r03<kd2<bk1>> subscriber, r03<yl2> clock,
                      r03<ScheduledExecutorService> scheduler) {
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
