/*
 * Parcelable value holding one optional status string, kept as safe-parcel field 2 with id 1
 * reserved. equals and hashCode both look only at that string. CREATOR is the
 * ApplicationStatusCreator named in the class annotation, and writeToParcel writes the same field
 * 2 that the annotated constructor takes back in.
 */
package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable holder for an application status text.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ApplicationStatusCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class ApplicationStatus extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Must stay a public static field named CREATOR, because Android looks it up by that name when
     * reading a Parcelable from a Parcel.
     */
    public static final Parcelable.Creator<ApplicationStatus> CREATOR = new ApplicationStatusCreator();

    @Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getApplicationStatusText", id = 2)
    private final String applicationStatusText;

    /** Creates an ApplicationStatus without status text. */
    public ApplicationStatus() {
        // Text stays null here, so getApplicationStatusText returns null and writeToParcel passes
        // null for field 2.
        this.applicationStatusText = null;
    }

    /**
     * Parameter id 2 ties this argument to the field 2 written in writeToParcel; the two ids must
     * change together.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    ApplicationStatus(@Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String applicationStatusText) {
        this.applicationStatusText = applicationStatusText;
    }

    /** Returns whether two application status strings are the same or not. */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ApplicationStatus)) {
            return false;
        }
        ApplicationStatus other = (ApplicationStatus) obj;
        // Only the status text is compared; the class is final, so the instanceof check above
        // cannot accept a subclass that carries more state.
        return CastUtils.equal(this.applicationStatusText, other.applicationStatusText);
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hash
        // codes.
        return com.google.android.gms.common.internal.Objects.hashCode(this.applicationStatusText);
    }

    /** Returns the status text of this application. */
    @Nullable
    public final String getApplicationStatusText() {
        return applicationStatusText;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header position returned here must be handed to finishObjectHeader after every field
        // has been written.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.Y(out, 2, getApplicationStatusText(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
    }
}
