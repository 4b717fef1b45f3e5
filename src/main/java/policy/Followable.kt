package policy

interface Followable {
    val isFollowed: Boolean
    val isMuted: Boolean
}
