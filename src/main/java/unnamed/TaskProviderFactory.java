/*
 * Factory that builds a new TaskProvider on every get() from the current values of a string-future
 * provider and an executor provider. Nothing is cached between calls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskProviderFactory implements TypedListener {

    public final Provider<FutureValue<String>> futureProvider;
    public final Provider<Executor> executorProvider;

    public TaskProviderFactory(Provider<FutureValue<String>> futureProvider, Provider<Executor> executorProvider) {
        this.futureProvider = futureProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskProvider(this.futureProvider.get(), this.executorProvider.get());
    }
}
