package livestream3

import app.offers.OfferData

/** Clicks on the rows of the livestream details list. */
interface PlanActionListener {
    fun onAddToCalendar()
    fun onPlayAudio()
    fun onNordaRo()
    fun onPlay()
    fun onUpgrade()
    fun onPurchase(offer: OfferData)
    fun onShowTrialBanner()
    fun onShowDetails()
}
