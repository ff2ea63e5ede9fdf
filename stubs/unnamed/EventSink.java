package unnamed;

/** Stand-in for an event sink that sends what it holds when flushed. */
public interface EventSink {
    void flush(Object reason);
}
