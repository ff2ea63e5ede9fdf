package unnamed;

/** Stand-in for the ads configuration an ad component is given. */
public class AdConfig {
}
