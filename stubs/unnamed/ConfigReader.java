package unnamed;

/** Stand-in for the config reader an injected service is given. */
public class ConfigReader {
}
