/*
 * Concrete track built from API data. The constructor fills id, title, artist, image, duration and
 * container id, and setters fill venue, date, description, year, show URL and offline state
 * afterwards. It overrides ApiSong's placeholder getters with these fields, resolves relative show
 * URLs against a fixed host, and detects HLS from transportMethod. toTrack copies this track's own
 * id, title, label, duration, set number and HLS flag into a catalog Track and takes everything
 * else from its arguments.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import app.util5.SupportStatus;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.media.metadata.ContainerEvent;

import app.catalog.Track;

import androidx.annotation.Nullable;

import queue.QueueItem;

/**
 * Model representing a track item fetched from the API.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ApiTrack extends ApiSong implements ContainerEvent {

    private static final String TRANSPORT_METHOD_HLS = "hls";

    // One shared instance with empty strings and zero duration; every holder sees the same object,
    // so a setter call on it changes it for all of them.
    public static final ApiTrack EMPTY_TRACK = new ApiTrack("", "", "", "", 0, "");

    @SerializedName("discNum")
    public int discNum;
    
    @SerializedName("hhmmssTotalRunningTime")
    public String hhmmssTotalRunningTime;
    
    @SerializedName("trackLabel")
    public String trackLabel;

    // Returned by getDuration and passed as the duration to Track in toTrack.
    @SerializedName("totalRunningTime")
    public int totalRunningTime;
    // Defaults to "" and is returned by getPreviewUrl, so that method yields null only if a null
    // value is mapped in.
    @SerializedName("trackURL")
    public String trackUrl = "";
    
    private String artistName;
    private String containerId;
    private String description;
    private String showUrl;
    private String imageUrl;
    private Date date;
    private String venueCity;
    private String venueName;
    private String venueState;
    private boolean isOffline;
    private String year;

    // Writes the inherited trackId and songTitle directly; venue, date, description, year and show
    // URL stay null, and isOffline false, until their setters run.
    public ApiTrack(String trackId, String title, String artistName, String imageUrl, int totalRunningTime, String containerId) {
        this.trackId = trackId;
        this.songTitle = title;
        this.imageUrl = imageUrl;
        this.artistName = artistName;
        this.totalRunningTime = totalRunningTime;
        this.containerId = containerId;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public String getContainerId() {
        return containerId;
    }

    // Returns the value stored by setDate; ApiSong's version always returns null.
    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getDuration() {
        return totalRunningTime;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    // Stays null as in ApiSong; show links come from getShowUrl instead.
    @Nullable
    @Override
    public String getItemUrl() {
        return null;
    }

    // Returns trackUrl, not the clipUrl field held by ApiSong.
    public String getPreviewUrl() {
        return trackUrl;
    }

    @Override
    public String getShowUrl() {
        if (TextUtils.isEmpty(showUrl)) return "https://stream-api.example";
        if (showUrl.startsWith("https://media.example"))
            return showUrl;
        return "https://stream-api.example" + showUrl;
    }

    @Override
    public String getVenueCity() {
        return venueCity;
    }

    @Override
    public String getVenueName() {
        return venueName;
    }

    @Override
    public String getVenueState() {
        return venueState;
    }

    public String getYear() {
        return year;
    }

    @Override
    public boolean isHls() {
        // True only when transportMethod is not empty and the value contains lowercase "hls"
        // anywhere. "HLS" alone does not match.
        return !TextUtils.isEmpty(transportMethod) &&
                transportMethod.contains(TRANSPORT_METHOD_HLS);
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    // Always null; this model holds no subtitle to return.
    @Override
    @Nullable
    public String getContainerSubtitle() {
        return null;
    }

    // Writes the albumTitle field declared in ApiSong, which getSharingAlbumTitle reads.
    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setArtistName(final String artistName) {
        this.artistName = artistName;
    }

    public void setContainerId(final String containerId) {
        this.containerId = containerId;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOffline(final boolean offline) {
        isOffline = offline;
    }

    // Stores the raw value; host resolution happens on each getShowUrl call.
    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setVenueCity(String venueCity) {
        this.venueCity = venueCity;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenueState(String venueState) {
        this.venueState = venueState;
    }

    public void setYear(final String year) {
        this.year = year;
    }

    // Concatenates without null checks, so a missing artist name prints as "null".
    @Override
    public String toString() {
        return songTitle + ", " + artistName + ", " + trackId;
    }

    // The artistName and imageUrl parameters shadow the fields, so the passed values go into the
    // track, not this object's own ones. Arguments are positional and must follow the Track
    // constructor order.
    public Track toTrack(String showId,
                                String artistName,
                                String artistId,
                                String imageUrl,
                                String venue,
                                String venueCity,
                                String venueState,
                                String url,
                                String description,
                                String title,
                                String albumTitle,
                                Date dateCreated,
                                Date performanceDate,
                                boolean isAvailableForSubscribers,
                                boolean isSony360,
                                @Nullable QueueItem.AccessLevel businessModel) {

        // trackId fills both the first and the last slot; a catalog track has no playlist-track id. The offline flag is always false, and
        // the set number comes from getSetNumber, so it is 0 when unset.
        return new Track(trackId,
                null,
                showId,
                songTitle,
                trackLabel,
                artistName,
                artistId,
                dateCreated,
                performanceDate,
                imageUrl,
                url,
                venue,
                venueCity,
                venueState,
                title,
                albumTitle,
                description,
                totalRunningTime, getSetNumber(),
                false,
                isHls(),
                isAvailableForSubscribers, SupportStatus.parseValue(isSony360),
                businessModel,
                trackId);
    }
}
