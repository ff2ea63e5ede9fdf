package unnamed;

/** Stand-in for the ads service settings that loaders and signal collectors are given. */
public class ServiceSettings {
}
