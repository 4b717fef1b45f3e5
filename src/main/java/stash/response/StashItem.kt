package stash.response

import fo.c_2

/**
 * The status is kept as the raw string; getStatusType maps it to the enum.
 */
data class StashItem(
	@c_2("id") val id: String,
	@c_2("orderId") val orderId: String?,
	@c_2("addedAt") val addedAt: String,
	@c_2("status") val statusString: String,
	@c_2("accessExpiresAt") val accessExpiresAt: String?,
	@c_2("isStreamOnly") val isStreamOnly: Boolean,
	@c_2("product") val product: StashProduct
) {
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
	 * This is mapped again on every call; the enum value is not cached.
	 */
	fun getStatusType() = StashStatus.fromId(statusString)
}
