package unnamed;

/** Stand-in for the injection module that makes SingletonHolder's value. */
public class SingletonModule {
    public SingletonValue provide() {
        return new SingletonValue();
    }
}
