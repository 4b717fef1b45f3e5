/*
 * Callback for a click on an offer row's action button.
 */
package app.britenex

interface BriteNexListener {
    fun onOfferClick(data: BriteNexData)
}
