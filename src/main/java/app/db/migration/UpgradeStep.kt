package app.db.migration

import q7.f_2

import yl0.b_2

interface UpgradeStep {
    /**
     * Exceptions from block are logged and swallowed, so the upgrade carries on.
     */
    fun performUpgrade(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            b_2.a.f(e, "Couldn't perform upgrade %s", this::class.java.canonicalName)
        }
    }

    fun migrate(database: f_2)
}
