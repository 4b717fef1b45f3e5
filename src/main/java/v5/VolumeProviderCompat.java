/*
 * Keeps volume settings and adapts them to the platform android.media.VolumeProvider. The platform
 * provider is built on first demand from the stored control type, maximum, current volume and
 * optional control id, and it forwards adjust and set requests to the overridable onAdjustVolume2
 * and onSetVolumeTo2. setCurrentVolume is the path the other way: it stores the new value, pushes
 * it into the platform provider, then notifies the single registered Callback.
 */
package v5;

import android.media.VolumeProvider;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

public abstract class VolumeProviderCompat {
    /**
     * Copied from the platform class so values passed to the constructors are the ones
     * VolumeProvider expects.
     */
    public static final int VOLUME_CONTROL_ABSOLUTE = VolumeProvider.VOLUME_CONTROL_ABSOLUTE;
    public static final int VOLUME_CONTROL_FIXED = VolumeProvider.VOLUME_CONTROL_FIXED;
    public static final int VOLUME_CONTROL_RELATIVE = VolumeProvider.VOLUME_CONTROL_RELATIVE;

    private final String controlId;
    private final int volumeControl;
    private final int maxVolume;
    /**
     * Only setCurrentVolume changes this after construction, and it also updates the platform
     * provider.
     */
    private int currentVolume;
    private VolumeProvider volumeProvider;
    private Callback callback;

    public VolumeProviderCompat(int volumeControl, int maxVolume, int currentVolume) {
        // Delegates with a null control id.
        this(volumeControl, maxVolume, currentVolume, null);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public VolumeProviderCompat(int volumeControl, int maxVolume, int currentVolume,
                                @Nullable String controlId) {
        // Values are stored as given with no range checks; the platform provider receives them
        // unchanged when it is built.
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.controlId = controlId;
    }

    public final int getCurrentVolume() {
        return currentVolume;
    }

    public final int getMaxVolume() {
        return maxVolume;
    }

    public final int getVolumeControl() {
        return volumeControl;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Nullable
    public final String getControlId() {
        return controlId;
    }

    // Lazily creates the platform provider; API 30+ also receives the control id.
    public Object getVolumeProvider() {
        // Once built, the same instance is returned on every later call; a volume set before the
        // first call becomes its starting value.
        if (volumeProvider == null) {
            if (Build.VERSION.SDK_INT >= 30) {
                volumeProvider =
                        new VolumeProvider(volumeControl, maxVolume, currentVolume, controlId) {
                            @Override
                            public void onAdjustVolume(int direction) {
                                // Forwarding through the outer instance lets subclass overrides of
                                // onAdjustVolume2 handle platform requests.
                                VolumeProviderCompat.this.onAdjustVolume2(direction);
                            }

                            @Override
                            public void onSetVolumeTo(int volume) {
                                VolumeProviderCompat.this.onSetVolumeTo2(volume);
                            }
                        };
            } else {
                volumeProvider = new VolumeProvider(volumeControl, maxVolume, currentVolume) {
                    @Override
                    public void onAdjustVolume(int direction) {
                        VolumeProviderCompat.this.onAdjustVolume2(direction);
                    }

                    @Override
                    public void onSetVolumeTo(int volume) {
                        VolumeProviderCompat.this.onSetVolumeTo2(volume);
                    }
                };
            }
        }
        return volumeProvider;
    }

    /**
     * Does nothing by default; override to act when the platform asks for an absolute volume.
     */
    public void onSetVolumeTo2(int volume) {
    }

    /**
     * Does nothing by default; override to act on relative adjust requests, where the direction
     * value comes from the platform.
     */
    public void onAdjustVolume2(int direction) {
    }

    public void setCallback(Callback callback) {
        // Only one callback is kept; setting another replaces it, and null stops notifications.
        this.callback = callback;
    }

    public final void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
        // For example setCurrentVolume(5) stores 5, creates the platform provider if needed, sets
        // its current volume to 5, and only then calls onVolumeChanged, so listeners read the
        // updated value.
        VolumeProviderApi21.setVolume((VolumeProvider) getVolumeProvider(), currentVolume);
        if (callback != null) {
            callback.onVolumeChanged(this);
        }
    }

    public abstract static class Callback {
        public abstract void onVolumeChanged(VolumeProviderCompat volumeProvider);
    }

    @RequiresApi(21)
    private static class VolumeProviderApi21 {
        /**
         * DoNotInline keeps this platform call inside its own small method rather than letting it
         * be inlined into callers.
         */
        @DoNotInline
        static void setVolume(VolumeProvider volumeProvider, int volume) {
            volumeProvider.setCurrentVolume(volume);
        }
    }

    /**
     * Source retention: the annotation is dropped at compile time and has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface LibraryGroupRestriction {
    }
}
