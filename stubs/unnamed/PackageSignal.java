package unnamed;

/** Stand-in for the package signal: the app's package name and version code. */
public class PackageSignal {
    public final String packageName;
    public final int versionCode;

    public PackageSignal(String packageName, int versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
