/*
 * Produces a location signal asynchronously. collect first builds a task for the last known
 * location, or an immediate null when the feature gate is off or the preference check fails, then
 * passes the result through SourceFunction on this collector's executor and finally wraps it in a
 * LocationSignal on the default pool.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class LocationSignalCollector implements SignalSource<LocationSignal> {
    public LocationProvider locationProvider;
    public ScheduledExecutorService executor;
    public LocationPreference permissionChecker;
    public ApplicationInfo appInfo;
    public ServiceSettings timeoutProvider;

    public LocationSignalCollector(
            LocationProvider locationProvider,
            ScheduledExecutorService executor,
            LocationPreference permissionChecker,
            ApplicationInfo appInfo,
            ServiceSettings timeoutProvider) {
        this.locationProvider = locationProvider;
        this.executor = executor;
        this.permissionChecker = permissionChecker;
        this.appInfo = appInfo;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public final ListenableTask<LocationSignal> collect() {
        // The lookup is bounded by the configured LOCATION_TIMEOUT in milliseconds; a timeout or
        // any other Throwable is replaced by LocationFallback's result on the direct pool, so the
        // transforms below still receive a value.
        ListenableTask<Location> locationTask =
                !FeatureGate.ENABLED.get()
                        ? Util.Common.immediate(null)
                        : !permissionChecker.isEnabled()
                        ? Util.Common.immediate(null)
                        : TaskFallbacks.catching(
                        Util.Common.withTimeout(
                                locationProvider.getLastLocation(appInfo),
                                ConfigHolder.instance.flags.get(Keys.LOCATION_TIMEOUT).longValue(),
                                TimeUnit.MILLISECONDS,
                                executor),
                        Throwable.class,
                        LocationFallback.INSTANCE,
                        ThreadPools.DIRECT);
        // SourceFunction is handed this collector, giving it access to the provider, executor,
        // preference and settings fields.
        return TaskChaining.transform(
                TaskChaining.transform(
                        locationTask,
                        new SourceFunction(this),
                        executor), LocationSignal::new, ThreadPools.DEFAULT);
    }
}
