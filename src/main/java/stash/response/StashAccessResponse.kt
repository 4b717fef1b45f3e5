/*
 * Gson-mapped access reply: a flag plus an order id that may be absent.
 */
package stash.response

import com.google.gson.annotations.SerializedName

data class StashAccessResponse(
	@SerializedName("hasAccess") val hasAccess: Boolean,
	@SerializedName("orderId") val orderId: String?
)
