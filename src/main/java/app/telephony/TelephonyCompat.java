/*
 * Wraps two TelephonyManager reads across Android versions: the device IMEI and the current
 * subscription id. When the running SDK is new enough, each public method calls a public API
 * through a small per-level holder class. Otherwise it falls back to an older method, or to a
 * hidden one reached by reflection and cached in a static field.
 */
package app.telephony;

import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.RequiresPermission;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

public class TelephonyCompat {

    private static Method getSubIdMethod;
    private static Method getDeviceIdMethod;

    private TelephonyCompat() {
    }

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    @android.annotation.SuppressLint("MissingPermission")
    @Nullable
    public static String getImei(@NonNull TelephonyManager telephonyManager) {
        // API 26 and later use getImei; older releases use the deprecated getDeviceId, which also
        // requires READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= 26) {
            return ImeiApi26.getImei(telephonyManager);
        }
        return telephonyManager.getDeviceId();
    }

    @android.annotation.SuppressLint("SoonBlockedPrivateApi")
    public static int getSubId(@NonNull TelephonyManager telephonyManager) {
        // API 30 and later return getSubscriptionId directly, with no filtering of the result.
        if (Build.VERSION.SDK_INT >= 30) {
            return SubscriptionIdApi30.getSubscriptionId(telephonyManager);
        }

        Integer subId = 0;
        try {
            if (getSubIdMethod == null) {
                // The hidden no-argument getSubId is resolved once, made accessible, and then
                // invoked on the given manager.
                getSubIdMethod = TelephonyManager.class.getDeclaredMethod("getSubId");
                getSubIdMethod.setAccessible(true);
            }
            subId = (Integer) getSubIdMethod.invoke(telephonyManager);
            // Only a non-null value other than INVALID_SUBSCRIPTION_ID (-1) is returned; a null, a
            // -1, a missing method or a failed call all end at Integer.MAX_VALUE.
            if (subId != null && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID)
                return subId;
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException ignored) {
        }
        return Integer.MAX_VALUE;
    }

    @RequiresApi(23)
    private static class DeviceIdApi23 {
        @android.annotation.SuppressLint("MissingPermission")
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        @Nullable
        @DoNotInline
        static String getDeviceId(TelephonyManager telephonyManager, int phoneType) {
            return telephonyManager.getDeviceId(phoneType);
        }
    }

    @RequiresApi(26)
    private static class ImeiApi26 {
        @android.annotation.SuppressLint("MissingPermission")
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        @Nullable
        @DoNotInline
        static String getImei(TelephonyManager telephonyManager) {
            return telephonyManager.getImei();
        }
    }

    @RequiresApi(30)
    private static class SubscriptionIdApi30 {
        @DoNotInline
        static int getSubscriptionId(TelephonyManager telephonyManager) {
            return telephonyManager.getSubscriptionId();
        }
    }
}
