package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executor that start-up tasks run on. */
public final class ExecutionContexts {
    public static final ExecutorService background = Executors.newSingleThreadExecutor(new NamedThreadFactory("Init"));
}
