package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.connection.Internal;

@qf.c_2.a_2(creator = "ImageHintsCreator")
@qf.c_2.g_2(1)
public class ImageHints extends qf.a_2 {

    /**
     * Android rebuilds instances from a Parcel through this CREATOR.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<ImageHints> CREATOR = new ImageHintsCreator();
    @qf.c_2.c_3(getter = "getType", id = 2)
    private final int type;
    @qf.c_2.c_3(getter = "getWidthInPixels", id = 3)
    private final int widthInPixels;
    @qf.c_2.c_3(getter = "getHeightInPixels", id = 4)
    private final int heightInPixels;

    @Internal
    @qf.c_2.b_2
    public ImageHints(@qf.c_2.e_2(id = 2) int type, @qf.c_2.e_2(id = 3) int widthInPixels, @qf.c_2.e_2(id = 4) int heightInPixels) {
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
        // Field ids 2, 3 and 4 written here must match the ids in the field and constructor
        // annotations. Otherwise reading the parcel back puts values in the wrong fields.
        int header = qf.b_2.a(out);
        qf.b_2.F(out, 2, getType());
        qf.b_2.F(out, 3, getWidthInPixels());
        qf.b_2.F(out, 4, getHeightInPixels());
        qf.b_2.b(out, header);
    }
}
