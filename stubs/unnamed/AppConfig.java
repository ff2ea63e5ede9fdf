package unnamed;

/** Stand-in for the app configuration an AdService is built from. */
public class AppConfig {
}
