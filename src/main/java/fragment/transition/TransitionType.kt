package fragment.transition

/**
 * Enumeration of available fragment transition types.
 */
enum class TransitionType {
    NONE,       // No transition animation
    /**
     * Each value other than NONE maps to an enter, exit, pop-enter and pop-exit animation set in
     * TransitionAnimator.
     */
    SLIDE_LEFT,
    SLIDE_UP
}
