/*
 * Navigation requested by the login flow: two legal pages and the main screen.
 */
package login.sirius

interface SiriusLoginNavigator {
    fun openPrivacyPolicy()
    fun navigateToMain()
    fun openTerms()
}
