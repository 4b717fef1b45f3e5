/*
 * Loads one home section and publishes it as SectionData on sectionFlow. Subclasses name their
 * section and implement fetchData. load checks the section against the enabled sections in the
 * settings, runs fetchData on the IO dispatcher, and emits either the items or the unsuccessful
 * result. The class is also a coroutine scope on the main dispatcher, tied to one job that cancel
 * ends.
 */
package section

import android.content.res.Resources
import result.ApiResult
import app.home.section2.SectionItem
import app.subscription2.Subscription
import subscription.SubscriptionProvider
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import androidx.annotation.CallSuper
import policy.HomeSections
import request.getOrNull
import request.toErrorResult
import ui.arch.ResultUnwrapper

abstract class SectionUseCase<in Input>(
    private val provider: SubscriptionProvider,
    protected val sectionRepository: RenmeFenProvider,
    protected val resources: Resources
) : ResultUnwrapper(), CoroutineScope {

    private val job: CompletableJob = Job()
    /**
     * The job is the parent of coroutines launched in this scope, but load runs in its caller's
     * context, so cancel does not stop it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * with no collector the value is dropped.
     */
    val sectionFlow: MutableSharedFlow<SectionData> = MutableSharedFlow()

    abstract val section: HomeSections.Section

    abstract suspend fun fetchData(input: Input): ApiResult<List<SectionItem>>

    open fun onReset() {

    }

    /**
     * Overrides must call super, otherwise the job is never cancelled.
     */
    @CallSuper
    open fun cancel() {
        job.cancel()
    }

    protected fun wrapItems(items: List<SectionItem>): ApiResult<List<SectionItem>> {
        return ApiResult.Success(items)
    }

    protected fun emptyWrapper(): ApiResult<List<SectionItem>> {
        return ApiResult.Success(emptyList())
    }

    protected fun wrap(wrapper: ApiResult<List<SectionItem>>): ApiResult<List<SectionItem>> {
        return wrapper
    }

    protected open fun isSectionSaved(): Boolean {
        return settings.enabledHomeSections.contains(section)
    }

    protected suspend fun emitItems(items: List<SectionItem>) {
        sectionFlow.emit(SectionData(section, ApiResult.Success(items)))
    }

    protected suspend fun emitEmpty() {
        sectionFlow.emit(SectionData(section, ApiResult.Success(emptyList())))
    }

    private suspend fun saveSection(wrapper: ApiResult<List<SectionItem>>) {
        sectionFlow.emit(SectionData(section, wrapper.toErrorResult()))
    }

    // Emits an empty section when it is not enabled, otherwise the fetched items or the failed result.
    suspend fun load(input: Input) {
        if (!isSectionSaved()) {
            emitEmpty()
        } else {
            // fetchData runs off the main thread, and the emit below happens after switching back
            // to the caller's context.
            val wrapper = withContext(Dispatchers.IO) {
                fetchData(input)
            }

            val items = wrapper.getOrNull()

            // A null from getOrNull means no item list is available, so the result is sent through
            // saveSection instead.
            if (items == null) {
                saveSection(wrapper)
            } else {
                emitItems(items)
            }
        }
    }

    protected val settingsProvider: SubscriptionProvider get() = provider
    /**
     * Calls getRenmeFen on each access, so isSectionSaved checks whatever it returns at the time
     * of the load.
     */
    protected val settings: RenmeFen get() = sectionRepository.getRenmeFen()

    protected val preferences: Subscription get() = settingsProvider.subscription

    protected val isLoggedIn get() = preferences.isTeldaVia
    protected val isTrialActive get() = preferences.isUserSubscribed
}
