/*
 * Declares the suspending Retrofit GET that fetches the content tray as a list of
 * BriteNiaResponse.
 */
package app.britenia

import app.britenia.response.BriteNiaResponse
import retrofit2.Response
import retrofit2.http.GET

interface BriteNiaApi {
    @GET("api/v1/content-tray")
    suspend fun getBriteNia(): Response<List<BriteNiaResponse>>
}
