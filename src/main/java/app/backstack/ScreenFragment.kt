package app.backstack

/**
 * Marks a full-screen fragment (settings, learn-more and the like) that hides the offline panel
 * while it is the top fragment.
 */
interface ScreenFragment
