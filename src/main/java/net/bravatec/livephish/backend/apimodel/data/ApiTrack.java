package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import ci0.w_2;
import ci0.z_2;

import do_.c_2;

import java.util.Date;

import lh0.d_2;

import m20.k0_2;

import androidx.annotation.Nullable;

import v50.b_2;

/**
 * Model representing a track item fetched from the API.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ApiTrack extends ApiSong implements d_2 {

    private static final String TRANSPORT_METHOD_HLS = "hls";

    // Shared sentinel with empty strings and zero duration. Its setters change it for every holder
    // of this reference.
    public static final ApiTrack EMPTY_TRACK = new ApiTrack("", "", "", "", 0, "");

    @c_2("discNum")
    public int discNum;
    
    @c_2("hhmmssTotalRunningTime")
    public String hhmmssTotalRunningTime;
    
    @c_2("trackLabel")
    public String trackLabel;

    @c_2("totalRunningTime")
    public int totalRunningTime;
    @c_2("trackURL")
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

    // Sets only the listed fields. Venue, date, description, show URL and year stay null until
    // their setters run, while trackUrl starts as "".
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

    @Nullable
    @Override
    public String getItemUrl() {
        return null;
    }

    public String getPreviewUrl() {
        return trackUrl;
    }

    @Override
    public String getShowUrl() {
        // A null or empty showUrl yields the bare base URL. A value already starting with the
        // media host is returned unchanged. Anything else is treated as a path and appended to the
        // base, e.g. "/x" becomes base + "/x".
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
        // True only when z_2.d(transportMethod) is false and the value contains lowercase "hls"
        // anywhere. "HLS" alone does not match.
        return !z_2.d(transportMethod) &&
                transportMethod.contains(TRANSPORT_METHOD_HLS);
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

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

    @Override
    public String toString() {
        return songTitle + ", " + artistName + ", " + trackId;
    }

    // The artistName and imageUrl parameters shadow the fields, so the passed values go into the
    // track, not this object's own ones. Arguments are positional and must follow the k0_2
    // constructor order.
    public k0_2 toTrack(String showId,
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
                                @Nullable b_2.a_2 businessModel) {

        // trackId fills both the first and the last slot. The offline flag is always false, and
        // the set number comes from getSetNumber, so it is 0 when unset.
        return new k0_2(trackId,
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
                isAvailableForSubscribers, w_2.parseValue(isSony360),
                businessModel,
                trackId);
    }
}
