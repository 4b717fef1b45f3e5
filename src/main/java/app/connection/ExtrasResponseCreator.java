/*
 * Rebuilds a ConnectionInfo from a safe-parcel Parcel by walking field headers up to the object's
 * end offset. Id 1 is a Bundle, 2 a Feature array, 3 an int and 4 a nested
 * ConnectionTelemetryConfiguration read through its own CREATOR. Other ids are skipped, and fields
 * that never appear stay null or 0.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;

public final class ExtrasResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parc) {
        int end = SafeParcelReader.validateObjectHeader(parc);
        Bundle bundle = null;
        ConnectionTelemetryConfiguration conn = null;
        int i = 0;
        Feature[] f = null;
        // Each pass consumes one field header plus that field's body, so the position only moves
        // forward toward end.
        while (parc.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parc);
            int head = SafeParcelReader.getFieldId(pos);
            if (head != 1) {
                if (head != 2) {
                    if (head != 3) {
                        if (head != 4) {
                            SafeParcelReader.skipUnknownField(parc, pos);
                        } else {
                            conn = SafeParcelReader.createParcelable(parc, pos, ConnectionTelemetryConfiguration.CREATOR);
                        }
                    } else {
                        i = SafeParcelReader.readInt(parc, pos);
                    }
                } else {
                    f = SafeParcelReader.createTypedArray(parc, pos, Feature.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parc, pos);
            }
        }
        // Throws if the field reads did not finish exactly at the end offset, for example when a
        // field size is corrupt.
        SafeParcelReader.ensureAtEnd(parc, end);
        return new ConnectionInfo(bundle, f, i, conn);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
