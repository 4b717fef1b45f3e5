package app.prefs

/** Supplies the default key used by delegates when no explicit name is given. */
interface KeyProvider {
    /**
     * Queried on every delegate access. A changed key redirects later reads and writes.
     */
    fun getKey(): String
}
