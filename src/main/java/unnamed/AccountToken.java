package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountToken implements ParcelableModel {
  public static final Parcelable.Creator<AccountToken> CREATOR = new AccountTokenCreator();
  public final String accountName;
  public final String tokenValue;
  public boolean enabled;

  public AccountToken(String accountName, String tokenValue, boolean enabled) {
    AppContainer.Utils.checkNotEmpty(accountName);
    AppContainer.Utils.checkNotEmpty(tokenValue);
    this.accountName = accountName;
    this.tokenValue = tokenValue;
    TokenValidator.validate(this.tokenValue);
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = AppContainer.Utils.beginObject(parcel);
    AppContainer.Utils.writeString(parcel, 1, accountName, false);
    AppContainer.Utils.writeString(parcel, 2, tokenValue, false);
    AppContainer.Utils.writeBoolean(parcel, 3, enabled);
    AppContainer.Utils.finishObject(parcel, header);
  }

  @Override
  public final int describeContents() {
      return 0;
  }

  public AccountToken(boolean enabled) {
    this.enabled = enabled;
    this.tokenValue = null;
    this.accountName = null;
  }
}
