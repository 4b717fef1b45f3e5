/*
 * Carries a single creation timestamp in milliseconds as a Metadata.Entry that can travel in a
 * Parcel. CREATOR rebuilds an entry by reading back the one long that writeToParcel writes.
 * Equality and hashing both compare only that value.
 */
package app.model.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.common.primitives.Longs;

import com.google.android.exoplayer2.metadata.Metadata;

public final class CreationTime implements Metadata.Entry {
    public static final Parcelable.Creator<CreationTime> CREATOR =
            new Parcelable.Creator<CreationTime>() {

                @Override
                public CreationTime createFromParcel(Parcel in) {
                    return new CreationTime(in);
                }

                @Override
                public CreationTime[] newArray(int size) {
                    return new CreationTime[size];
                }
            };

    /** Creation time in milliseconds */
    public final long creationTimeMillis;

    public CreationTime(long creationTimeMillis) {
        this.creationTimeMillis = creationTimeMillis;
    }

    /**
     * Reads the same single long that writeToParcel writes; adding a field means changing both
     * methods in the same order.
     */
    private CreationTime(Parcel in) {
        creationTimeMillis = in.readLong();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreationTime)) {
            return false;
        }

        CreationTime other = (CreationTime) o;
        return creationTimeMillis == other.creationTimeMillis;
    }

    @Override
    public int hashCode() {
        return Longs.hashCode(creationTimeMillis);
    }

    @Override
    public String toString() {
        // -2082844800000 ms is 1904-01-01, which marks an unset time
        return "Creation time: " + (creationTimeMillis == -2082844800000L ? "unset" : creationTimeMillis);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the entry holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(creationTimeMillis);
    }
}
