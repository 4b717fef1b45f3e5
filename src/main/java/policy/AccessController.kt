/*
 * Interface mapping an id to NoAccess, Read or Add access.
 */
package policy

interface AccessController {
    fun getAccess(
        id: String
    ): AccessLevel
    
    enum class AccessLevel {
        NoAccess,
        Read,
        Add
    }
}
