/*
 * Holds one recommendation entry that Gson fills from the SerializedName keys, serves it through
 * the Recommendation getters, and turns it into a catalog ContentItem. isUndated is the one test
 * that picks between the scheduled and release forms in toEntity. getSubtitle checks containerType
 * for SHOW on its own to pick a location line over the title. The object keeps no state beyond the
 * deserialized fields.
 */
package app.catalog2;

import app.catalog.ContentItem;
import app.catalog.ReleaseItem;
import app.catalog.ScheduledContentItem;
import app.concert.Recommendation;
import app.util5.DateFormatter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import queue.QueueItemType;

import java.util.Date;

/**
 * Recommendation card whose fields come from the SerializedName keys. containerType decides both whether the
 * card is dated and what its subtitle shows.
 */
public class EventCard implements Recommendation {

    @SerializedName("containerID") String containerId;

    @SerializedName("titleName") String title;

    @SerializedName("artistName") String artistName;

    @SerializedName("pageURL") String pageUrl;

    @SerializedName("picURL") String picUrl;

    @SerializedName("venue") String venue;

    @SerializedName("venueCity") String venueCity;

    @SerializedName("venueState") String venueState;

    @SerializedName("performanceDateShort")  String performanceDate;

    @SerializedName("containerType") QueueItemType containerType;

    /**
     * Any one of three conditions makes the entry undated: an ALBUM type, a null or empty
     * performanceDate, or the literal "-1". For example, a SHOW whose date is "-1" is undated and
     * converts to a ReleaseItem.
     */
    public boolean isUndated() {
        return  containerType == QueueItemType.ALBUM
                || TextUtils.isEmpty(performanceDate)
                || "-1".equals(performanceDate);
    }

    public boolean isDated() { return !isUndated(); }

    /**
     * Dated entries become a ScheduledContentItem carrying venue, city and state, and undated ones
     * become a ReleaseItem with no venue data. Both branches pass performanceDate through
     * DateFormatter.parse, including the undated branch, where it may be empty or "-1". The two
     * new Date values in the scheduled branch hold the moment of conversion.
     */
    public ContentItem toEntity() {
        return isDated()
                ? new ScheduledContentItem(
                        containerId,
                        pageUrl,
                        picUrl,
                        "",
                        title,
                        "",
                "",
                "",
                "",
                DateFormatter.parse(performanceDate),
                artistName,
                false,
                new Date(),
                new Date(),
                venue,
                venueCity,
                venueState,
                "")
                : new ReleaseItem(
                containerId,
                pageUrl,
                picUrl,
                title,
                "",
                "",
                "",
                "",
                DateFormatter.parse(performanceDate),
                artistName,
                false,
                "");
    }

    @NonNull
    @Override
    public String getKind() {
        // The kind value returned here is the container id, not containerType.
        return containerId;
    }

    @NonNull
    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public String getDate() {
        return performanceDate;
    }

    @Override
    public String getImageUrl() {
        return picUrl;
    }

    @Override
    public String getSubtitle() {
        // Only SHOW entries get a location line. If city and state are both empty it falls back to
        // the venue name; otherwise both parts are joined, so city "Austin" with state "TX" gives
        // "Austin, TX".
        if (containerType == QueueItemType.SHOW) {
            return TextUtils.isEmpty(venueCity) && TextUtils.isEmpty(venueState)
                    ? venue
                    : venueCity + ", " + venueState;
        } else
            return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getVenueCity() { return venueCity; }

    @Nullable
    @Override
    public String getVenueName() {
        return venue;
    }

    @Nullable
    @Override
    public String getVenueState() {
        return venueState;
    }

}
