package stash.response

import fo.c_2

/**
 * itemCount is taken as given, with no range check.
 */
data class StashInfoResponse(
	@c_2("userId") val userId: String,
	@c_2("itemCount") val itemCount: Int
)
