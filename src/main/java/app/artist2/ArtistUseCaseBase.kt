/*
 * Base for artist section use cases: fetchData hands its Params straight to loadData, which each
 * subclass implements, and section is taken from the subclass's defaultFilter. The protected
 * helpers give subclasses short receiver forms of the shared extractValue, wrapItems, wrap and
 * emptyWrapper calls.
 */
package app.artist2

import android.content.res.Resources
import renmefen.RenmeFenProvider
import app.home.section2.SectionItem
import policy.HomeSections
import result.ApiResult
import section.SectionUseCase
import subscription.SubscriptionProvider

abstract class ArtistUseCaseBase(subscriptionProvider: SubscriptionProvider, renmeFenProvider: RenmeFenProvider, resources: Resources) : SectionUseCase<ArtistUseCaseBase.Params>(subscriptionProvider, renmeFenProvider, resources) {

    data class Params(val artistId: String, val artistName: String)

    protected val pageSize = 10
    /**
     * One more than pageSize, so 11.
     */
    protected val extendedPageSize = pageSize + 1

    abstract val defaultFilter: HomeSections.CollectionFilter

    override val section: HomeSections.Section get() = defaultFilter

    abstract suspend fun loadData(params: Params): ApiResult<List<SectionItem>>

    override suspend fun fetchData(input: Params) = loadData(input)

    // The artist sections read results and build their answers in these forms.
    protected fun <T> ApiResult<T>.copyErrors(errors: MutableList<ApiResult.Error<*>>): T? = extractValue(this, errors)

    @JvmName("extractValueOf")
    protected fun <T> ApiResult<T>.extractValue(errors: MutableList<ApiResult.Error<*>>): T? = extractValue(this, errors)

    @JvmName("wrapItemsOf")
    protected fun List<SectionItem>.wrapItems(): ApiResult<List<SectionItem>> = wrapItems(this)

    protected fun ApiResult.Error<List<SectionItem>>.errorResult(): ApiResult<List<SectionItem>> = wrap(this)

    /**
     * Gives the same result as errorResult, but takes the error as an argument instead of a
     * receiver.
     */
    protected fun wrapError(error: ApiResult.Error<List<SectionItem>>): ApiResult<List<SectionItem>> = wrap(error)

    protected fun emptyResult(): ApiResult<List<SectionItem>> = emptyWrapper()
}
