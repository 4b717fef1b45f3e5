package certificates;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelAnnotations.ParcelClass;
import parcel.ParcelAnnotations.ParcelConstructor;
import parcel.ParcelAnnotations.ParcelField;
import parcel.ParcelAnnotations.ParcelParam;
import parcel.ParcelWriter;
import app.wrapper.ObjectWrapper;
import wrapper.WrapperUtils;

/**
 * Parcelable lookup query carrying the calling package, its flags and the calling context.
 */
@ParcelClass(creator = "GoogleCertificatesLookupQueryCreator")
public final class GoogleCertificatesLookupQuery extends AbstractSafeParcelable {

  public static final Parcelable.Creator<GoogleCertificatesLookupQuery> CREATOR = new GoogleCertificatesLookupQueryCreator();

  @ParcelField(id = 1, getter = "getCallingPackage")
  private final String callingPackage;

  @ParcelField(id = 2, getter = "getAllowTestKeys")
  private final boolean allowTestKeys;

  @ParcelField(id = 3, defaultValue = "false", getter = "getIgnoreTestKeysOverride")
  private final boolean ignoreTestKeysOverride;

  @ParcelField(id = 4, type = "android.os.IBinder", getter = "getCallingContextBinder")
  private final Context callingContextBinder;

  @ParcelField(id = 5, getter = "getIsChimeraPackage")
  private final boolean isChimeraPackage;

  @ParcelField(id = 6, getter = "getIncludeHashesInErrorMessage")
  private final boolean includeHashesInErrorMessage;

  @ParcelConstructor
  GoogleCertificatesLookupQuery(
          @ParcelParam(id = 1) String callingPackage,
          @ParcelParam(id = 2) boolean allowTestKeys,
          @ParcelParam(id = 3) boolean ignoreTestKeysOverride,
          @ParcelParam(id = 4) IBinder callingContextBinder,
          @ParcelParam(id = 5) boolean isChimeraPackage,
          @ParcelParam(id = 6) boolean includeHashesInErrorMessage) {
    this.callingPackage = callingPackage;
    this.allowTestKeys = allowTestKeys;
    this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    this.callingContextBinder = (Context) WrapperUtils.unwrap(ObjectWrapper.Stub.asInterface(callingContextBinder));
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
    int start = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeString(parcel, 1, callingPackage, false);
    ParcelWriter.writeBoolean(parcel, 2, allowTestKeys);
    ParcelWriter.writeBoolean(parcel, 3, ignoreTestKeysOverride);
    ParcelWriter.writeIBinder(parcel, 4, (IBinder) WrapperUtils.wrap(callingContextBinder), false);
    ParcelWriter.writeBoolean(parcel, 5, isChimeraPackage);
    ParcelWriter.writeBoolean(parcel, 6, includeHashesInErrorMessage);
    ParcelWriter.finishHeader(parcel, start);
  }
}
