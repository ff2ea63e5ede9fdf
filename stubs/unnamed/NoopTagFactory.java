package unnamed;

/** Stand-in for the stats tag factory used when stats are off. */
public final class NoopTagFactory implements TagFactory {
}
