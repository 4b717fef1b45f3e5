package stash.response

import fo.c_2

/**
 * orderId is nullable, and nothing here ties it to hasAccess.
 */
data class StashAccessResponse(
	@c_2("hasAccess") val hasAccess: Boolean,
	@c_2("orderId") val orderId: String?
)
