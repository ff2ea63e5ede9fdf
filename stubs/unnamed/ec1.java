package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ads signal source SetProvider makes: its repository and executor. */
public class ec1<T> {
    public final s01 repository;
    public final Executor executor;

    public ec1(s01 repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }
}
