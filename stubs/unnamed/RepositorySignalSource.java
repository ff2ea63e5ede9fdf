package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ads signal source SetProvider makes: its repository and executor. */
public class RepositorySignalSource<T> {
    public final SignalRepository repository;
    public final Executor executor;

    public RepositorySignalSource(SignalRepository repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }
}
