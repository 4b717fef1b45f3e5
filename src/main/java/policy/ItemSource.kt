/*
 * Interface returning a list of values from its fixed ItemSourceType enum.
 */
package policy

interface ItemSource {
    fun getItems(): List<ItemSourceType>
    
    enum class ItemSourceType {
        Sony,
        Deferred
    }
}
