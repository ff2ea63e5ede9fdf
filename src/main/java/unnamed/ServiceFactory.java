/*
 * Wires seven providers into the AdService constructor. The providers are held unresolved, so the
 * scoping each one applies decides whether AdService objects share a dependency or get their own.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get() builds a new AdService, pulling every dependency afresh from its provider.
 */
public final class ServiceFactory implements TypedListener {
    
    public final Provider<AppConfig> appConfig;
    public final Provider<Context> context;
    public final Provider<AdSession> sessionProvider;
    public final Provider<AdCache> cacheProvider;
    public final Provider<SubscriberProvider<AdSubscriber>> subscriberProvider;
    public final Provider<ClockSource> clockProvider;
    public final Provider<ScheduledExecutorService> scheduler;

    /**
     * Only stores the providers; none is called until get().
     */
    public ServiceFactory(Provider<AppConfig> appConfig, Provider<Context> context, Provider<AdSession> session,
                      Provider<AdCache> cache, Provider<SubscriberProvider<AdSubscriber>> subscriber, Provider<ClockSource> clock,
                      Provider<ScheduledExecutorService> scheduler) {
        this.appConfig = appConfig;
        this.context = context;
        sessionProvider = session;
        cacheProvider = cache;
        subscriberProvider = subscriber;
        clockProvider = clock;
        this.scheduler = scheduler;
    }

    /**
     * Declared as Object, so the AdService type is visible only to callers that cast the result.
     */
    @Override
    public final Object get() {
        // Argument order must match AdService's constructor: config, context, session, cache,
        // subscriber, clock, scheduler.
        return new AdService(
            appConfig.get(), context.get(), sessionProvider.get(), 
            cacheProvider.get(), subscriberProvider.get(), 
            clockProvider.get(), scheduler.get()
            );
    }
}
