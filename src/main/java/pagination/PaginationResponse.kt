/*
 * Page envelope read by Gson from the items, offset, limit and total keys; total may be absent,
 * which leaves GenericPagingSource bounded only by maxKey.
 */
package pagination

import com.google.gson.annotations.SerializedName

data class PaginationResponse<T>(

    @SerializedName("items")
    private val items: List<T>,

    @SerializedName("offset")
    private val offset: Int,

    @SerializedName("limit")
    private val limit: Int,

    @SerializedName("total")
    private val total: Int?
) {
    val itemList: List<T> get() = items

    val startIndex: Int get() = offset

    val pageSize: Int get() = limit

    val totalCount: Int? get() = total
}
