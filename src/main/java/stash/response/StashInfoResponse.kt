/*
 * Gson-mapped summary holding a user id and an item count.
 */
package stash.response

import com.google.gson.annotations.SerializedName

data class StashInfoResponse(
	@SerializedName("userId") val userId: String,
	@SerializedName("itemCount") val itemCount: Int
)
