/*
 * Implements the plan link callbacks against a fragment held through a WeakReference, so each
 * action does nothing once that fragment has been collected. Privacy policy and terms forward a
 * URL view screen through the router that FragmentActions.withRouter supplies for the fragment.
 * Support instead reads holder2 from the fragment's activity and sets the onboarding screen as the
 * main fragments.
 */
package billing.plan

import androidx.fragment.app.Fragment
import app.navigation.ExternalLinks
import app.navigation2.BrowseScreens
import app.navigation3.AppRouter
import ui.holder.NullableViewHolderProvider
import calendar2.FragmentActions
import java.lang.ref.WeakReference

class PlanLinkActions(private val fragmentRef: WeakReference<Fragment>) : PlanActions {

    private val fragment: Fragment?
        get() = fragmentRef.get()

    private fun openPrivacyPolicy(router: AppRouter) {
        router.forward(ExternalLinks.UrlViewScreen("https://www.streaming.example/privacy-policy.html"))
    }

    private fun openTerms(router: AppRouter) {
        router.forward(ExternalLinks.UrlViewScreen("https://www.streaming.example/terms.html"))
    }

    private fun openSupport(router: AppRouter) {
        router.setFragmentsOnMain(BrowseScreens.OnboardingScreen())
    }

    override fun openPrivacyPolicy() {
        fragment?.let { FragmentActions.withRouter(it) { router -> openPrivacyPolicy(router) } }
    }

    /**
     * Does nothing unless the fragment is present, its activity is a NullableViewHolderProvider
     * and holder2 is non-null.
     */
    override fun openSupport() {
        (fragment?.activity as? NullableViewHolderProvider)?.holder2?.let { openSupport(it) }
    }

    override fun openTerms() {
        fragment?.let { FragmentActions.withRouter(it) { router -> openTerms(router) } }
    }
}
