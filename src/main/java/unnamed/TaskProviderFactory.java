package unnamed;

import java.util.concurrent.Executor;

public final class TaskProviderFactory implements FactoryProvider {

    public final ValueProvider<FutureValue<String>> futureProvider;
    public final ValueProvider<Executor> executorProvider;

    public TaskProviderFactory(ValueProvider<FutureValue<String>> futureProvider, ValueProvider<Executor> executorProvider) {
        this.futureProvider = futureProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Each call builds a new TaskProvider, pulling the future and the executor from their
     * providers at that moment.
     */
    @Override
    public final Object get() {
        return new TaskProvider(this.futureProvider.get(), this.executorProvider.get());
    }
}
