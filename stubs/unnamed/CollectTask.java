package unnamed;

import android.content.pm.PackageInfo;

import java.util.concurrent.Callable;

/** Stand-in for the package collector's job: the package signal of the collector's package info. */
public final class CollectTask implements Callable<PackageSignal> {
    public final PackageInfoSignalCollector collector;

    public CollectTask(PackageInfoSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public PackageSignal call() {
        PackageInfo info = collector.packageInfo;
        if (info == null) {
            return new PackageSignal(null, 0);
        }
        return new PackageSignal(info.packageName, info.versionCode);
    }
}
