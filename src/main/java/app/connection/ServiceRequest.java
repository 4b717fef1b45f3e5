/*
 * Carries a request for a service as a safe-parcel object with field ids 1 to 15, id 9 reserved
 * and never written. The constructor is the single entry point: it replaces null scopes, extras
 * and feature arrays with empty defaults, so those fields are non-null afterwards, and for version
 * codes below 2 it derives the account from the callback binder. writeToParcel hands the object to
 * ServiceRequestCreator.writeServiceRequest, and that class's reader calls this constructor, so
 * the ids here and there must stay in step.
 */
package app.connection;

import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.VersionField;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.VersionField;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
@Class(creator = "GetServiceRequestCreator")
@Reserved({9})
public class ServiceRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();

    @VersionField(id = 1)
    final int versionCode;

    @Field(id = 2)
    final int serviceId;

    @Field(id = 3)
    final int apiVersion;

    @Field(id = 4)
    String packageName;

    @Nullable
    @Field(id = 5)
    IBinder callbackBinder;

    // Never null after construction: a null argument becomes EMPTY_SCOPES.
    @Field(defaultValueUnchecked = "GetServiceRequest.EMPTY_SCOPES", id = 6)
    Scope[] scopes;

    @Field(defaultValueUnchecked = "new android.os.Bundle()", id = 7)
    Bundle extras;

    @Nullable
    @Field(id = 8)
    Account account;

    @Field(defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES", id = 10)
    Feature[] features;

    @Field(defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES", id = 11)
    Feature[] featuresRequested;

    @Field(id = 12)
    final boolean useBlockingBinding;

    @Field(defaultValue = "0", id = 13)
    final int connectionType;

    @Field(getter = "isRequestingTelemetryConfiguration", id = 14)
    boolean requestingTelemetryConfiguration;

    @Nullable
    @Field(getter = "getAttributionTag", id = 15)
    private final String attributionTag;

    // Zero-length array shared by every instance built without scopes; having no elements, sharing
    // it leaves nothing to change.
    static final Scope[] EMPTY_SCOPES;

    static final Feature[] EMPTY_FEATURES;

    @Constructor
    ServiceRequest(@Param(id = 1) int versionCode, @Param(id = 2) int serviceId, @Param(id = 3) int apiVersion,
                   @Param(id = 4) String packageName, @Nullable @Param(id = 5) IBinder callbackBinder,
                   @Param(id = 6) Scope[] scopes, @Param(id = 7) Bundle extras,
                   @Nullable @Param(id = 8) Account account, @Param(id = 10) Feature[] features,
                   @Param(id = 11) Feature[] featuresRequested, @Param(id = 12) boolean useBlockingBinding,
                   @Param(id = 13) int connectionType, @Param(id = 14) boolean requestingTelemetryConfiguration,
                   @Nullable @Param(id = 15) String attributionTag) {
        // Null arguments are normalized before assignment, so getExtras and the writers of fields
        // 6, 7, 10 and 11 always see non-null values and those fields are always written.
        if (scopes == null) {
            scopes = EMPTY_SCOPES;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        if (features == null) {
            features = EMPTY_FEATURES;
        }

        if (featuresRequested == null) {
            featuresRequested = EMPTY_FEATURES;
        }

        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.apiVersion = apiVersion;

        // Both branches store the same text; an equal name is replaced by the string literal
        // instance, while other names, including null, are kept as given.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // Old versions carried the account accessor binder instead of the account
        if (versionCode < 2) {
            // The binder is read as an IAccountAccessor and the account fetched through it,
            // overriding the account argument; with no binder the account is null. callbackBinder
            // itself is not stored on this path, so it stays null and field 5 is omitted on write.
            if (callbackBinder != null) {
                account = AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(callbackBinder));
            } else {
                account = null;
            }

            this.account = account;
        } else {
            // From version 2 the binder and account arrive as separate fields and are kept
            // unchanged.
            this.callbackBinder = callbackBinder;
            this.account = account;
        }

        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.featuresRequested = featuresRequested;
        this.useBlockingBinding = useBlockingBinding;
        this.connectionType = connectionType;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
        this.attributionTag = attributionTag;
    }

    // Returns the stored Bundle itself, so changes made through it show up in later writes.
    @NonNull
    @KeepForSdk
    public Bundle getExtras() {
        return this.extras;
    }

    @Nullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }

    static {
        EMPTY_SCOPES = new Scope[0];
        EMPTY_FEATURES = new Feature[0];
    }

    // Encoding is done by ServiceRequestCreator.writeServiceRequest, next to the reader that
    // decodes the same ids.
    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ServiceRequestCreator.writeServiceRequest(this, dest, flags);
    }
}
