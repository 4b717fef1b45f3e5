package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit API interface for form submission.
 */
interface FormApi {

    /**
     * Submits the form values as query parameters.
     */
    @GET("/lffzup5hzkh")
    suspend fun submitForm(
        @Query("email") email: String?,
        @Query("site") site: String?,
        @Query("option") option: String?,
        @Query("uid") uid: String?,
        @Query("form") form: String?
    ): ResponseBody
}
