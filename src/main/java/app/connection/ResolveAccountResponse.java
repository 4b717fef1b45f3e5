/*
 * Parcelable reply to an account resolution: a version, an optional binder for an account
 * accessor, a ConnectionResult, and two flags for saving the default account and for cross-client
 * auth. writeToParcel emits them as SafeParcel fields 1 to 5, and CREATOR reads them back. The
 * binder is kept raw and is wrapped as an IAccountAccessor only when getAccountAccessor is called.
 */
package app.connection;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Objects;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends AbstractSafeParcelable {
  /**
   * CREATOR is an AuthResponseCreator, which has to decode the five field ids written by
   * writeToParcel.
   */
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new AuthResponseCreator();

  @SafeParcelable.Field(id = 3, getter = "getConnectionResult")
  private final ConnectionResult connectionResult;

  @Nullable
  @SafeParcelable.Field(id = 2)
  final IBinder accountAccessor;

  @SafeParcelable.Field(id = 4, getter = "getSaveDefaultAccount")
  private final boolean saveDefaultAccount;

  @SafeParcelable.Field(id = 5, getter = "isFromCrossClientAuth")
  private final boolean fromCrossClientAuth;

  @SafeParcelable.VersionField(id = 1)
  final int version;

  @SafeParcelable.Constructor
  ResolveAccountResponse(@SafeParcelable.Param(id = 1) int version,
                         @Nullable @SafeParcelable.Param(id = 2) IBinder accountAccessor,
                         @SafeParcelable.Param(id = 3) ConnectionResult connectionResult,
                         @SafeParcelable.Param(id = 4) boolean saveDefaultAccount,
                         @SafeParcelable.Param(id = 5) boolean fromCrossClientAuth) {
    this.version = version;
    this.accountAccessor = accountAccessor;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (!(o instanceof ResolveAccountResponse)) {
      return false;
    }
    ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse) o;
    // Equality uses only the connection result and the wrapped accessor. The version and both
    // flags are ignored, so responses that differ only in those compare equal. Both sides go
    // through getAccountAccessor, so a null binder on each side compares equal.
    return connectionResult.equals(resolveAccountResponse.connectionResult)
            && Objects.equal(getAccountAccessor(), resolveAccountResponse.getAccountAccessor());
  }

  public final ConnectionResult getConnectionResult() { return connectionResult; }

  @Nullable
  public final IAccountAccessor getAccountAccessor() {
    IBinder iBinder = accountAccessor;
    if (iBinder == null) {
      return null;
    }
    // For a binder in this process asInterface returns the local implementation, otherwise a
    // proxy; the wrapping is repeated on each call.
    return IAccountAccessor.Stub.asInterface(iBinder);
  }

  public final boolean getSaveDefaultAccount() {
    return saveDefaultAccount;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    // With the false flag, a null accessor binder writes no field 2.
    SafeParcelWriter.writeIBinder(parcel, 2, accountAccessor, false);
    SafeParcelWriter.writeParcelable(parcel, 3, connectionResult, flags, false);
    // Both flags are written through their getters, which return the stored fields unchanged.
    SafeParcelWriter.writeBoolean(parcel, 4, getSaveDefaultAccount());
    SafeParcelWriter.writeBoolean(parcel, 5, isFromCrossClientAuth());
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  public final boolean isFromCrossClientAuth() {
    return fromCrossClientAuth;
  }
}
