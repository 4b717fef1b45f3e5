package policy

interface ItemSource {
    val items: List<ItemSourceType>
    
    enum class ItemSourceType {
        Sony,
        Deferred
    }
}
