/*
 * Produces a package signal by submitting a CollectTask, built from this collector, to the task
 * executor and returning that executor's ListenableTask at once; the settings, package info and
 * preference fields are held here for that task.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PackageInfoSignalCollector implements SignalSource<PackageSignal> {
    public final TaskExecutor taskExecutor;
    public final ServiceSettings scheduler;
    public final PackageInfo packageInfo;
    public final LocationPreference environment;

    public PackageInfoSignalCollector(TaskExecutor taskExecutor, ServiceSettings scheduler,
                                      PackageInfo packageInfo, LocationPreference environment) {
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.packageInfo = packageInfo;
        this.environment = environment;
    }

    @Override
    public final ListenableTask<

            PackageSignal> collect() {
        return taskExecutor.submit(new CollectTask(this));
    }
}
