package policy

interface Ownable {
    val isOwned: Boolean
}
