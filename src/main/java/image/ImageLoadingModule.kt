package image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.display.DisplayDensity
import interceptor.LocalServerInterceptor
import interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import com.bumptech.glide.load.model.GlideUrl
import app.util5.getUserAgent
import com.bumptech.glide.module.LibraryGlideModule
import com.bumptech.glide.annotation.GlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class ImageLoadingModule : LibraryGlideModule() {

    /**
     * The user agent combines the "ExampleApp" name with the screen density bucket's decimal
     * qualifier, so image requests identify the device's density.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val userAgent = getUserAgent(
            context,
            "ExampleApp",
            DisplayDensity.getDensityBucket(context.resources)
                .decimalQualifier
        )

        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(userAgent))
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            // The `stub.server` setting sends every image request to the stand-in on this machine.
            .addInterceptor(LocalServerInterceptor())
            .build()

        // Loads of GlideUrl models go through OkHttpUrlLoader built on the client above, so those
        // requests carry the user agent header.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
