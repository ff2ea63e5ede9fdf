package unnamed;

/** Stand-in for the settings a timed dependency is given. */
public class Settings {
}
