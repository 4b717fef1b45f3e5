/*
 * Carries an extension's type and Bundle, with a version code, across a parcel. writeToParcel
 * writes the version, type and bundle as fields 1, 2 and 3 inside an object header, and
 * SignInExtensionCreator reads the same ids back into the package-private constructor.
 */
package auth.signin2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelSchema;
import app.parcel.ParcelWriter;
import auth.signin.SignInConfig;
import com.google.android.gms.common.annotation.KeepForSdk;

@ParcelSchema.Class(creator = "GoogleSignInOptionsExtensionCreator")
public class SignInExtension extends AbstractSafeParcelable {
	/**
	 * The creator used to rebuild instances from a parcel, which reads the fields writeToParcel
	 * writes.
	 */
	@NonNull
	public static final Parcelable.Creator<SignInExtension> CREATOR = new SignInExtensionCreator();
	@ParcelSchema.VersionField(id = 1)
	final int versionCode;
	@ParcelSchema.Field
		(
				getter = "getType",
				id = 2
		)
	private int type;
	@ParcelSchema.Field
		(
				getter = "getBundle",
				id = 3
		)
	private Bundle bundle;

	@ParcelSchema.Constructor
	SignInExtension(@ParcelSchema.Param(id = 1) int versionCode, @ParcelSchema.Param(id = 2) int type, @ParcelSchema.Param(id = 3) Bundle bundle) {
                this.versionCode = versionCode;
                this.type = type;
                this.bundle = bundle;
        }

        /**
         * Always stamps version 1 and copies the type and bundle from the given config.
         */
        public SignInExtension(@NonNull SignInConfig signInConfig) {
                this(1, signInConfig.getType(), signInConfig.getBundle());
        }
	@KeepForSdk
	public int getType() {
                return type;
        }

	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int flags) {
                // Keeps the header's start so that finishObjectHeader can close the object after
                // all three fields are written.
                int headerStart = ParcelWriter.beginObjectHeader(parcel);
                ParcelWriter.writeInt(parcel, 1, versionCode);
                ParcelWriter.writeInt(parcel, 2, getType());
                // The ids passed here must match the case labels in SignInExtensionCreator, or the
                // reader sends the field to its default branch.
                ParcelWriter.writeBundle(parcel, 3, this.bundle, false);
                ParcelWriter.finishObjectHeader(parcel, headerStart);
        }
}
