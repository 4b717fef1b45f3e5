package app.download

import android.content.Context
import com.google.gson.Gson

/**
 * An in-app purchase on its way to the server; kept in preferences under its SKU until the server
 * has it.
 */
data class WebcastPurchaseData(
    val costPlanId: String,
    val sku: String,
    val skuId: String?,
    val json: String,
    val currency: String?,
) {
    fun savePreferences(context: Context) {
        preferences(context).edit().putString(sku, Gson().toJson(this)).apply()
    }

    fun clearPreferences(context: Context) {
        preferences(context).edit().remove(sku).apply()
    }

    companion object {
        private const val PREFERENCES = "webcast_purchases"

        private fun preferences(context: Context) =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        fun load(context: Context, sku: String): WebcastPurchaseData? =
            preferences(context).getString(sku, null)
                ?.let { Gson().fromJson(it, WebcastPurchaseData::class.java) }
    }
}
