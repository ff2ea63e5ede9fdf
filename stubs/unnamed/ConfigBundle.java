package unnamed;

/** Stand-in for the config bundle an ad response carries: its data, or null. */
public class ConfigBundle {
    public String data;
}
