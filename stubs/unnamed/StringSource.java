package unnamed;

/** Stand-in for the injection module that provides a string. */
public class StringSource {
    public final String value;

    public StringSource(String value) {
        this.value = value;
    }
}
