/*
 * Declares suspend operations on stored show records: reading, counting, updating, removing and
 * deleting them, saving a track, and searching. updateShow may return null, and searchShows wraps
 * its record in an ApiResult.
 */
package app.di.factory

import result.ApiResult
import app.catalog.RecordDetails
import app.catalog.Track
import showpage.data.ShowPageTrackData

interface ShowRepository {
    suspend fun updateShow(show: RecordDetails): RecordDetails?
    suspend fun getCount(): Int
    suspend fun getShows(): List<RecordDetails>
    suspend fun getShowTracks(show: RecordDetails): List<ShowPageTrackData>
    suspend fun removeShow(show: RecordDetails)
    suspend fun deleteSession(showId: String)
    suspend fun deleteAll(showIds: List<String>)
    suspend fun saveTrack(trackData: Track)
    suspend fun searchShows(type: String?, sessionId: String?): ApiResult<RecordDetails>
}
