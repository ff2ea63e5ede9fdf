package unnamed;

/** Stand-in for the value SingletonHolder provides. */
public class SingletonValue {
}
