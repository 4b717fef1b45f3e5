/*
 * Implements SessionApi with radio data. The account-status call fetches current radio metadata
 * and maps it into a RadioMetadata. The token call downloads an M3U playlist over OkHttp and
 * returns the first non-empty track URI as the stream URL. Neither returns null: a null metadata
 * body, a failed HTTP status, an empty playlist or no usable URI each end in an exception.
 */
package app.playlist

import app.api2.SessionApi
import app.catalog.RadioMetadata
import app.util5.DateFormatter
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.iheartradio.m3u8.Encoding
import com.iheartradio.m3u8.Format
import com.iheartradio.m3u8.PlaylistParser
import radioapi.RadioMetadataApi
import radiomodel.RadioMetadataResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import request.getOrThrow
import java.io.IOException

class DefaultRadioRepository(
	private val httpClient: OkHttpClient,
	private val radioMetadataApi: RadioMetadataApi,
) : SessionApi {
	override suspend fun getAccountStatus(): RadioMetadata =
		radioMetadataApi
			.getRadioMetadata()
			.getOrThrow()
			?.mapMetadata()
			?: throw IllegalArgumentException("Response of radio metadata cannot be null")

	/**
	 * Get the actual radio url
	 */
	override fun getAuthToken(): String {
		val request = Request.Builder().url("https://api.radio.example/radio/stream_radio.m3u").get().build()

		// The call runs synchronously and blocks the calling thread until the response arrives.
		val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))

		if (!response.isSuccessful) {
			// Closing before the throw releases the connection, because the body is never read on
			// this path.
			response.close()
			throw IOException("Unexpected code ${response.code}")
		}

		val streamUrl = response.body?.byteStream()
			?.use { stream ->
				PlaylistParser(stream, Format.M3U, Encoding.UTF_8)
					.parse()
					.mediaPlaylist
					?.tracks
					.also {
						// A missing or empty track list fails here; a list whose URIs are all
						// empty falls through to the not-found error below.
						if (it.isNullOrEmpty()) throw IllegalStateException("Server returns empty playlist or null")
					}
					?.firstNotNullOfOrNull { it.uri.takeIf(String::isNotEmpty) }
			} ?: throw IllegalStateException("Radio stream is not found. Check availability of the radioStream m3u")

		return streamUrl
	}

	/**
	 * Missing venue fields and event details become empty strings, and the show date string is
	 * parsed by DateFormatter.
	 */
	private fun RadioMetadataResponse.mapMetadata() = RadioMetadata(
		artistName = artist.name,
		title = track.title,
		venueName = show.venue?.name.orEmpty(),
		venueCity = show.venue?.city.orEmpty(),
		venueState = show.venue?.state.orEmpty(),
		eventDetails = show.eventDetails.orEmpty(),
		performanceDate = DateFormatter.parseDate(show.date),
		fullImageUrl = show.image.url,
		showId = show.id,
		trackId = track.id,
		durationInMs = track.durationInMs,
		lastModifiedInMs = lastModifiedInMs
	)
}
