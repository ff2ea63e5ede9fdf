/*
 * Accepts file names such as crash_log_12.json, which need at least one digit after crash_log_.
 * The directory is not checked.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "crash_log_"));
    }
}
