package image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.display.DisplayDensity
import interceptor.UserAgentInterceptor
import gj0.b0_2
import ma.h_2
import app.util5.DeviceInfoUtils
import wa.d_2
import x9.c_2
import java.io.InputStream
import java.util.concurrent.TimeUnit

@c_2
class ImageLoadingModule : d_2() {

    /**
     * The user agent combines the "ExampleApp" name with the screen density bucket's decimal
     * qualifier, so image requests identify the device's density.
     */
    override fun b(context: Context, glide: Glide, registry: Registry) {
        val userAgent = DeviceInfoUtils.getUserAgent(
            context,
            "ExampleApp",
            DisplayDensity.getDensityBucket(context.resources)
                .decimalQualifier
        )

        val client = b0_2.a_2()
            .c(UserAgentInterceptor(userAgent))
            .k(1, TimeUnit.MINUTES)
            .j0(1, TimeUnit.MINUTES)
            .f()

        // Loads of h_2 models go through OkHttpUrlLoader built on the client above, so those
        // requests carry the user agent header.
        registry.y(h_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
