package app.navigation.tabs

/**
 * Marks the fragment that holds one bottom tab's stack.
 */
interface TabContainer
