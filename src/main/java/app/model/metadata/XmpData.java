/*
 * Wraps raw XMP bytes as a Metadata.Entry that can be sent through a Parcel. Equality and hashing
 * are based on the byte contents rather than on the identity of the array.
 */
package app.model.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.metadata.Metadata;

@Deprecated
public final class XmpData implements Metadata.Entry {
    public static final Parcelable.Creator<XmpData> CREATOR =
            new Parcelable.Creator<XmpData>() {

                @Override
                public XmpData createFromParcel(Parcel in) {
                    return new XmpData(in);
                }

                @Override
                public XmpData[] newArray(int size) {
                    return new XmpData[size];
                }
            };

    public final byte[] xmpBytes;

    public XmpData(byte[] xmpBytes) {
        // Keeps the caller's array itself rather than a copy, so changing that array afterwards
        // changes equals, hashCode and toString.
        this.xmpBytes = xmpBytes;
    }

    private XmpData(Parcel in) {
        // createByteArray reads what writeByteArray wrote; its result is cast to non-null, so
        // entries are expected to be written with a real array.
        xmpBytes = Util.castNonNull(in.createByteArray());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        XmpData other = (XmpData) obj;
        return Arrays.equals(xmpBytes, other.xmpBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(xmpBytes);
    }

    @Override
    public String toString() {
        return "XMP: " + Util.fromUtf8Bytes(xmpBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(xmpBytes);
    }
}
