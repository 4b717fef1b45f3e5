/*
 * Carries one certificate lookup request across a Binder call as a SafeParcelable with six
 * numbered fields. The matching creator calls the package-private constructor when reading, and
 * the constructor turns the binder of field 4 back into a Context. writeToParcel wraps that
 * Context in a new binder when writing. Field ids and their order must stay in step with the
 * creator.
 */
package certificates;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Parcelable lookup query carrying the calling package, its flags and the calling context.
 */
@Class(creator = "GoogleCertificatesLookupQueryCreator")
public final class GoogleCertificatesLookupQuery extends AbstractSafeParcelable {

  public static final Parcelable.Creator<GoogleCertificatesLookupQuery> CREATOR = new GoogleCertificatesLookupQueryCreator();

  @Field(id = 1, getter = "getCallingPackage")
  private final String callingPackage;

  @Field(id = 2, getter = "getAllowTestKeys")
  private final boolean allowTestKeys;

  @Field(id = 3, defaultValue = "false", getter = "getIgnoreTestKeysOverride")
  private final boolean ignoreTestKeysOverride;

  /**
   * This field is held as a Context but sent as an IBinder, and the type attribute tells the
   * parcel code which form goes on the wire.
   */
  @Field(id = 4, type = "android.os.IBinder", getter = "getCallingContextBinder")
  private final Context callingContextBinder;

  @Field(id = 5, getter = "getIsChimeraPackage")
  private final boolean isChimeraPackage;

  @Field(id = 6, getter = "getIncludeHashesInErrorMessage")
  private final boolean includeHashesInErrorMessage;

  @Constructor
  GoogleCertificatesLookupQuery(
          @Param(id = 1) String callingPackage,
          @Param(id = 2) boolean allowTestKeys,
          @Param(id = 3) boolean ignoreTestKeysOverride,
          @Param(id = 4) IBinder callingContextBinder,
          @Param(id = 5) boolean isChimeraPackage,
          @Param(id = 6) boolean includeHashesInErrorMessage) {
    this.callingPackage = callingPackage;
    this.allowTestKeys = allowTestKeys;
    this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    // The binder must wrap a Context: unwrap returns the wrapped object, and the cast throws
    // ClassCastException if it is any other type.
    this.callingContextBinder = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(callingContextBinder));
    this.isChimeraPackage = isChimeraPackage;
    this.includeHashesInErrorMessage = includeHashesInErrorMessage;
  }

  /**
   * Writes the parcel
   *
   * @param parcel the parcel to write to
   * @param flags  further information on the parcel
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The header records the object's length, so a reader can find where it ends and skip any
    // field ids it does not know.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With false, a null package name is left out of the parcel entirely, and the reader then
    // keeps its default of null.
    SafeParcelWriter.writeString(parcel, 1, callingPackage, false);
    SafeParcelWriter.writeBoolean(parcel, 2, allowTestKeys);
    SafeParcelWriter.writeBoolean(parcel, 3, ignoreTestKeysOverride);
    SafeParcelWriter.writeIBinder(parcel, 4, ObjectWrapper.wrap(callingContextBinder).asBinder(), false);
    SafeParcelWriter.writeBoolean(parcel, 5, isChimeraPackage);
    SafeParcelWriter.writeBoolean(parcel, 6, includeHashesInErrorMessage);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
