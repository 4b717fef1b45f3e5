package app.artist2

import android.content.res.Resources
import renmefen.RenmeFenProvider
import policy.HomeSections
import section.SectionUseCase
import subscription.SubscriptionProvider

abstract class ArtistUseCaseBase(subscriptionProvider: SubscriptionProvider, renmeFenProvider: RenmeFenProvider, resources: Resources) : SectionUseCase<ArtistUseCaseBase.Params>(subscriptionProvider, renmeFenProvider, resources) {

    data class Params(val artistId: String, val artistName: String)

    private val pageSize = 10
    /**
     * Always one more than pageSize, so 11 while pageSize is 10. Both values stay fixed for the
     * life of the instance.
     */
    private val extendedPageSize = pageSize + 1

    abstract fun getDefaultFilter(): HomeSections.CollectionFilter

    protected fun getPageSize(): Int {
        return pageSize
    }

    protected fun getExtendedPageSize(): Int {
        return extendedPageSize
    }
}
