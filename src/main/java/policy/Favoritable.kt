package policy

interface Favoritable {
    val isFavorite: Boolean
}
