/*
 * Gson-mapped stash entry with its product, raw timestamp strings, and a status string that
 * getStatusType maps to an enum.
 */
package stash.response

import com.google.gson.annotations.SerializedName

data class StashItem(
	@SerializedName("id") val id: String,
	@SerializedName("orderId") val orderId: String?,
	@SerializedName("addedAt") val addedAt: String,
	@SerializedName("status") val statusString: String,
	@SerializedName("accessExpiresAt") val accessExpiresAt: String?,
	@SerializedName("isStreamOnly") val isStreamOnly: Boolean,
	@SerializedName("product") val product: StashProduct
) {
	/**
	 * Each constant's id is the exact JSON status text that fromId matches.
	 */
	enum class StashStatus(val id: String) {
		Available("available"),
		ActiveAccess("activeAccess"),
		Expired("expired");

		companion object {
			// Unknown ids fall back to Expired
			fun fromId(id: String): StashStatus {
				return entries.firstOrNull { it.id == id } ?: Expired
			}
		}
	}

	/**
	 * Parsed on every call, so "activeAccess" gives ActiveAccess while any unmatched string gives
	 * Expired.
	 */
	fun getStatusType() = StashStatus.fromId(statusString)
}
