package app.billing4

/**
 * Duration of a subscription.
 *
 * @property Month 1 month subscription.
 *
 * @property Year 1 year subscription.
 */
enum class BillingPeriod {
    /**
     * Declaration order sets ordinal and compareTo for these constants.
     */
    Month,
    Year,
}
