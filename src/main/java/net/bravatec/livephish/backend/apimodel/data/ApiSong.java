/*
 * Base track model that holds Gson-mapped title, track, set and clip fields and implements
 * LegacyTrack. Most interface getters here return fixed placeholders (empty strings, null, zero or
 * false), and ApiTrack overrides the ones it can fill from its own fields. Identity is the pair of
 * trackId and songTitle: equals and hashCode both use only these two, so changing either after the
 * object is put into a hash set or map leaves it unreachable there.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import app.util5.SupportStatus;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.catalog.LegacyTrack;

import net.bravatec.livephish.player.MediaContainer;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import queue.QueueItem;

public class ApiSong implements LegacyTrack {

    /**
     * Read and written only through getBusinessModel and setBusinessModel; null means no model has
     * been assigned.
     */
    private QueueItem.AccessLevel businessModel;

    public String albumTitle;
    public String containerTitle;
    @SerializedName("setNum")
    private int setNum;
    private String mOrderId;
    private String mSkuId;
    @SerializedName("songID")
    protected int songId;
    /**
     * Starts as "" rather than null, so getTitle, getTrackTitle and toString return "" until a
     * value is set or mapped in.
     */
    @SerializedName("songTitle")
    protected String songTitle = "";
    @SerializedName("trackID")
    public String trackId;
    @SerializedName("trackNum")
    private int trackNum;
    @SerializedName("clipURL")
    private String clipUrl = "";
    protected String transportMethod;

    @Override
    public String getArtistName() {
        return "";
    }

    @Override
    @Nullable
    public String getArtistId() {
        return null;
    }

    @Nullable
    public String showName(boolean showDate) {
        return null;
    }

    @Override
    public String getContainerId() {
        return "";
    }

    @Override
    public String getContainerTitle() {
        return containerTitle;
    }

    @Override
    @Nullable
    public Date getDateCreated() {
        return null;
    }

    @Override
    @Nullable
    public Date getPerformanceDate() {
        return null;
    }

    @Nullable
    public String getItemUrl() {
        return null;
    }

    @Override
    public String getVenueState() {
        return null;
    }

    @Override
    public String getShowUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getDescription() {
        return "";
    }

    public Date getDate() {
        return null;
    }

    @Override
    public String getId() {
        return trackId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @NonNull
    @Override
    public String getItemId() {
        return trackId;
    }

    @NotNull
    @Override
    public String getLabel() {
        return "";
    }

    public String getSharingAlbumTitle() {
        return albumTitle;
    }

    public String getSongTitle() {
        return songTitle;
    }

    @Override
    public String getTrackTitle() {
        return songTitle;
    }

    /**
     * Boxes the primitive trackNum, so the result is never null and reads 0 when no number was
     * mapped.
     */
    @Override
    public Integer getTrackNumber() {
        return trackNum;
    }

    public void setTitle(final String title) {
        songTitle = title;
    }

    /**
     * Despite the Nullable mark, the boxed int is never null; an unmapped set number reads as 0.
     */
    @Override
    @Nullable
    public Integer getSetNumber() {
        return setNum;
    }

    @NotNull
    @Override
    public SupportStatus getSony360ProductAvailability() {
        return SupportStatus.Unknown;
    }

    @Override
    public void setBusinessModel(@Nullable QueueItem.AccessLevel businessModel) {
        this.businessModel = businessModel;
    }

    @Override
    @Nullable
    public QueueItem.AccessLevel getBusinessModel() {
        return businessModel;
    }

    @Override
    public String getTitle() {
        return songTitle;
    }

    public void setContainerTitle(String containerTitle) {
        this.containerTitle = containerTitle;
    }

    public void setTrackId(final String trackId) {
        this.trackId = trackId;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isHls() {
        return false;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    /**
     * Ignores the value here; ApiTrack overrides it to store the URL that its getImageUrl returns.
     */
    public void setImageUrl(final String imageUrl) {

    }

    @Override
    public String getVenueCity() {
        return null;
    }

    @Override
    public String getVenueName() {
        return null;
    }

    public boolean isAvailableForSubscribers() {
        return true;
    }

    @NotNull
    public MediaContainer toMediaContainer() {
        return null;
    }

    @Override
    public String toString() {
        return getTitle();
    }

    /**
     * Requires the exact same class, so an ApiSong and an ApiTrack with equal ids and titles are
     * never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        ApiSong apiTrack = (ApiSong) o;

        // Null-aware comparison in which two null trackIds count as equal; songTitle is then
        // compared the same way.
        if (trackId != null ? !trackId.equals(apiTrack.trackId) : apiTrack.trackId != null)
            return false;
        return songTitle != null ? songTitle.equals(apiTrack.songTitle) : apiTrack.songTitle == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, so equal objects share a hash; for trackId "a"
        // (hash 97) and songTitle "" (hash 0) the result is 31 * 97 + 0 = 3007.
        int result = trackId != null ? trackId.hashCode() : 0;
        result = 31 * result + (songTitle != null ? songTitle.hashCode() : 0);
        return result;
    }
}
