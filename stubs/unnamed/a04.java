package unnamed;

/** Stand-in for the injection module that makes SingletonHolder's value. */
public class a04 {
    public c04 a() {
        return new c04();
    }
}
