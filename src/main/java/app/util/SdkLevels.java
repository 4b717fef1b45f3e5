/*
 * Answers whether the device runs at least a given Android API level. Levels 29 to 33 compare
 * against Build.VERSION.SDK_INT, while the methods for 28 and below return true without reading
 * it. The two codename checks chain, each requiring the previous level before asking BuildCompat.
 * The ChecksSdkIntAtLeast annotations tell lint which level each true result guarantees.
 */
package app.util;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import androidx.core.os.BuildCompat;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class SdkLevels {
    private SdkLevels() {
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 33)
    public static boolean isAtLeastApi33() {
        // Compares against the runtime platform level, e.g. true on a device reporting 34.
        return Build.VERSION.SDK_INT >= 33;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 33, codename = "UpsideDownCake")
    public static boolean isAtLeastUpsideDownCake() {
        // Short-circuits to false below API 33 before consulting BuildCompat.isAtLeastU.
        if (!isAtLeastApi33()) {
            return false;
        }
        return BuildCompat.isAtLeastU();
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 34, codename = "VanillaIceCream")
    public static boolean isAtLeastVanillaIceCream() {
        // Requires the UpsideDownCake check to pass first, so a false there makes this false
        // without calling BuildCompat.isAtLeastV.
        if (!isAtLeastUpsideDownCake()) {
            return false;
        }
        return BuildCompat.isAtLeastV();
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 31)
    public static boolean isAtLeastApi31() {
        // Same comparison as the API 33 check, with 31 as the threshold, so a device at 30 gets
        // false.
        return Build.VERSION.SDK_INT >= 31;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 30)
    public static boolean isAtLeastApi30() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 29)
    public static boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= 29;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 32)
    public static boolean isAtLeastApi32() {
        return Build.VERSION.SDK_INT >= 32;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 28)
    public static boolean isAtLeastApi28() {
        // Returns true unconditionally; the result never depends on the device.
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 26)
    public static boolean isAtLeastApi26() {
        // Constant true as well; no runtime level is read.
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 24)
    public static boolean isAtLeastApi24() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 23)
    public static boolean isAtLeastApi23() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 22)
    public static boolean isAtLeastApi22() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 21)
    public static boolean isAtLeastApi21() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 20)
    public static boolean isAtLeastApi20() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 19)
    public static boolean isAtLeastApi19() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 18)
    public static boolean isAtLeastApi18() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 17)
    public static boolean isAtLeastApi17() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 16)
    public static boolean isAtLeastApi16() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 15)
    public static boolean isAtLeastApi15() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 14)
    public static boolean isAtLeastApi14() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 12)
    public static boolean isAtLeastApi12() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 11)
    public static boolean isAtLeastApi11() {
        // Like each check from API 28 down, this returns true whatever the device level.
        return true;
    }
}
