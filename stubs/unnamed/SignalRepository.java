package unnamed;

/** Stand-in for the repository a RepositorySignalSource is built with. */
public class SignalRepository {
}
