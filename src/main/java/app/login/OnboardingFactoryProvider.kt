/*
 * Dagger assisted factory that takes the login-variant flag when building view model factories.
 */
package app.login

/**
 * Creates [OnboardingViewModelFactory] instances.
 */
@dagger.assisted.AssistedFactory
interface OnboardingFactoryProvider {
    fun createFactory(usesSxmLogin: Boolean): OnboardingViewModelFactory
}
