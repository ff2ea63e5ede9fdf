package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's executors: a shared background pool, and one that runs on the caller's thread. */
public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("Default"));

    /** The pool that mapping steps run on: the shared one. */
    public static final Executor DEFAULT = executor;

    public static final Executor DIRECT = Runnable::run;
}
