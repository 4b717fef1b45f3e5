/*
 * A detailed show or album record deserialized by Gson, exposed through the Detail and EventItem
 * interfaces and turned into a RecordDetails by toShowDetails. That conversion replaces null lists
 * with empty ones on the fields themselves, then maps tracks, notes, reviews, recommendations and
 * pictures into domain lists. Each track gets container-level context added. Video availability is
 * worked out from the product formats together with video fields inherited from Container.
 * NULL_OBJECT is a shared sentinel that is recognised only by identity.
 */
package net.bravatec.livephish.backend.apimodel.containers;

import app.catalog.RecordDetails;
import app.catalog.LegacyTrack;
import app.catalog.Track;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.media.metadata.EventItem;

import app.concert.Detail;
import app.concert.Recommendation;
import app.concert.Review;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;

import app.api.catalog.ContainerType;
import app.api.catalog.ReviewsResponse;

import app.catalog2.CatalogImage;
import app.catalog2.Product;
import app.catalog2.EventCard;
import app.catalog2.ReviewItem;
import net.bravatec.livephish.backend.apimodel.data.ApiTrack;

import app.util5.DateFormatter;

import queue.QueueItem;

public class ContainerLong extends Container implements Detail, EventItem {

    /**
     * isNullObject compares references, so a separately built empty ContainerLong does not count
     * as this sentinel.
     */
    public static final ContainerLong NULL_OBJECT = new ContainerLong();
    private static final String VIDEO_ON_DEMAND = "VIDEO ON DEMAND";
    private static final String HD_VIDEO_ON_DEMAND = "HD VIDEO ON DEMAND";
    @SerializedName("reviews") ReviewsResponse reviews;

    @SerializedName("categoryID") int categoryID;
    @SerializedName("recommendations") ArrayList<EventCard> recommendations;
    @SerializedName("availabilityType") public int availabilityType;
    @SerializedName("tracks") public ArrayList<ApiTrack> tracks;
    @SerializedName("notes") public ArrayList<Note> notes;
    @SerializedName("isInSubscriptionProgram") public boolean isInSubscriptionProgram;
    @SerializedName("products") public ArrayList<Product> products;
    @SerializedName("pics") ArrayList<CatalogImage> pics;

    @Override public List<Review> getReviews() {
        // Returns a fresh list in every case, so callers can change it without touching the
        // deserialized response.
        if (reviews == null || reviews.items == null) {
            return new ArrayList<>(0);
        }
        return new ArrayList<>(reviews.items);
    }

    public RecordDetails toShowDetails() {
        return toShowDetails(null);
    }

    public RecordDetails toShowDetails(@Nullable QueueItem.AccessLevel businessModel) {
        // The field itself is replaced, so after this call tracks stays an empty list rather than
        // null.
        if (tracks == null) {
            tracks = new ArrayList<>(0);
        }
        final List<Track> tracksList = new ArrayList<>(tracks.size());
        // Parsed once and shared by every track and by the resulting record.
        final Date releaseTime = DateFormatter.parse(getDateString());

        for (ApiTrack item : tracks) {

            // The container title is passed twice, and a third time as the album name only when
            // isAlbum holds; otherwise null goes in that slot.
            tracksList.add(
                    item.toTrack(containerID, // containerID
                            artistName, artistID, getImageUrl(), venueName, venueCity, venueState, pageURL, getContainerTitle(),
                            getContainerTitle(),
                            (isAlbum() ? getContainerTitle() : null), DateFormatter.parse(dateCreated),
                            releaseTime, isInSubscriptionProgram, isSony360(), businessModel)
            );
        }

        if (notes == null) {
            notes = new ArrayList<>(0);
        }
        // Keeps the text of each note that is non-null and has non-empty text. For example, notes
        // [null, "", "Set 1"] give ["Set 1"].
        List<String> buyUrl = new ArrayList<>(notes.size());
        for (ContainerLong.Note note : notes) {
            if (note != null && !TextUtils.isEmpty(note.text)) {
                buyUrl.add(note.text);
            }
        }

        // A raw list filled with each review's toEntity result. It is empty when the reviews
        // object or its items are missing.
        final List reviewsList;
        if (reviews != null && reviews.items != null) {
            reviewsList = new ArrayList<>(reviews.items.size());
            for (ReviewItem reviewItem : reviews.items) {
                reviewsList.add(reviewItem.toEntity());
            }
        } else {
            reviewsList = new ArrayList<>(0);
        }


        if (recommendations == null) {
            recommendations = new ArrayList<>(0);
        }
        final List showItems = new ArrayList<>(recommendations.size());
        for (EventCard recommendation : recommendations) {
            showItems.add(recommendation.toEntity());
        }
        if (pics == null) {
            pics = new ArrayList<>(0);
        }
        final List<String> photoUrls = new ArrayList<>(pics.size());
        for (CatalogImage pic : pics) {
            photoUrls.add(pic.url);
        }
        // A start date is passed only when the record is coming soon or an upcoming webcast, and a
        // webcast SKU only when a webcast product exists.
        final RecordDetails result = new RecordDetails(containerID, pageURL, getImageUrl(), getVideoPreview(),
                getContainerTitle(), prevContainerID, nextContainerID, getPerformanceVenue(),
                releaseTime, artistName, isPreorder(),
                tracksList, DateFormatter.parse(getStartTimeString()),
                DateFormatter.parse(getEndTimeString()), venueName, venueCity, venueState,
                buyUrl, photoUrls, reviewsList, showItems, artistID, products,
                isInSubscriptionProgram, hasSvod(), releasedYear(), containerType == ContainerType.ALBUM,
                isComingSoon() || isUpcomingWebcast() ? getStartDate() : null, false,
                dateCreated,
                isFreeAudioLivestream(), isFreeAudioLivestreamLive(),
                getWebcastProduct() != null ? getWebcastProduct().skuId : null);

        return result;
    }

    @Nullable
    @Override protected Date comingSoonStartDate() {
        // Because getStartDate in this class returns null, this method yields null in both
        // branches unless getStartDate is overridden.
        return isComingSoon() ? getStartDate() : null;
    }

    @Nullable @Override @Deprecated public String getArtistId() {
        return "";
    }

    /**
     * Adds up the durations over a copy of tracks. An empty list gives 0, and tracks of 300 and
     * 240 give 540.
     */
    @Override public int getDuration() {
        int r = 0;
        for (LegacyTrack t : getTracks()) {
            r += t.getDuration();
        }
        return r;
    }

    @Override public String getItemUrl() {
        return null;
    }

    @Override public List<app.concert.Note> getNotes() {
        // Copies the field, so notes must be non-null, as it is once toShowDetails has run.
        return new ArrayList<>(notes);
    }

    @Override public List<Recommendation> getRecommendations() {
        return new ArrayList<>(recommendations);
    }

    @Nullable @Override public Date getStartDate() {
        return null;
    }

    @Override public List<LegacyTrack> getTracks() {
        return new ArrayList<>(tracks);
    }

    public boolean hasHdFormat() {
        if (products != null && !products.isEmpty()) {
            for (Product product : products) {
                // Exact string match, so each product needs a non-null format. The method stops at
                // the first HD video product it finds.
                if (product.format.equals(HD_VIDEO_ON_DEMAND)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override public boolean hasSvod() {
        // All three inherited video fields must be set before any product is checked. With them
        // set, formats ["MP3", "HD VIDEO ON DEMAND"] give true, but the same products with
        // svodSkuId null give false.
        if (videoChapters != null && vodPlayerImage != null && svodSkuId != null) {
            if (products != null && !products.isEmpty()) {
                for (Product product : products) {
                    final String format = product.format;
                    if (format.equals(VIDEO_ON_DEMAND) || format.equals(HD_VIDEO_ON_DEMAND)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override protected boolean isComingSoon() {
        // Only availabilityType 2 qualifies, and an upcoming webcast is excluded even then.
        return availabilityType == 2 && !isUpcomingWebcast();
    }

    @Override public boolean isInSubscriptionProgram() {
        // toShowDetails passes the deserialized isInSubscriptionProgram field, not this method's
        // result.
        return true;
    }

    public boolean isNullObject() {
        return this == NULL_OBJECT;
    }

    /**
     * Gson maps JSON noteID and note into these fields, and getContent returns the note text.
     */
    public static class Note implements app.concert.Note {
        @SerializedName("noteID") int noteId;
        @SerializedName("note") public String text;

        @NonNull @Override public String getContent() {
            return text;
        }
    }
}
