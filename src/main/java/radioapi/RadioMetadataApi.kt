package radioapi

import radiomodel.RadioMetadataResponse
import result.ApiResult
import retrofit2.http.GET

/**
 * What the live radio stream plays now. The session that serves it adds the ApiResult call adapter.
 */
interface RadioMetadataApi {
    @GET("radio/metadata")
    suspend fun getRadioMetadata(): ApiResult<RadioMetadataResponse?>
}
