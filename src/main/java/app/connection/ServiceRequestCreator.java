/*
 * Encodes and decodes ServiceRequest in safe-parcel form. writeServiceRequest opens an object
 * header, writes fields 1 to 15 except 9 and then closes the header. createFromParcel walks the
 * field headers back into locals and passes them to the ServiceRequest constructor, which applies
 * the version-dependent account handling. The reader starts from the same defaults the constructor
 * uses, so an absent array or Bundle field decodes to the same empty value as one written empty.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceRequestCreator implements Parcelable.Creator {

    static void writeServiceRequest(ServiceRequest serviceRequest, Parcel dest, int flags) {
        // beginObjectHeader reserves room for the size and returns its position;
        // finishObjectHeader below fills in the size, so every field write must sit between the
        // two.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, serviceRequest.versionCode);
        SafeParcelWriter.writeInt(dest, 2, serviceRequest.serviceId);
        SafeParcelWriter.writeInt(dest, 3, serviceRequest.apiVersion);
        // The false arguments mean a null value is left out entirely rather than written as a null
        // marker; the reader then keeps its default for that id.
        SafeParcelWriter.writeString(dest, 4, serviceRequest.packageName, false);
        SafeParcelWriter.writeIBinder(dest, 5, serviceRequest.callbackBinder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, serviceRequest.scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, serviceRequest.extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, serviceRequest.account, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 10, serviceRequest.features, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, serviceRequest.featuresRequested, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, serviceRequest.useBlockingBinding);
        SafeParcelWriter.writeInt(dest, 13, serviceRequest.connectionType);
        SafeParcelWriter.writeBoolean(dest, 14, serviceRequest.requestingTelemetryConfiguration);
        // attributionTag is private in ServiceRequest, so it is read through its getter.
        SafeParcelWriter.writeString(dest, 15, serviceRequest.getAttributionTag(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parc) {
        int end = SafeParcelReader.validateObjectHeader(parc);
        // Defaults match the constructor's null replacements: shared empty arrays and a fresh
        // Bundle.
        Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
        Bundle bundle = new Bundle();
        Feature[] features = ServiceRequest.EMPTY_FEATURES;
        // Both feature locals start as the same EMPTY_FEATURES array; a parcel that sets only one
        // of ids 10 and 11 leaves the other pointing at it.
        Feature[] featuresRequested = features;
        String packageName = null;
        IBinder binder = null;
        Account account = null;
        String attributionTag = null;
        // With no id 1 in the parcel versionCode stays 0, which the constructor treats as a
        // version below 2 and so derives the account from the binder.
        int versionCode = 0;
        int serviceId = 0;
        int apiVersion = 0;
        boolean useBlockingBinding = false;
        int connectionType = 0;
        boolean requestingTelemetryConfiguration = false;

        while (parc.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parc);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parc, pos);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parc, pos);
                    break;
                case 3:
                    apiVersion = SafeParcelReader.readInt(parc, pos);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parc, pos);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parc, pos);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parc, pos, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parc, pos);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parc, pos, Account.CREATOR);
                    break;
                case 10:
                    features = SafeParcelReader.createTypedArray(parc, pos, Feature.CREATOR);
                    break;
                case 11:
                    featuresRequested = SafeParcelReader.createTypedArray(parc, pos, Feature.CREATOR);
                    break;
                case 12:
                    useBlockingBinding = SafeParcelReader.readBoolean(parc, pos);
                    break;
                case 13:
                    connectionType = SafeParcelReader.readInt(parc, pos);
                    break;
                case 14:
                    requestingTelemetryConfiguration = SafeParcelReader.readBoolean(parc, pos);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.createString(parc, pos);
                    break;
                default:
                    // Ids not listed, including the reserved 9, are skipped by their encoded
                    // length.
                    SafeParcelReader.skipUnknownField(parc, pos);
                    break;
            }
        }
        // Throws unless the reads ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parc, end);
        return new ServiceRequest(versionCode, serviceId, apiVersion, packageName, binder, scopes, bundle, account, features,
                featuresRequested, useBlockingBinding, connectionType, requestingTelemetryConfiguration, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
