/*
 * Collects query parameters into a map and skips null values. The setters return the builder so
 * calls can be chained, and joinNonEmpty turns a string list into one comma-separated value.
 */
package util

open class QueryParamBuilder {

    /**
     * mutableMapOf keeps insertion order, and putting the same key twice keeps the later value.
     */
    private val params = mutableMapOf<String, String>()

    /**
     * A null value is ignored and leaves any earlier value for the key in place.
     */
    fun put(key: String, value: String?): QueryParamBuilder {
        value?.let { params[key] = it }
        return this
    }

    fun addBoolean(key: String, value: Boolean?): QueryParamBuilder {
        value?.let { put(key, it.toString()) }
        return this
    }

    fun limit(value: Int) = put("limit", value.toString())
    fun offset(value: Int) = put("offset", value.toString())

    /**
     * Returns a copy, so later calls on the builder do not change a map that was already handed
     * out.
     */
    fun toMap(): Map<String, String> = params.toMap()

    // Joins the distinct non-empty entries into one comma-separated value
    fun joinNonEmpty(list: List<String>?): String? {
        // A null list gives null. Otherwise empty entries and duplicates are dropped with
        // first-seen order kept, so [a, "", b, a] gives "a,b".
        return list?.filterNotNull()
            ?.filter { it.isNotEmpty() }
            ?.distinct()
            ?.joinToString(SEPARATOR)
    }

    companion object {
        private const val SEPARATOR: String = ","
    }
}
