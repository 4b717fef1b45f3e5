package app.router

/**
 * Command that leaves the current screen.
 */
class NavigationPop : Command
