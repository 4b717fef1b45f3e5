package shows

import result.ApiResult
import stream.StreamLinkResponse

/**
 * Service for show/concert catalog operations.
 */
public interface ShowService {
    /**
     * Searches for shows by multiple criteria.
     */
    public suspend fun searchShows(
        artist: String,
        venue: String,
        city: String,
        country: String,
        state: String,
        startDate: Long?,
        endDate: Long?,
        limit: Int?,
    ): ApiResult<StreamLinkResponse>

    /**
     * Gets shows by a specific artist.
     */
    public suspend fun getShowsByArtist(
        artistId: String,
        venue: String,
        year: String,
        country: String,
        limit: Int?,
        ascending: Boolean,
    ): ApiResult<StreamLinkResponse>

    /**
     * Gets a single show by ID.
     */
    public suspend fun getShow(artistId: String, showId: String): ApiResult<StreamLinkResponse?>

    /**
     * Searches shows within a date range.
     */
    public suspend fun searchShowsRange(
        artist: String,
        venue: String,
        city: String,
        country: String,
        state: String,
        startDate: Long,
        endDate: Long,
        ascending: Boolean,
    ): ApiResult<StreamLinkResponse>

    /**
     * Gets detailed show info.
     */
    public suspend fun getShowDetails(
        artistId: String,
        showId: String,
        venueId: String,
        date: String,
    ): ApiResult<StreamLinkResponse>

    /**
     * Gets shows filtered by date range.
     */
    public suspend fun getShowsByDate(
        artistId: String,
        venueId: String,
        startDate: Long,
        endDate: Long,
        limit: Int?,
        ascending: Boolean,
    ): ApiResult<StreamLinkResponse>

    /**
     * Gets shows at a specific venue.
     */
    public suspend fun getVenueShows(
        venueId: String,
        year: String,
        country: String,
        limit: Int?,
    ): ApiResult<StreamLinkResponse>

    /**
     * Searches shows by date range.
     */
    public suspend fun searchShowsByDateRange(
        artist: String,
        venue: String,
        city: String,
        country: String,
        startDate: Long,
        endDate: Long,
        limit: Int?,
        ascending: Boolean,
    ): ApiResult<StreamLinkResponse>
}
