package welcome

/** Shows the SiriusXM welcome for a `sxmwelcome` link that reaches the splash screen. */
fun interface WelcomeHandler {
    fun handle()
}
