package reporting

import gj0.g0_2
import rs.k0_2
import vl0.a_2
import vl0.f_2
import vl0.i_2
import vl0.k_2
import vl0.o_2
import vl0.s_2

interface ReportingApi {
    /**
     * {platform_name} must match the name on platformName's annotation.
     */
    @o_2("{platform_name}/reporting/events")
    @k_2(userAgentHeader, contentTypeHeader)
    @JvmSuppressWildcards
    fun postEvents(
        @i_2("Authorization") token: String,
        @a_2 events: List<SvodReport>,
        @s_2("platform_name") platformName: String
    ): k0_2<g0_2>

    @k_2(userAgentHeader)
    @f_2("app-key")
    fun getAppKey(): k0_2<g0_2>

    companion object {
        // Declared const so annotation arguments can use them.
        const val userAgentHeader = "Http-User-Agent: Android"
        const val contentTypeHeader = "Content-Type: application/json"
    }
}
