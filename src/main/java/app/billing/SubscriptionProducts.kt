/*
 * Holds the four raw subscription product IDs: monthly and yearly, each with and without a trial.
 */
package app.billing

/**
 * Object that stores the raw subscription product IDs.
 */
object SubscriptionProducts {

    private const val oneMonthSubscription = "one_month_subscription"
    private const val oneYearSubscription = "one_year_subscription"
    private const val oneMonthWithoutTrial = "one_month_subscription_without_trial"
    private const val oneYearWithoutTrial = "one_year_subscription_without_trial"

    fun getProductIds(): List<String> {
        // Builds a new list on each call, in a fixed order: month, year, month without trial, year
        // without trial.
        return listOf(
            oneMonthSubscription,
            oneYearSubscription,
            oneMonthWithoutTrial,
            oneYearWithoutTrial
        )
    }
}
