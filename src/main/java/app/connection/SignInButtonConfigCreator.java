/*
 * Decodes a SignInButtonConfig from a safe-parcel Parcel by reading field headers up to the
 * object's end: ids 1 to 3 are ints for version code, button size and color scheme, id 4 is a
 * Scope array, and other ids are skipped. Missing ints stay 0 and missing scopes stay null.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInButtonConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parc) {
        int end = SafeParcelReader.validateObjectHeader(parc);
        Scope[] scopes = null;
        int i = 0;
        int buttonSize = 0;
        int colorScheme = 0;

        while (parc.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parc);
            int h = SafeParcelReader.getFieldId(pos);
            // Nested ifs dispatch like a switch on the field id.
            if (h != 1) {
                if (h != 2) {
                    if (h != 3) {
                        if (h != 4) {
                            SafeParcelReader.skipUnknownField(parc, pos);
                        } else {
                            scopes = SafeParcelReader.createTypedArray(parc, pos, Scope.CREATOR);
                        }
                    } else {
                        colorScheme = SafeParcelReader.readInt(parc, pos);
                    }
                } else {
                    buttonSize = SafeParcelReader.readInt(parc, pos);
                }
            } else {
                i = SafeParcelReader.readInt(parc, pos);
            }
        }

        // Throws unless the field reads stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parc, end);
        return new SignInButtonConfig(i, buttonSize, colorScheme, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInButtonConfig[size];
    }
}
