package unnamed;

/** Stand-in for a settable future of a value. */
public class FutureValue<V> extends ListenableTask<V> {
}
