/*
 * Maps a subscription id to a SIM slot index. It uses the public static API on API 29 and later
 * and reflection on older releases; a lookup that fails with one of the caught reflection
 * exceptions, or that yields null, returns -1.
 */
package app.telephony;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class SubscriptionCompat {

    private static Method getSlotIndexMethod;

    private SubscriptionCompat() {
    }

    public static int getSlotIndex(int simId) {
        // An input of -1 is returned as is, without any lookup.
        if (simId == -1) {
            return -1;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            return SubscriptionApi29.getSlotIndex(simId);
        }

        try {
            // The Method is looked up once and cached in a static field; from API 26 it is named
            // getSlotIndex, and before that getSlotId.
            if (getSlotIndexMethod == null) {
                getSlotIndexMethod = SubscriptionManager.class.getDeclaredMethod(
                        Build.VERSION.SDK_INT >= 26 ? "getSlotIndex" : "getSlotId", int.class);
                getSlotIndexMethod.setAccessible(true);
            }
            // A null receiver works here because the target method is static.
            Integer slot = (Integer) getSlotIndexMethod.invoke(null, simId);
            if (slot != null)
                return slot;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        return -1;
    }

    @RequiresApi(29)
    private static class SubscriptionApi29 {
        @DoNotInline
        static int getSlotIndex(int simId) {
            return SubscriptionManager.getSlotIndex(simId);
        }
    }
}
