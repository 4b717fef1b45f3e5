/*
 * Interface reporting whether the implementer is searchable and whether it is indexed.
 */
package policy

interface Searchable {
    fun isSearchable(): Boolean
    fun isIndexed(): Boolean
}
