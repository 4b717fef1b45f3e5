/*
 * Decodes a ResolveAccountRequest from a SafeParcel by reading headers until the object's end and
 * dispatching on field id: 1 is the version, 2 the account, 3 the session id and 4 the sign-in
 * hint. Unknown ids are skipped, so parcels that carry extra fields still decode.
 */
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
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields keep these defaults: version 0, session id 0, and a null account and hint. A
    // parcel without field 1 therefore decodes with version 0, not the public constructor's 2.
    int version = 0;
    GoogleSignInAccount signInAccount = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        case 3:
          i = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading ended exactly at the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ResolveAccountRequest(version, account, i, signInAccount);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolveAccountRequest[size];
  }
}
