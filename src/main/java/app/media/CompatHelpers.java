/*
 * Wraps three platform calls that need newer API levels, each in a nested class marked with that
 * level: foreground-service PendingIntents (26), safe HandlerThread shutdown (18) and fixed-volume
 * checks (21). Each call sits in its own @DoNotInline static method so tools do not inline it into
 * callers, keeping the newer API reference inside a class that is loaded only when the method
 * runs. Callers must check the device SDK level first, as @RequiresApi demands.
 */
package app.media;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.HandlerThread;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CompatHelpers {

    private CompatHelpers() {
    }

    public static final class PendingIntentCompat {

        private PendingIntentCompat() {
        }

        @RequiresApi(26)
        public static final class PendingIntentApi26 {

            private PendingIntentApi26() {
            }

            @DoNotInline
            public static @Nullable PendingIntent getForegroundService(@NonNull Context context, int requestCode,
                                                                       @NonNull Intent intent, int flags) {
                // Arguments pass through unchanged; the result may be null, as the annotation
                // allows.
                return PendingIntent.getForegroundService(context, requestCode, intent, flags);
            }
        }
    }

    public static final class HandlerThreadCompat {

        private HandlerThreadCompat() {
        }

        @RequiresApi(18)
        public static final class HandlerThreadApi18 {

            private HandlerThreadApi18() {
            }

            @DoNotInline
            public static boolean quitSafely(@NonNull HandlerThread handlerThread) {
                return handlerThread.quitSafely();
            }
        }
    }

    public static final class AudioManagerCompat {

        private AudioManagerCompat() {
        }

        @RequiresApi(21)
        public static final class AudioManagerApi21 {

            private AudioManagerApi21() {
            }

            @DoNotInline
            public static boolean isVolumeFixed(@NonNull AudioManager audioManager) {
                return audioManager.isVolumeFixed();
            }
        }
    }
}
