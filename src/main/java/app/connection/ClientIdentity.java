/*
 * Parcelable value that pairs a uid with an optional package name. writeToParcel writes them as
 * SafeParcel fields 1 and 2, and ClientIdentityCreator reads them back. Two identities are equal
 * when both the uid and the package name match; two null names count as equal.
 */
package app.connection;

import com.google.android.gms.common.internal.Objects;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import androidx.annotation.Keep;

/**
 * Identifies uid and package name of a client
 */
@Keep
@SafeParcelable.Class(creator = "ClientIdentityCreator")
@SafeParcelable.Reserved({1000})
public class ClientIdentity extends AbstractSafeParcelable {

  // Must remain a ClientIdentityCreator, which reads the same field ids that writeToParcel writes.
  @NonNull
  @Keep
  public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();

  @Keep
  @SafeParcelable.Field(id = 1, defaultValueUnchecked = "0")
  public final int uid;

  @Keep
  @SafeParcelable.Field(id = 2, defaultValueUnchecked = "null")
  @Nullable
  public final String packageName;

  @SafeParcelable.Constructor
  public ClientIdentity(@SafeParcelable.Param(id = 1) int uid,
                        @Nullable @SafeParcelable.Param(id = 2) String packageName) {
    this.uid = uid;
    this.packageName = packageName;
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ClientIdentity)) {
      return false;
    }
    ClientIdentity otherClientIdentity = (ClientIdentity) o;
    return otherClientIdentity.uid == this.uid && Objects.equal(otherClientIdentity.packageName, this.packageName);
  }

  @Override
  public final int hashCode() {
    // Hashing only the uid agrees with equals: equal identities share a uid, and identities that
    // differ only in package name merely collide.
    return uid;
  }

  @Override
  @NonNull
  public final String toString() {
    // For uid 10042 and a null package name this gives "10042:null".
    return uid + ":" + packageName;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int i) {
    int id = uid;
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, id);
    // With the false flag a null package name writes no field, so the reader keeps its null
    // default.
    SafeParcelWriter.writeString(parcel, 2, packageName, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
