/*
 * Callbacks for opening the privacy policy, support and terms screens.
 */
package billing.plan

interface PlanActions {
    fun openPrivacyPolicy()
    fun openSupport()
    fun openTerms()
}
