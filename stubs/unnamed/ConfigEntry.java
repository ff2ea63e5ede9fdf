package unnamed;

/** Stand-in for the shared configuration entry ConstantsHolder makes once. */
public class ConfigEntry {
}
