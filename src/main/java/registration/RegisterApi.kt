/*
 * Retrofit interface for the three registration endpoints, each posting its request object as the
 * body and returning a nullable Response.
 */
package registration

import app.register.EmailRegister
import app.register.FacebookRegister
import app.register.GoogleRegister
import app.api.response.SocialResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterApi {
    
    /**
     * Leading slashes make these paths resolve from the host root, dropping any path in the base
     * URL.
     */
    @POST("/api/v1/register/facebook")
    suspend fun registerFacebook(@Body request: FacebookRegister): Response<SocialResponse>?
    
    @POST("/api/v1/register/google")
    suspend fun registerGoogle(@Body request: GoogleRegister): Response<SocialResponse>?
    
    @POST("/api/v1/register")
    suspend fun registerEmail(@Body request: EmailRegister): Response<SocialResponse>?
}
