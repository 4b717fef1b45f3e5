package policy

interface TierProvider {
    val tier: Tier
    
    /**
     * Only two tiers are defined, All and Free.
     */
    enum class Tier {
        All,
        Free
    }
}
