package app.actions

/**
 * Shared callback contract for action-style feature cards.
 */
interface ActionListener {
    /**
     * Primary CTA action.
     */
    fun onPrimaryAction()

    /**
     * Close/dismiss/secondary CTA action.
     */
    fun onSecondaryAction()

    /**
     * No-op default implementations.
     */
    object ActionListenerDefaults {
        // Static no-op hooks, so callers can use them without overriding anything.
        @JvmStatic
        fun onStart(listener: ActionListener) = Unit

        @JvmStatic
        fun onStop(listener: ActionListener) = Unit
    }
}
