/*
 * Gson model pairing a chapter's seconds value with its name, read from the JSON keys
 * chapterSeconds and chaptername.
 */
package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChapterData(
    @Expose
    @SerializedName("chapterSeconds")
    val seconds: Long,
    @Expose
    @SerializedName("chaptername")
    val name: String
)
