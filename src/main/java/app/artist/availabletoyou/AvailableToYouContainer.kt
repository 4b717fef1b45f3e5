package app.artist.availabletoyou

import app.release.ReleaseData

//container recycler view item that contains data for container view holder to bind to
data class AvailableToYouContainer(val data: ReleaseData): AvailableToYouItem()
