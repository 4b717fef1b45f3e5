/*
 * Interface reporting a tier, which is either All or Free.
 */
package policy

interface TierProvider {
    fun getTier(): Tier
    
    enum class Tier {
        All,
        Free
    }
}
