/*
 * Writes three boolean flags into a Bundle received as an Object; c_pcbg and c_phbg are always
 * false, and only ar_lr takes the constructor value.
 */
package unnamed;

import android.os.Bundle;

/** A writer that writes custom flags into a bundle. */
public final class BundleWriter implements BundleConsumer {
  public final boolean pcbgFlag;
  public final boolean phbgFlag;
  public final boolean lrFlag;

  public BundleWriter(boolean lrFlag) {
    this.pcbgFlag = false;
    this.phbgFlag = false;
    this.lrFlag = lrFlag;
  }

  @Override
  public final void accept(Object bundle) {
    Bundle b = (Bundle) bundle;
    b.putBoolean("c_pcbg", pcbgFlag);
    b.putBoolean("c_phbg", phbgFlag);
    b.putBoolean("ar_lr", lrFlag);
  }
}
