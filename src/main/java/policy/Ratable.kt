package policy

interface Ratable {
    val isRated: Boolean
    val isLiked: Boolean
}
