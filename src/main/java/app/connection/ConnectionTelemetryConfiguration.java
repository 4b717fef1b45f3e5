/*
 * Parcelable telemetry settings for a connection: a root configuration, switches for method
 * invocation and method timing telemetry, optional allow and disallow lists of method keys, and a
 * cap on logged invocations. Every field is final and is set once in the constructor.
 * writeToParcel emits them as SafeParcel fields 1 to 6, mostly through the public getters, and
 * CREATOR decodes them. The getter names in the field annotations tie each id to the accessor that
 * supplies its value when writing.
 */
package app.connection;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import androidx.annotation.Keep;

@Keep
@SafeParcelable.Class(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {

  @NonNull
  @Keep
  public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new AuthConfigCreator();

  @SafeParcelable.Field(getter = "getRootTelemetryConfiguration", id = 1)
  private final RootTelemetryConfiguration rootTelemetryConfiguration;

  @SafeParcelable.Field(getter = "getMethodInvocationTelemetryEnabled", id = 2)
  private final boolean methodInvocationTelemetryEnabled;

  @SafeParcelable.Field(getter = "getMethodTimingTelemetryEnabled",id = 3)
  private final boolean methodTimingTelemetryEnabled;

  /**
   * May be null, in which case writeToParcel emits no field 4.
   */
  @Nullable
  @SafeParcelable.Field(getter = "getMethodInvocationMethodKeyAllowlist", id = 4)
  private final int[] methodInvocationMethodKeyAllowlist;

  /**
   * Stored as given; no range is enforced here, so zero or negative values pass through unchanged.
   */
  @SafeParcelable.Field(getter = "getMaxMethodInvocationsLogged", id = 5)
  private final int maxMethodInvocationsLogged;

  @Nullable
  @SafeParcelable.Field(getter = "getMethodInvocationMethodKeyDisallowlist", id = 6)
  private final int[] methodInvocationMethodKeyDisallowlist;

  @SafeParcelable.Constructor
  public ConnectionTelemetryConfiguration(@NonNull @SafeParcelable.Param(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration,
                                          @SafeParcelable.Param(id = 2) boolean methodInvocationTelemetryEnabled,
                                          @SafeParcelable.Param(id = 3) boolean methodTimingTelemetryEnabled,
                                          @Nullable @SafeParcelable.Param(id = 4) int[] methodInvocationMethodKeyAllowlist, @SafeParcelable.Param(id = 5) int maxMethodInvocationsLogged,
                                          @Nullable @SafeParcelable.Param(id = 6) int[] methodInvocationMethodKeyDisallowlist) {
    this.rootTelemetryConfiguration = rootTelemetryConfiguration;
    this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
    this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
    this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
    this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
    this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
  }

  @NonNull
  public final RootTelemetryConfiguration getRootTelemetryConfiguration() {
    return rootTelemetryConfiguration;
  }

  @Keep
  public int getMaxMethodInvocationsLogged() {
    return maxMethodInvocationsLogged;
  }

  @Keep
  @Nullable
  public int[] getMethodInvocationMethodKeyAllowlist() {
    // Returns the stored array itself, so a caller that modifies it changes this object's
    // contents.
    return methodInvocationMethodKeyAllowlist;
  }

  @Keep
  @Nullable
  public int[] getMethodInvocationMethodKeyDisallowlist() {
    // Like the allowlist, the array is shared with the caller, not copied.
    return methodInvocationMethodKeyDisallowlist;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int i) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    // Because of the false flag, a null root configuration produces no field 1 instead of a null
    // marker.
    SafeParcelWriter.writeParcelable(parcel, 1, rootTelemetryConfiguration, i, false);
    SafeParcelWriter.writeBoolean(parcel, 2, isMethodInvocationTelemetryEnabled());
    SafeParcelWriter.writeBoolean(parcel, 3, isMethodTimingTelemetryEnabled());
    // A null allowlist or disallowlist is skipped because of the false flag, so the reader keeps
    // its default for that field.
    SafeParcelWriter.writeIntArray(parcel, 4, getMethodInvocationMethodKeyAllowlist(), false);
    SafeParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsLogged());
    SafeParcelWriter.writeIntArray(parcel, 6, getMethodInvocationMethodKeyDisallowlist(), false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  @Keep
  public boolean isMethodInvocationTelemetryEnabled() {
    return methodInvocationTelemetryEnabled;
  }

  @Keep
  public boolean isMethodTimingTelemetryEnabled() {
    return methodTimingTelemetryEnabled;
  }
}
