/*
 * Reads the advertising ID from the platform ad services through a suspend call and returns it as
 * an AdIdInfo. forContext returns Api33Impl only when the device runs API level R or newer and
 * reports ad services extension version 4 or higher. Otherwise it returns null, so callers must
 * handle a missing provider. Api33Impl wraps the callback-based AdIdManager.getAdId in a
 * cancellable coroutine and copies the result into an AdIdInfo.
 */
package adid

import android.adservices.adid.AdId
import android.adservices.adid.AdIdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresExtension
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AdIdProvider {

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract suspend fun fetchAdId(): AdIdInfo

    @SuppressLint("ClassVerificationFailure", "NewApi")
    @RequiresExtension(extension = 1000000, version = 4)
    private class Api33Impl(private val adIdManager: AdIdManager) : AdIdProvider() {

        constructor(context: Context) : this(AdIdManager.get(context))

        private fun AdId.toAdInfo(): AdIdInfo = AdIdInfo(adId, isLimitAdTrackingEnabled)

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        private suspend fun fetchRaw(): AdId = suspendCancellableCoroutine { receiver ->
            adIdManager.getAdId(Runnable::run, receiver.asOutcomeReceiver())
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        @DoNotInline
        override suspend fun fetchAdId(): AdIdInfo = fetchRaw().toAdInfo()
    }

    companion object {
        @SuppressLint("NewApi", "ClassVerificationFailure")
        @JvmStatic
        fun forContext(context: Context): AdIdProvider? = when {
            // The SDK_INT check is evaluated first, so SdkExtensions, which exists from R on, is
            // never called on older devices.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                android.os.ext.SdkExtensions.getExtensionVersion(android.os.ext.SdkExtensions.AD_SERVICES) >= 4 -> Api33Impl(context)
            else -> null
        }
    }
}
