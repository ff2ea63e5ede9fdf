package unnamed;

import java.util.logging.Logger;

/** Stand-in for the RPC stats module: its logger. */
public final class StatsModule {
    public static final Logger logger = Logger.getLogger(StatsModule.class.getName());
}
