package adservices.adselection

import android.Manifest
import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.h1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManager
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionOutcome
import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest
import androidx.annotation.RequiresPermission
import androidx.annotation.DoNotInline

abstract class AdSelectionManagerFutures {
  @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
  abstract fun selectAdsAsync(adSelectionConfig: AdSelectionConfig): h1_2<AdSelectionOutcome?>

  @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
  abstract fun reportImpressionAsync(reportImpressionRequest: ReportImpressionRequest): h1_2<Unit>

  /**
   * Only a() below creates this class and passes a non-null manager, so the !! calls never throw.
   */
  private class Api33Ext4JavaImpl(
    private val mAdSelectionManager: AdSelectionManager?
  ) : AdSelectionManagerFutures() {

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
    @DoNotInline
    override fun selectAdsAsync(adSelectionConfig: AdSelectionConfig): h1_2<AdSelectionOutcome?> {
      val scope = CoroutineScope(Dispatchers.a())
      // The call runs inside async, so its result or exception reaches the caller through the
      // returned future.
      return scope.async { mAdSelectionManager!!.c(adSelectionConfig) }.asListenableFuture()
    }

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
    @DoNotInline
    override fun reportImpressionAsync(reportImpressionRequest: ReportImpressionRequest): h1_2<Unit> {
      val scope = CoroutineScope(Dispatchers.a())
      return scope
        .async {
          mAdSelectionManager!!.b(reportImpressionRequest)
        }
        .asListenableFuture()
    }
  }

  companion object {
    @JvmStatic
    fun a(context: Context): AdSelectionManagerFutures? {
      val adSelectionManager = AdSelectionManager.a.a(context)

      // Callers must handle null when AdSelectionManager.a.a(context) yields no manager.
      return if (adSelectionManager != null) {
        Api33Ext4JavaImpl(adSelectionManager)
      } else {
        null
      }
    }
  }
}
