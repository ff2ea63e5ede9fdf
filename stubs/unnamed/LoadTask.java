package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.CancellationException;

/**
 * Stand-in for the config loader's load step: makes the request's cache entry from the response's
 * config bundle and keeps it in the loader's store, unless the load was canceled.
 */
public final class LoadTask implements AsyncTransform<Object, CacheEntry> {
    public final ConfigLoader loader;
    public final ResponseHolder response;
    public final CancellationTokenSource cancellation;
    public final RequestInfo request;

    public LoadTask(ConfigLoader loader, ResponseHolder response, CancellationTokenSource cancellation, RequestInfo request) {
        this.loader = loader;
        this.response = response;
        this.cancellation = cancellation;
        this.request = request;
    }

    @Override
    public ListenableTask<CacheEntry> apply(Object input) {
        if (cancellation.getToken().isCancellationRequested()) {
            throw new CancellationException("Load canceled");
        }
        CacheEntry entry = new CacheEntry(request, response.config.data, loader.clock.now());
        loader.store.entries.put(request, entry);
        return Util.Common.immediate(entry);
    }
}
