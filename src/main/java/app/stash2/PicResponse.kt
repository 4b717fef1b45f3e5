/*
 * Holds one image url parsed from JSON, and @JvmField exposes it as a plain Java field.
 */
package app.stash2

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class PicResponse(@SerializedName("url") @JvmField var url: String = "")
