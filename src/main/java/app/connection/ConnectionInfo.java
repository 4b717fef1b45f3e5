/*
 * Parcelable carrier for connection extras, a feature array, a version number and an optional
 * telemetry configuration, written as SafeParcel fields 1 to 4. The no-argument constructor leaves
 * every field at its Java default. The annotated constructor sets all four fields from decoded
 * values.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.Feature;

@SafeParcelable.Class(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends AbstractSafeParcelable {
  /**
   * CREATOR is an ExtrasResponseCreator, which must decode the same four field ids that
   * writeToParcel writes.
   */
  public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ExtrasResponseCreator();

  @SafeParcelable.Field(id = 1)
  Bundle extras;

  @SafeParcelable.Field(id = 2)
  Feature[] features;

  /**
   * The declared default is 0, used when the field is absent.
   */
  @SafeParcelable.Field(id = 3, defaultValue = "0")
  int version;

  @Nullable
  @SafeParcelable.Field(id = 4)
  ConnectionTelemetryConfiguration telemetryConfiguration;

  public ConnectionInfo() {}

  @SafeParcelable.Constructor
  ConnectionInfo(@SafeParcelable.Param(id = 1) Bundle extras,
                 @SafeParcelable.Param(id = 2) Feature[] features,
                 @SafeParcelable.Param(id = 3) int version,
                 @Nullable @SafeParcelable.Param(id = 4) ConnectionTelemetryConfiguration telemetryConfiguration) {
    this.extras = extras;
    this.features = features;
    this.version = version;
    this.telemetryConfiguration = telemetryConfiguration;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    // The false flags omit null values, so a missing bundle, feature array or telemetry object
    // writes no field at all. The caller's parcel flags pass through to the nested Features and
    // the telemetry object.
    SafeParcelWriter.writeBundle(parcel, 1, extras, false);
    SafeParcelWriter.writeTypedArray(parcel, 2, features, i, false);
    SafeParcelWriter.writeInt(parcel, 3, version);
    SafeParcelWriter.writeParcelable(parcel, 4, telemetryConfiguration, i, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
