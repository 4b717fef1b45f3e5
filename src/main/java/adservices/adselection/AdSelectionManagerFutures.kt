package adservices.adselection

import android.Manifest
import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.h1_2
import dw.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import n6.a_2
import n6.b_2
import n6.c_2
import n6.d_2
import api.annotations.a1_2
import api.annotations.u_2

abstract class AdSelectionManagerFutures {
  @a1_2(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
  abstract fun selectAdsAsync(adSelectionConfig: a_2): h1_2<c_2?>

  @a1_2(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
  abstract fun reportImpressionAsync(reportImpressionRequest: d_2): h1_2<Unit>

  /**
   * Only a() below creates this class and passes a non-null manager, so the !! calls never throw.
   */
  private class Api33Ext4JavaImpl(
    private val mAdSelectionManager: b_2?
  ) : AdSelectionManagerFutures() {

    @a1_2(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
    @u_2
    override fun selectAdsAsync(adSelectionConfig: a_2): h1_2<c_2?> {
      val scope = CoroutineScope(j1_2.a())
      // The call runs inside async, so its result or exception reaches the caller through the
      // returned future.
      return scope.async { mAdSelectionManager!!.c(adSelectionConfig) }.asListenableFuture()
    }

    @a1_2(Manifest.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE)
    @u_2
    override fun reportImpressionAsync(reportImpressionRequest: d_2): h1_2<Unit> {
      val scope = CoroutineScope(j1_2.a())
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
      val adSelectionManager = b_2.a.a(context)

      // Callers must handle null when b_2.a.a(context) yields no manager.
      return if (adSelectionManager != null) {
        Api33Ext4JavaImpl(adSelectionManager)
      } else {
        null
      }
    }
  }
}
