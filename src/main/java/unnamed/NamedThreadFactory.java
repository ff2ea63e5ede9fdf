/*
 * Creates threads named AdWorker(prefix) #n, where n counts up from 1 in each factory. For
 * example, prefix "io" gives "AdWorker(io) #1" and then "AdWorker(io) #2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name;
        // getAndIncrement is atomic, so threads created at the same time by different callers
        // still get distinct numbers.
        int num = threadCount.getAndIncrement();
        int capacity = StringCapacity.of(namePrefix, 23);
        name = new StringBuilder(capacity).append("AdWorker(").append(namePrefix).
                append(") #").append(num).toString();
        return new Thread(runnable, name);
    }
}
