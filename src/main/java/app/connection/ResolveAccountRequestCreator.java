package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    Account account = null;
    int i = 0;
    int end = SafeParcelReader.i0(parcel);
    int version = 0;
    GoogleSignInAccount signInAccount = null;
    // Fields may arrive in any order and any may be missing. A missing field keeps the value set
    // above, such as version 0 or a null account.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      switch (SafeParcelReader.O(header)) {
        case 1:
          version = SafeParcelReader.Z(parcel, header);
          break;
        case 2:
          account = SafeParcelReader.C(parcel, header, Account.CREATOR);
          break;
        case 3:
          i = SafeParcelReader.Z(parcel, header);
          break;
        case 4:
          signInAccount = SafeParcelReader.C(parcel, header, GoogleSignInAccount.CREATOR);
          break;
        // Ids other than 1 to 4 land here.
        default:
          SafeParcelReader.h0(parcel, header);
          break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new ResolveAccountRequest(version, account, i, signInAccount);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolveAccountRequest[size];
  }
}
