/*
 * Immutable record of five nullable strings and an Availability state, passed around as a
 * ScanSuccess and sent through Android Parcels. writeToParcel and the private Parcel constructor
 * must use the same field order: the five strings, then one int holding the enum ordinal, with -1
 * meaning a null type.
 */
package app.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.barcodescanner.ScanSuccess;

public final class ReleaseInfo implements ScanSuccess {

    /**
     * Android reads this static field to rebuild instances: createFromParcel delegates to the
     * private constructor, and newArray returns an array of the requested size with every slot
     * null.
     */
    public static final Parcelable.Creator<ReleaseInfo> CREATOR = new Parcelable.Creator<ReleaseInfo>() {
        @Override
        public ReleaseInfo createFromParcel(Parcel source) {
            return new ReleaseInfo(source);
        }

        @Override
        public ReleaseInfo[] newArray(int size) {
            return new ReleaseInfo[size];
        }
    };

    @Nullable
    private final String containerId;
    @Nullable
    private final String artistName;
    @Nullable
    private final String date;
    @Nullable
    private final String title;
    @Nullable
    private final String containerUrl;

    /**
     * Not marked nullable, yet it can be null: the public constructor accepts any value, and the
     * Parcel constructor yields null when it reads -1.
     */
    private final Availability type;

    public ReleaseInfo(@Nullable String containerId,
                       @Nullable String artistName,
                       @Nullable String date,
                       @Nullable String title,
                       @Nullable String containerUrl,
                       Availability type) {
        this.containerId = containerId;
        this.artistName = artistName;
        this.date = date;
        this.title = title;
        this.containerUrl = containerUrl;
        this.type = type;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to only one side shifts every
     * later read onto the wrong value.
     */
    private ReleaseInfo(Parcel souce) {
        this.containerId = souce.readString();
        this.artistName = souce.readString();
        this.date = souce.readString();
        this.title = souce.readString();
        this.containerUrl = souce.readString();
        int i = souce.readInt();
        // The int is used as an ordinal index, so 1 becomes RELEASED; reordering or inserting
        // Availability constants changes what earlier parcels decode to, and any value other than
        // -1, 0 or 1 throws ArrayIndexOutOfBoundsException.
        type = i == -1 ? null : Availability.values()[i];
    }

    @Nullable
    public String getArtistName() {
        return artistName;
    }

    @Nullable
    public String getContainerId() {
        return containerId;
    }

    @Nullable
    public String getContainerUrl() {
        return containerUrl;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public Availability getType() {
        return type;
    }

    /**
     * False both for RELEASED and for a null type.
     */
    public boolean isPreorder() {
        return type == Availability.PREORDER;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerId);
        dest.writeString(artistName);
        dest.writeString(date);
        dest.writeString(title);
        dest.writeString(containerUrl);
        // Writes PREORDER as 0 and RELEASED as 1, and null as -1, which the Parcel constructor
        // maps back to null.
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    public enum Availability {
        PREORDER,
        RELEASED
    }
}
