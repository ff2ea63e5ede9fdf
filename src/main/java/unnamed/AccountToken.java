/*
 * Holds an account name, a token string and a mutable enabled flag, and writes them to a Parcel in
 * safe-parcel format under field ids 1, 2 and 3. Objects are read back through the
 * AccountTokenCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountToken implements ParcelableModel {
  public static final Parcelable.Creator<AccountToken> CREATOR = new AccountTokenCreator();
  public final String accountName;
  public final String tokenValue;
  public boolean enabled;

  public AccountToken(String accountName, String tokenValue, boolean enabled) {
    // checkNotEmpty throws on a null or empty string, so this constructor never stores a blank
    // name or token.
    Preconditions.checkNotEmpty(accountName);
    Preconditions.checkNotEmpty(tokenValue);
    this.accountName = accountName;
    this.tokenValue = tokenValue;
    TokenValidator.validate(this.tokenValue);
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, accountName, false);
    SafeParcelWriter.writeString(parcel, 2, tokenValue, false);
    SafeParcelWriter.writeBoolean(parcel, 3, enabled);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public final int describeContents() {
      return 0;
  }

  /**
   * Leaves both strings null, so writeToParcel skips fields 1 and 2 because the writes pass false
   * for writing nulls.
   */
  public AccountToken(boolean enabled) {
    this.enabled = enabled;
    this.tokenValue = null;
    this.accountName = null;
  }
}
