package app.login

/**
 * Creates [OnboardingViewModelFactory] instances.
 */
@uq.b_2
interface OnboardingFactoryProvider {
    /**
     * Each call builds a factory for the given SXM login flag.
     */
    fun createFactory(usesSxmLogin: Boolean): OnboardingViewModelFactory
}
