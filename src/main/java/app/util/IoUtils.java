/*
 * Provides stream helpers: quiet closing, copying one stream into another, reading a stream into a
 * byte array, and a gzip header check. readBytes and readBytesClosing go through copyStream with a
 * 1024-byte buffer. copyStream uses closeQuietly when asked to close both ends. readFully uses its
 * own 4096-byte loop and never closes its input.
 */
package app.util;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import org.checkerframework.checker.nullness.qual.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

@Deprecated
@ShowFirstParty
@KeepForSdk
public final class IoUtils {
    private IoUtils() {
    }

    @KeepForSdk
    public static void closeQuietly(@Nullable ParcelFileDescriptor pfd) {
        // Only IOException from close is swallowed; runtime exceptions still propagate.
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
            }
        }
    }

    @KeepForSdk
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    @ResultIgnorabilityUnspecified
    @Deprecated
    @KeepForSdk
    public static long copyStream(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        // Leaves both streams open.
        return copyStream(in, out, false, 1024);
    }

    @ResultIgnorabilityUnspecified
    @Deprecated
    @KeepForSdk
    public static long copyStream(@NonNull InputStream in, @NonNull OutputStream out, boolean closing, int buffer_size) throws IOException {
        long total = 0;
        byte[] buffer = new byte[buffer_size];
        try {
            while (true) {
                // Loops until read signals end of stream with -1; each positive count is written
                // in full before the next read.
                int count = in.read(buffer, 0, buffer_size);
                if (count == -1) {
                    break;
                } else {
                    total += (long) count;
                    out.write(buffer, 0, count);
                }
            }
            return total;
        } finally {
            if (closing) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }

    @KeepForSdk
    public static boolean isGzipData(@NonNull byte[] gzipData) {
        // Arrays of zero or one byte can't hold the two-byte header and return false; data
        // starting 0x1f 0x8b matches.
        if (gzipData.length <= 1) {
            return false;
        }
        // The gzip magic number is stored little-endian in the first two bytes.
        return ((gzipData[0] & 0xff) | ((gzipData[1] & 0xff) << 8)) == GZIPInputStream.GZIP_MAGIC;
    }

    @KeepForSdk
    @Deprecated
    @NonNull
    public static byte[] readBytes(@NonNull InputStream in) throws IOException {
        // Closes the stream once it is drained or the copy fails.
        return readBytesClosing(in, true);
    }

    @Deprecated
    @NonNull
    @KeepForSdk
    public static byte[] readBytesClosing(@NonNull InputStream in, boolean closing) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out, closing, 1024);
        return out.toByteArray();
    }

    @NonNull
    @KeepForSdk
    @Deprecated
    public static byte[] readFully(@NonNull InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null stream throws NullPointerException before any read.
        Preconditions.checkNotNull(in);
        Preconditions.checkNotNull(out);
        byte[] buffer = new byte[4096];
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return out.toByteArray();
            }
            out.write(buffer, 0, read);
        }
    }
}
