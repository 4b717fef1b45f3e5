/*
 * Immutable Parcelable holding three ints, a type plus a width and a height in pixels, written in
 * the safe-parcel format. Each field's @Field id must equal the id used for it in writeToParcel
 * and the id the creator reads, and id 1 stays reserved. Values are stored as given with no range
 * checks, so zero or negative sizes pass through unchanged.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.connection.Internal;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ImageHintsCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public class ImageHints extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Creator used to rebuild an ImageHints from a Parcel; Parcelable requires a public static
     * field with this name.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<ImageHints> CREATOR = new ImageHintsCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getType", id = 2)
    private final int type;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getWidthInPixels", id = 3)
    private final int widthInPixels;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getHeightInPixels", id = 4)
    private final int heightInPixels;

    @Internal
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public ImageHints(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int type, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) int widthInPixels, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) int heightInPixels) {
        this.type = type;
        this.widthInPixels = widthInPixels;
        this.heightInPixels = heightInPixels;
    }

    public int getHeightInPixels() {
        return heightInPixels;
    }

    public int getType() {
        return type;
    }

    public int getWidthInPixels() {
        return widthInPixels;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        // The position returned when the header is opened must be passed back when it is closed,
        // after all fields are written.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Ids 2, 3 and 4 here match the @Field ids above, and each value is read through the
        // getter named in that annotation.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.F(out, 2, getType());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.F(out, 3, getWidthInPixels());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.F(out, 4, getHeightInPixels());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
    }
}
