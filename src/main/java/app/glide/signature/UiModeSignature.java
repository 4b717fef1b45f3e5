/*
 * Pairs the package's app-version key with the night-mode bits of the current configuration, so
 * cached images split between light and dark mode. obtain reads both parts on each call and
 * returns a new instance, and equality, hash and digest all use both parts.
 */
package app.glide.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A signature combining the app version signature with the night-mode bits of the current UI mode.
 */
public final class UiModeSignature implements Key {
    private final int uiMode;
    private final Key delegate;

    private UiModeSignature(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        Key delegate = AppVersionSignatures.obtain(context);
        // The mask drops the UI mode type bits, so only the night setting (yes, no or undefined)
        // affects the key, not whether the device counts as a car, desk or television.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, delegate);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        delegate.updateDiskCacheKey(messageDigest);
        // Delegate bytes come first, then uiMode as four big-endian bytes, the default order of a
        // new ByteBuffer.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        }

        UiModeSignature that = (UiModeSignature) o;
        return this.uiMode == that.uiMode && this.delegate.equals(that.delegate);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.delegate, this.uiMode);
    }
}
