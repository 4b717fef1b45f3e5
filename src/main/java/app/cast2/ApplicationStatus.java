package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import api.annotations.p0_2;

/**
 * Parcelable holder for an application status text.
 */
@qf.c_2.a_2(creator = "ApplicationStatusCreator")
@qf.c_2.g_2(1)
public final class ApplicationStatus extends qf.a_2 {

    /**
     * Android looks up this public static CREATOR field by name when reading the object back from
     * a Parcel.
     */
    public static final Parcelable.Creator<ApplicationStatus> CREATOR = new ApplicationStatusCreator();

    /**
     * Field id 2 must be the same in this annotation, the constructor parameter and writeToParcel.
     */
    @p0_2
    @qf.c_2.c_3(getter = "getApplicationStatusText", id = 2)
    private final String applicationStatusText;

    /** Creates an ApplicationStatus without status text. */
    public ApplicationStatus() {
        this.applicationStatusText = null;
    }

    @qf.c_2.b_2
    ApplicationStatus(@p0_2 @qf.c_2.e_2(id = 2) String applicationStatusText) {
        this.applicationStatusText = applicationStatusText;
    }

    /** Returns whether two application status strings are the same or not. */
    @Override
    public final boolean equals(@p0_2 Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ApplicationStatus)) {
            return false;
        }
        ApplicationStatus other = (ApplicationStatus) obj;
        // Equality uses only the status text; hashCode also hashes only the text, so keep the two
        // in step.
        return CastUtils.equal(this.applicationStatusText, other.applicationStatusText);
    }

    @Override
    public final int hashCode() {
        return of.x_2.c(this.applicationStatusText);
    }

    /** Returns the status text of this application. */
    @p0_2
    public final String getApplicationStatusText() {
        return applicationStatusText;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header value is passed back to the closing call; every field must be written between
        // the two.
        int header = qf.b_2.a(out);
        qf.b_2.Y(out, 2, getApplicationStatusText(), false);
        qf.b_2.b(out, header);
    }
}
