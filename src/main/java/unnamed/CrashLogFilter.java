package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String str) {
        return str.matches(String.format("^%s[0-9]+.json$", new Object[]{"crash_log_"}));
    }
}
