package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stand-in for AccountToken's parcel creator: reads back the fields writeToParcel writes (1, 2, 3). */
public final class AccountTokenCreator implements Parcelable.Creator<AccountToken> {
    @Override
    public AccountToken createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountName = null;
        String tokenValue = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    tokenValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A token written without name and value was made by the boolean constructor.
        if (accountName == null && tokenValue == null) {
            return new AccountToken(enabled);
        }
        return new AccountToken(accountName, tokenValue, enabled);
    }

    @Override
    public AccountToken[] newArray(int size) {
        return new AccountToken[size];
    }
}
