package app.glide.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import androidx.annotation.Nullable;

/**
 * A key that differs whenever the date modified, the orientation or the MIME type differs.
 */
public class MediaStoreSignature implements Key {
    @NonNull private final String mimeType;
    private final long dateModified;
    private final int orientation;

    /**
     * @param mimeType The MIME type, or null for none
     * @param dateModified The modification time
     * @param orientation The orientation of the image
     */
    public MediaStoreSignature(@Nullable String mimeType, long dateModified, int orientation) {
        // A null MIME type is treated as an empty one.
        this.mimeType = (mimeType != null) ? mimeType : "";
        this.dateModified = dateModified;
        this.orientation = orientation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // 8 bytes for the long plus 4 for the int gives a 12-byte buffer.
        messageDigest.update(ByteBuffer.allocate(Long.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE)
                .putLong(dateModified)
                .putInt(orientation)
                .array());
        // The MIME type goes last, after the fixed 12 bytes. An empty string adds no bytes.
        messageDigest.update(mimeType.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so an instance of a subclass never equals this class.
        if (o == null || getClass() != o.getClass()) return false;

        MediaStoreSignature that = (MediaStoreSignature) o;

        if (dateModified != that.dateModified) return false;
        if (orientation != that.orientation) return false;
        return mimeType.equals(that.mimeType);
    }

    @Override
    public int hashCode() {
        int result = mimeType.hashCode();
        // Folds the long into an int by XOR of its halves. For example, 0x1_00000002 gives 1 ^ 2 =
        // 3.
        result = 31 * result + (int) (dateModified ^ (dateModified >>> 32));
        result = 31 * result + orientation;
        return result;
    }
}
