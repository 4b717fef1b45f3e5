package app.telephony;

import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import api.annotations.a1_2;
import api.annotations.p0_2;
import api.annotations.u_2;
import api.annotations.w0_2;

/**
 * Wrappers over TelephonyManager calls. Methods that are not public below API 30 are reached by
 * reflection and cached in static fields.
 */
public class TelephonyCompat {

    private static Method getSubIdMethod;
    private static Method getDeviceIdMethod;

    private TelephonyCompat() {
    }

    @a1_2("android.permission.READ_PHONE_STATE")
    @d.a_2("MissingPermission")
    @p0_2
    public static String getImei(@NonNull TelephonyManager telephonyManager) {
        return ImeiApi26.getImei(telephonyManager);
    }

    @d.a_2("SoonBlockedPrivateApi")
    public static int getSubId(@NonNull TelephonyManager telephonyManager) {
        // From API 30 the platform value is returned unchanged, without the Integer.MAX_VALUE
        // mapping used below.
        if (Build.VERSION.SDK_INT >= 30) {
            return SubscriptionIdApi30.getSubscriptionId(telephonyManager);
        }

        Integer subId = 0;
        try {
            if (getSubIdMethod == null) {
                // Only the first call pays for the lookup. setAccessible allows the call even
                // though the method is not public.
                getSubIdMethod = TelephonyManager.class.getDeclaredMethod("getSubId");
                getSubIdMethod.setAccessible(true);
            }
            subId = (Integer) getSubIdMethod.invoke(telephonyManager);
            // A null result or INVALID_SUBSCRIPTION_ID is treated as failure, the same as a
            // reflection exception.
            if (subId != null && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID)
                return subId;
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException ignored) {
        }
        // The failure value is Integer.MAX_VALUE, not -1 as in SubscriptionCompat.getSlotIndex.
        // Callers must test for MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    @w0_2(23)
    private static class DeviceIdApi23 {
        @d.a_2("MissingPermission")
        @a1_2("android.permission.READ_PHONE_STATE")
        @p0_2
        @u_2
        static String getDeviceId(TelephonyManager telephonyManager, int phoneType) {
            return telephonyManager.getDeviceId(phoneType);
        }
    }

    @w0_2(26)
    private static class ImeiApi26 {
        @d.a_2("MissingPermission")
        @a1_2("android.permission.READ_PHONE_STATE")
        @p0_2
        @u_2
        static String getImei(TelephonyManager telephonyManager) {
            return telephonyManager.getImei();
        }
    }

    @w0_2(30)
    private static class SubscriptionIdApi30 {
        @u_2
        static int getSubscriptionId(TelephonyManager telephonyManager) {
            return telephonyManager.getSubscriptionId();
        }
    }
}
