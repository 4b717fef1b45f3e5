package net.bravatec.livephish.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import image.transform.b_2
import wa.a_2
import x9.c_2
import ya.i_2

@c_2
class NugsGlideModule : a_2() {
    override fun a(context: Context, builder: GlideBuilder) {
        super.a(context, builder)
        // Glide then logs only warnings and errors.
        builder.setLogLevel(Log.WARN)
        // PREFER_RGB_565 asks for 2-byte pixels instead of ARGB_8888's 4, which halves bitmap
        // memory.
        builder.h(i_2().D(b_2.PREFER_RGB_565))
    }
}
