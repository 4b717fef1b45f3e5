/*
 * Parcelable request naming an account to resolve, with a session id and an optional sign-in
 * account hint, written as SafeParcel fields 1 to 4 with the version in field 1.
 * ResolveAccountRequestCreator reads the fields back through the package-private constructor,
 * which keeps whatever version the parcel carried. The public constructor always stamps version 2.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "ResolveAccountRequestCreator")
public final class ResolveAccountRequest extends AbstractSafeParcelable {
  /**
   * The creator must match writeToParcel's field ids; unknown ids are skipped when reading.
   */
  public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();

  @SafeParcelable.Field(id = 2, getter = "getAccount")
  private final Account account;

  @SafeParcelable.Field(id = 3, getter = "getSessionId")
  private final int sessionId;

  @Nullable
  @SafeParcelable.Field(id = 4, getter = "getSignInAccountHint")
  private final GoogleSignInAccount signInAccount;

  /**
   * Version 2 for requests made through the public constructor, or the parcel's value when
   * decoded.
   */
  @SafeParcelable.VersionField(id = 1)
  final int version;

  @SafeParcelable.Constructor
  ResolveAccountRequest(@SafeParcelable.Param(id = 1) int version,
                        @SafeParcelable.Param(id = 2) Account account,
                        @SafeParcelable.Param(id = 3) int sessionId,
                        @Nullable @SafeParcelable.Param(id = 4) GoogleSignInAccount signInAccount) {
    this.version = version;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }

  public ResolveAccountRequest(Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
    // Example: new ResolveAccountRequest(acct, 7, null) has version 2, session id 7 and no hint,
    // and writes no field 4 because the false flag omits a null parcelable.
    this(2, account, sessionId, signInAccount);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeParcelable(parcel, 2, account, flags, false);
    SafeParcelWriter.writeInt(parcel, 3, sessionId);
    SafeParcelWriter.writeParcelable(parcel, 4, signInAccount, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
