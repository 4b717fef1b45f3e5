/*
 * Routes Kotlin's suppressed-exception hooks to Throwable's own addSuppressed and getSuppressed
 * when the SDK level read by reflection is at least 19 or cannot be read, and otherwise falls back
 * to the PlatformImplementations base versions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.platform

import kotlin.internal.PlatformImplementations

open class Jdk7Platform : PlatformImplementations() {

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    private object SdkVersion {
        @JvmField
        val sdkVersion: Int? = try {
            @Suppress("PrivateApi")
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int)
                ?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

    private fun isSdkAtLeast(sdk: Int): Boolean {
        // An unknown level counts as supported, so where no Build class exists the JDK methods are
        // used; an SDK of 18 gives false, while 19 gives true.
        return SdkVersion.sdkVersion?.let { it >= sdk } ?: true
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(
            cause,
            exception
        )
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        if (isSdkAtLeast(19)) {
            return exception.getSuppressed().asList()
        }
        return super.getSuppressed(exception)
    }
}
