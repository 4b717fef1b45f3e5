package billing.plan

import androidx.fragment.app.Fragment
import app.navigation.ExternalLinks
import app.navigation2.BrowseScreens
import app.navigation3.AppRouter
import calendar2.ActivityActions
import calendar2.FragmentActions
import java.lang.ref.WeakReference

/**
 * Holds the fragment weakly so it is not kept alive; it may be null on any call.
 */
class PlanLinkActions(private val fragmentRef: WeakReference<Fragment>) : PlanActions {

    private val fragment: Fragment?
        get() = fragmentRef.get()

    private fun openPrivacyPolicy(router: AppRouter) {
        router.navigateTo(ExternalLinks.UrlViewScreen("https://www.streaming.example/privacy-policy.html"))
    }

    private fun openTerms(router: AppRouter) {
        router.navigateTo(ExternalLinks.UrlViewScreen("https://www.streaming.example/terms.html"))
    }

    private fun openSupport(router: AppRouter) {
        router.setFragmentsOnMain(BrowseScreens.OnboardingScreen())
    }

    override fun openPrivacyPolicy() {
        FragmentActions.withRouter(fragment) { openPrivacyPolicy(it) }
    }

    override fun openSupport() {
        // Support goes through the activity's router instead, and does nothing once the fragment
        // or its activity is gone.
        fragment?.activity?.let { ActivityActions.withRouter(it) { openSupport(it) } }
    }

    override fun openTerms() {
        FragmentActions.withRouter(fragment) { openTerms(it) }
    }
}
