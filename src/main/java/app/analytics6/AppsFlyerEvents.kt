/*
 * Names the events the wrapper's track methods pass to AppsFlyer's logEvent. Each string is sent
 * as-is, so changing one changes the event name that is recorded.
 */
package app.analytics6

object AppsFlyerEvents {
    const val FIRST_OPEN = "First_Open"
    const val ACCOUNT_REGISTERED = "Account_Registered"
    const val TRIAL_STARTED = "Trial_Started"

    const val LIVESTREAM_PURCHASED = "Livestream_Purchased"
    const val SEL_TRIAL_SUBSCRIPTION_CONVERTED = "SEL_Trial_Subscription_Converted"
    const val SEL_PAID_SUBSCRIPTION_PURCHASED = "SEL_Paid_Subscription_Purchased"
}
