/*
 * Immutable offer list item whose private fields are read through renamed getters; data-class
 * equality still compares all five fields.
 */
package app.britenex

import ui.loading.ListItem

data class BriteNexData(
    val title: String,
    private val subtitle: String,
    private val type: Provider,
    private val actionTitle: String,
    private val actionUrl: String
) : ListItem {

    /**
     * Chooses the row's background, logo and button colour.
     */
    enum class Provider {
        Nugs,
        TeldaVia
    }

    val subtitleLabel: String
        get() = subtitle

    val typeValue: Provider
        get() = type

    val actionLabel: String
        get() = actionTitle

    val actionLink: String
        get() = actionUrl
}
