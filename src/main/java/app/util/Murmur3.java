/*
 * Computes a 32-bit seeded hash over length bytes of data starting at offset. The body mixes four
 * bytes at a time, read in little-endian order, then folds in any one to three trailing bytes. It
 * finishes by mixing in the length and applying a shift-and-multiply avalanche.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class Murmur3 {
    private Murmur3() {
    }

    @KeepForSdk
    public static int hash32(@NonNull byte[] data, int offset, int length, int seed) {
        int k;
        // length & -4 rounds down to a multiple of four, e.g. length 11 gives end = offset + 8 and
        // a 3-byte tail.
        int end = offset + (length & -4);
        for (int i = offset; i < end; i += 4) {
            // The top byte needs no mask because shifting by 24 discards its sign-extension bits.
            k = (((data[i] & 0xff) | ((data[i + 1] & 0xff) << 8)) | ((data[i + 2] & 0xff) << 16)) | (data[i + 3] << 24);
            k = k * -862048943;
            k = ((k << 15) | (k >>> 17)) * 461845907;
            seed ^= k;
            seed = (((seed << 13) | (seed >>> 19)) * 5) - 430675100;
        }
        // Mix in the remaining one to three bytes.
        switch (length & 3) {
            case 1:
                k = data[end] & 0xff;
                k = k * -862048943;
                seed ^= ((k << 15) | (k >>> 17)) * 461845907;
                break;
            case 2:
                k = (data[end + 1] & 0xff) << 8;
                k = (k | (data[end] & 0xff)) * -862048943;
                seed ^= ((k << 15) | (k >>> 17)) * 461845907;
                break;
        }
        if ((length & 3) == 3) {
            k = (data[end + 2] & 0xff) << 16;
            k = (k | ((data[end + 1] & 0xff) << 8));
            k = (k | (data[end] & 0xff)) * -862048943;
            seed ^= ((k << 15) | (k >>> 17)) * 461845907;
        }
        // Final avalanche.
        seed ^= length;
        seed = (seed ^ (seed >>> 16)) * -2048144789;
        seed = (seed ^ (seed >>> 13)) * -1028477387;
        return seed ^ (seed >>> 16);
    }
}
