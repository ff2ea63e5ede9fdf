package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executor that lazy values are made on. */
public final class ExecutorPool {
    public static final ExecutorService background = Executors.newCachedThreadPool(new NamedThreadFactory("Background"));
}
