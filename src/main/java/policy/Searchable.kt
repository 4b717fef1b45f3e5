package policy

interface Searchable {
    val isSearchable: Boolean
    val isIndexed: Boolean
}
