package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Reads a long value once through reflection and writes it into the signal proto. */
public final class LongFieldUpdater extends ReflectionTask {
  public static final Object cacheLock = new Object();
  public static volatile Long cachedValue = null;

  public LongFieldUpdater(
      SignalCollector parent,
      String methodName,
      String key,
      SignalProto.Builder metricBuilder,
      int metric) {
    super(parent, methodName, key, metricBuilder, metric, 22);
  }

  @Override
  public final void update() throws IllegalAccessException, InvocationTargetException {
    // Avoid synchronization overhead for subsequent calls.
    if (cachedValue == null) {
      synchronized (cacheLock) {
        // Recheck to ensure the value wasn't set before obtaining the lock.
        if (cachedValue == null) {
          // The cache is static, so one invocation serves every instance.
          cachedValue = (Long) method.invoke(null);
        }
      }
    }

    // Locks the shared builder so concurrent updates can't interleave the copy and the field
    // writes.
    synchronized (builder) {
      long value = cachedValue;
      // A builder whose message was already built is copied before any change, so the built
      // instance stays unchanged.
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalProto gmaCorpusStats = builder.instance;
      // Marks the long field as present before setting it.
      gmaCorpusStats.presenceBits |= SignalProto.LONG_VALUE_BIT;
      gmaCorpusStats.longValue = value;
    }
  }
}
