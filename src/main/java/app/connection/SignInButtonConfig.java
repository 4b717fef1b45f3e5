/*
 * Holds a sign-in button's version code, size, color scheme and an optional, deprecated scope
 * array as a safe-parcel object. writeToParcel emits ids 1 to 4 between an object header and its
 * size, and SignInButtonConfigCreator reads the same ids back into the constructor. The
 * constructor keeps every argument as given, with no range checks on size or scheme.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.VersionField;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Class(creator = "SignInButtonConfigCreator")
public final class SignInButtonConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new SignInButtonConfigCreator();
    @VersionField(id = 1)
    final int versionCode;
    @Field(getter = "getButtonSize", id = 2)
    private final int buttonSize;
    @Field(getter = "getColorScheme", id = 3)
    private final int colorScheme;
    @Deprecated
    @Field(getter = "getScopes", id = 4)
    @Nullable
    private final Scope[] scopes;

    @Constructor
    SignInButtonConfig(@Param(id = 1) int versionCode, @Param(id = 2) int buttonSize, @Param(id = 3) int colorScheme, @Param(id = 4) @Nullable Scope[] scopes) {
        this.versionCode = versionCode;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int versionCode = this.versionCode;
        // Fields must be written after beginObjectHeader and before finishObjectHeader, which
        // records the object's length at start.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.buttonSize);
        SafeParcelWriter.writeInt(parcel, 3, this.colorScheme);
        // A null scopes array is omitted rather than written, and the reader then leaves scopes
        // null, so null survives a round trip.
        SafeParcelWriter.writeTypedArray(parcel, 4, this.scopes, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
