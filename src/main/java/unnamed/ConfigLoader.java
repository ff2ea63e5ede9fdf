/*
 * Loads a cache entry for a request by chaining a load step after an already-completed task on the
 * stored executor, and only when the response holder carries config data.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConfigLoader implements TaskLoader<CacheEntry> {
    public final Context context;
    public final ServiceSettings settings;
    public final ConfigStore store;
    public final Executor executor;
    public final ClockSource clock;
    public final FlagSet flags;

    public ConfigLoader(Context context, ClockSource clock, ServiceSettings settings, Executor executor, ConfigStore store, FlagSet flags) {
        this.context = context;
        this.settings = settings;
        this.store = store;
        this.executor = executor;
        this.clock = clock;
        this.flags = flags;
    }

    @Override
    public ListenableTask<CacheEntry> load(RequestInfo requestInfo, ResponseHolder responseHolder) {
        com.google.android.gms.tasks.CancellationTokenSource cancellationSource = new com.google.android.gms.tasks.CancellationTokenSource();

        ListenableTask<?> preTask = Util.Common.immediate(null);

        LoadTask loadTask = new LoadTask(this, responseHolder, cancellationSource, requestInfo);
        ListenableTask<CacheEntry> resultTask = TaskChaining.chain(preTask, loadTask, this.executor);

        // When the result task finishes, this listener cancels the token source given to the load
        // step, so work started with that token is told to stop.
        resultTask.addListener(cancellationSource::cancel, this.executor);

        return resultTask;
    }

    @Override
    public boolean shouldLoad(RequestInfo requestInfo, ResponseHolder responseHolder) {
        ConfigBundle bundle = responseHolder.config;
        // Both the bundle and its data must be non-null; a holder whose config is null or whose
        // data is null is not loaded.
        return bundle != null && bundle.data != null;
    }
}
