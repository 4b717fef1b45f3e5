package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.SafeParcelAnnotations;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.Feature;

@SafeParcelAnnotations.Class(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ExtrasResponseCreator();

  @SafeParcelAnnotations.Field(id = 1)
  Bundle extras;

  @SafeParcelAnnotations.Field(id = 2)
  Feature[] features;

  /**
   * Version falls back to 0 when id 3 is absent.
   */
  @SafeParcelAnnotations.Field(id = 3, defaultValue = "0")
  int version;

  @Nullable
  @SafeParcelAnnotations.Field(id = 4)
  ConnectionTelemetryConfiguration telemetryConfiguration;

  /**
   * Leaves every field null and version 0. The fields are package-private and mutable, so code in
   * this package can set them afterwards.
   */
  public ConnectionInfo() {}

  @SafeParcelAnnotations.Constructor
  ConnectionInfo(@SafeParcelAnnotations.Param(id = 1) Bundle extras,
                 @SafeParcelAnnotations.Param(id = 2) Feature[] features,
                 @SafeParcelAnnotations.Param(id = 3) int version,
                 @Nullable @SafeParcelAnnotations.Param(id = 4) ConnectionTelemetryConfiguration telemetryConfiguration) {
    this.extras = extras;
    this.features = features;
    this.version = version;
    this.telemetryConfiguration = telemetryConfiguration;
  }

  /**
   * Written in id order 1 to 4; telemetryConfiguration may be null.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBundle(parcel, 1, extras, false);
    SafeParcelWriter.writeTypedArray(parcel, 2, features, i, false);
    SafeParcelWriter.writeInt(parcel, 3, version);
    SafeParcelWriter.writeParcelable(parcel, 4, telemetryConfiguration, i, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
