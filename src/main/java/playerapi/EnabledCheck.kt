package playerapi

/**
 * A yes/no switch of the video screen, provided per activity by di.ActivityModule.
 */
fun interface EnabledCheck {
    fun isEnabled(): Boolean
}
