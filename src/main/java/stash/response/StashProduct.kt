/*
 * Gson-mapped product inside a stash entry that keeps dates and kinds as raw strings and derives
 * typed values on demand. Each getter reparses through DateFormatter or a fromId lookup on every
 * access, so nothing is cached. The live check compares parsed event bounds with the current
 * clock.
 */
package stash.response

import app.util5.DateFormatter
import com.google.gson.annotations.SerializedName
import java.util.Date
import releases.ReleaseItem

class StashProduct(
	@SerializedName("id") val id: String,
	@SerializedName("format") val format: String,
	@SerializedName("type") val typeString: String,
	@SerializedName("title") val title: String,
	@SerializedName("contentType") val contentTypeString: String,
	@SerializedName("songTitle") val songTitle: String?,
	@SerializedName("trackId") val trackId: String?,
	@SerializedName("isLiveEvent") val isLiveEvent: Boolean,
	@SerializedName("liveEventStartsAt") val liveEventStartsAt: String?,
	@SerializedName("liveEventEndsAt") val liveEventEndsAt: String?,
	@SerializedName("liveEventTimeZone") val liveEventTimeZone: String?,
	@SerializedName("release") val release: ReleaseItem
) {
	// True while the current time lies strictly between the live event's start and end
	val isLiveNow: Boolean
		get() {
			// Both bounds must be present, and if either fails to parse, the getter returns false
			// instead of treating the event as open.
			if (liveEventStartsAt != null && liveEventEndsAt != null) {
				val now = Date()
				val start = DateFormatter.parseDate(liveEventStartsAt) ?: return false
				val end = DateFormatter.parseDate(liveEventEndsAt) ?: return false
				// Strict comparisons mean that at exactly the start or end millisecond the event
				// is not live.
				if (now.time > start.time && now.time < end.time) {
					return true
				}
			}
			return false
		}

	private val releaseDateParsed get() = DateFormatter.parseDate(release.releaseDate)

	val liveEventStartsAtDate: Date? get() = DateFormatter.parseDate(liveEventStartsAt)

	val liveEventEndsAtDate: Date? get() = DateFormatter.parseDate(liveEventEndsAt)

	enum class ProductType(val id: String) {
		Release("release"),
		Single("single"),
		Any("any");

		companion object {
			fun fromId(id: String): ProductType {
				// Unmatched type strings fall back to Any, so "album" gives Any.
				return values().firstOrNull { it.id == id } ?: Any
			}
		}
	}
	enum class ContentType(val id: String) {
		Audio("audio"),
		Video("video"),
		/**
		 * Unknown is both the fallback in fromId and the match for its own id.
		 */
		Unknown("");

		companion object {
			fun fromId(id: String): ContentType {
				return values().firstOrNull { it.id == id } ?: Unknown
			}
		}
	}

	fun getType() = ProductType.fromId(typeString)

	fun getContentType() = ContentType.fromId(contentTypeString)

	fun getReleaseExtra(): ReleaseItem.Venue? {
		return release.venue
	}

	fun getReleaseDateFormatted(): String? {
		// Reparses release.releaseDate on every call before formatting it.
		return DateFormatter.formatDate(releaseDateParsed)
	}
}
