/*
 * Wraps the coroutine-based ad selection manager in a Guava ListenableFuture API, so callers
 * without coroutines can run ad selection and impression reporting. from() obtains the platform
 * manager and returns the private implementation, or null when none is obtained. Each call then
 * starts a coroutine on the default dispatcher and turns its Deferred into the returned future.
 */
package adservices.adselection

import android.Manifest
import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManager
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionOutcome
import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest
import androidx.annotation.RequiresPermission
import androidx.annotation.DoNotInline

/**
 * Both operations carry the custom audience permission annotation, so lint can flag callers that
 * do not declare it.
 */
abstract class AdSelectionManagerFutures {
  @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
  abstract fun selectAdsAsync(adSelectionConfig: AdSelectionConfig): ListenableFuture<AdSelectionOutcome?>

  @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
  abstract fun reportImpressionAsync(reportImpressionRequest: ReportImpressionRequest): ListenableFuture<Unit>

  /**
   * Only from() below creates this class and passes a non-null manager, so the !! calls never throw.
   */
  private class Api33Ext4JavaImpl(
    private val mAdSelectionManager: AdSelectionManager?
  ) : AdSelectionManagerFutures() {

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    @DoNotInline
    override fun selectAdsAsync(adSelectionConfig: AdSelectionConfig): ListenableFuture<AdSelectionOutcome?> {
      // A new scope with no parent job is made per call, so the work is tied to no outside
      // lifecycle.
      val scope = CoroutineScope(Dispatchers.Default)
      return scope.async { mAdSelectionManager!!.selectAds(adSelectionConfig) }.asListenableFuture()
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    @DoNotInline
    override fun reportImpressionAsync(reportImpressionRequest: ReportImpressionRequest): ListenableFuture<Unit> {
      val scope = CoroutineScope(Dispatchers.Default)
      return scope
        .async {
          // reportImpression yields Unit, so the future completes with Unit once reporting
          // finishes.
          mAdSelectionManager!!.reportImpression(reportImpressionRequest)
        }
        .asListenableFuture()
    }
  }

  companion object {
    @JvmStatic
    fun from(context: Context): AdSelectionManagerFutures? {
      val adSelectionManager = AdSelectionManager.obtain(context)

      // Callers must handle null when AdSelectionManager.obtain(context) yields no manager.
      return if (adSelectionManager != null) {
        Api33Ext4JavaImpl(adSelectionManager)
      } else {
        null
      }
    }
  }
}
