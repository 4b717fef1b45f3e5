/*
 * Holds one catalog container (an album, a show or a webcast) as read by Gson from the annotated
 * fields, and derives display strings, dates and status flags from those fields. Most of the logic
 * reads productFormatList: getWebcastProduct picks the first product whose isType4Or8 is true, and
 * getLiveEventFromProducts, the start and end date and time helpers, isUpcomingWebcastLive and
 * toWebcast all build on that pick. isAlbum, and its inverse isShow, decide between two sets of
 * output: album titles use containerInfo, while show titles join a formatted date with the venue.
 * toRecord turns the container into a ScheduledContentItem for shows or a ReleaseItem for albums,
 * and toWebcast builds a LiveStreamEvent.
 */
package net.bravatec.livephish.backend.apimodel.containers;

import app.api.catalog.ContainerType;
import app.api.catalog.LiveEvent;
import app.api.catalog.ProductFormat;
import app.catalog.ContentItem;
import app.catalog.LegacyTrack;
import app.catalog.LiveStreamEvent;
import app.catalog.ReleaseItem;
import app.catalog.ScheduledContentItem;
import app.catalog2.CatalogImage;
import net.bravatec.livephish.backend.apimodel.data.ApiSong;
import app.concert.ContainerSummary;
import app.util5.DateFormatter;
import app.util5.DurationFormatter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;

import util.Displayable;
import util.ServerClock;

/**
 * All webcast events abide by the following rule:
 *  * IF "containerTypeStr" == "FreeWebcast" THEN free
 */
@SuppressWarnings("WeakerAccess")
public class Container implements ContainerSummary, Displayable {

    public static final String LOG_TAG = "a";

    private static final String PREORDER_STRING = "PREORDER";

    @SerializedName("containerType")
    public ContainerType containerType;

    @SerializedName("containerTypeStr")
    public String containerTypeStr;

    @SerializedName("containerCategoryID")
    public int containerCategoryID;

    @SerializedName("containerCategoryName")
    public String containerCategoryName;

    @SerializedName("containerInfo")
    public String containerInfo;

    /**
     * Gson fills this from either JSON key, so a payload that carries only parentContainerID still
     * yields an id for getId.
     */
    @SerializedName(value="containerID", alternate= "parentContainerID")
    public String containerID;

    /**
     * Package-private and read only through getPrevId and getNextId and the conversions in
     * toRecord.
     */
    @SerializedName("prevContainerID")
    String prevContainerID;

    @SerializedName("nextContainerID")
    String nextContainerID;

    /**
     * Compared case-sensitively with PREORDER_STRING in isPreorder, so a lower-case value does not
     * count as a preorder.
     */
    @SerializedName("activeState")
    String activeState;

    /**
     * Drives isAlbum: an empty value or "-1" makes the container an album, whatever containerType
     * says.
     */
    @SerializedName("performanceDate")
    public String performanceDate;

    @SerializedName("showDate")
    public String showDate;

    @SerializedName("performanceDateFormatted")
    public String performanceDateFormatted;

    @SerializedName("releaseDate")
    private String releaseDate;

    /**
     * Read by getDateString and releasedYear, which both take the leading year; for "2019/05/01"
     * both give "2019".
     */
    @SerializedName("releaseDateFormatted")
    private String releaseDateFormatted;

    /**
     * getDate prefers this parsed value and only parses performanceDate when it is null.
     */
    @SerializedName("startDate")
    public Date startDate;

    @SerializedName("venueName")
    public String venueName;

    @SerializedName("venue")
    public String venue;

    @SerializedName("venueCity")
    public String venueCity;

    @SerializedName("venueState")
    public String venueState;

    @SerializedName(value = "img")
    public CatalogImage pic;

    @SerializedName("svodskuID")
    public String svodSkuId;

    @SerializedName("songs")
    public ArrayList<ApiSong> songs;

    /**
     * Null when the key is absent; the checking helpers test for null, but isHd and
     * getVideoProduct loop over it directly.
     */
    @SerializedName("productFormatList")
    public ArrayList<ProductFormat> productFormatList;

    @SerializedName("vodPlayerImage")
    public String vodPlayerImage;

    @SerializedName("artistID")
    public String artistID;

    @SerializedName("artistName")
    public String artistName;

    @SerializedName("extImage")
    public String extImage;

    @SerializedName("pageURL")
    public String pageURL;

    @SerializedName("videoChapters")
    public ArrayList<VideoChapter> videoChapters;

    @SerializedName("hasSony360VOD")
    public boolean hasSony360VOD;

    @SerializedName("salesLast30")
    public int salesLast30;

    @SerializedName("salesAllTime")
    public int salesAllTime;

    @SerializedName("dateCreated")
    public String dateCreated;


    @SerializedName("epochDateCreated")
    public long epochDateCreated;


    private static final String BASE_WEBCAST_IMAGES_URL = "https://s3.amazonaws.com/static.bravatec.net/assets/webcasts/";


    /**
     * Prefers the single venue field; otherwise joins name, city and state, adding a comma only
     * once something is already present. For example, a blank venue with "Arena", "Denver" and
     * "CO" gives "Arena, Denver, CO"; with only a state set it gives "CO".
     */
    private String getVenue() {
        if (!DurationFormatter.isBlank(venue)) return venue;
        StringBuilder sb = new StringBuilder();
        if (!DurationFormatter.isBlank(venueName))
            sb.append(venueName);
        if (!DurationFormatter.isBlank(venueCity)) {
            if (!DurationFormatter.isBlank(sb.toString())) sb.append(", ");
            sb.append(venueCity);
        }
        if (!DurationFormatter.isBlank(venueState)) {
            if (!DurationFormatter.isBlank(sb.toString())) sb.append(", ");
            sb.append(venueState);
        }
        return sb.toString();
    }

    /**
     * Matches "hd" case-insensitively anywhere in a format name, so a name such as "HD Video"
     * counts.
     */
    private boolean isHd() {
        for (ProductFormat mProductFormat : productFormatList) {
            if (!TextUtils.isEmpty(mProductFormat.formatName) && mProductFormat.formatName.toLowerCase().contains("hd")) return true;
        }

        return false;
    }


    /**
     * Overridable hooks whose values are passed into toWebcast; in this class the container is
     * never coming soon and has no such date.
     */
    protected boolean isComingSoon() {
        return false;
    }

    protected Date comingSoonStartDate() {
        return null;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    /**
     * Returns the enum ordinal, so the number depends on the declaration order of ContainerType.
     */
    @Override
    public int getContainerType() {
        return containerType.ordinal();
    }

    /**
     * Albums need a formatted release date longer than four characters to use its first four, so
     * "2019/05/01" gives "2019", while exactly "2019" falls through. The fallback order is
     * performance date, then release date, then a show date of at least four characters, and
     * otherwise the empty string.
     */
    public String getDateString() {
        if (isAlbum() && releaseDateFormatted != null && releaseDateFormatted.length() > 4) {
            return releaseDateFormatted.substring(0, 4);
        } else {
            if (!TextUtils.isEmpty(performanceDate)) return performanceDate;
            if (!TextUtils.isEmpty(releaseDate)) return releaseDate;
            if (!TextUtils.isEmpty(showDate) && showDate.length() >= 4) return showDate;
            return "";
        }
    }

    /**
     * Trims both parts and adds the separator only when the city was written. For example, "
     * Denver " and "CO" give "Denver, CO".
     */
    public String getFormattedVenue() {
        StringBuilder sb = new StringBuilder();
        if (!DurationFormatter.isBlank(venueCity)){
            sb.append(venueCity.trim());
        }
        if (!DurationFormatter.isBlank(venueState)){
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(venueState.trim());
        }
        return sb.toString();
    }

    /**
     * vodPlayerImage is a path that gets appended to the fixed image host; a blank path gives ""
     * rather than a bare host.
     */
    protected String getVideoPreview(){
        if (DurationFormatter.isBlank(vodPlayerImage)) return "";
        return "https://secure.livedownloads.com" + vodPlayerImage;
    }

    @Override
    @NonNull
    public String getId() {
        return containerID;
    }

    /**
     * Tries the catalog image first, then an extImage without a host, which counts as a file name
     * under the webcast image base. An extImage with a host is returned as it is. The second check
     * catches a null host, so the third is only reached when parsing found a host.
     */
    @Override
    public String getImageUrl() {
        if (pic != null && !DurationFormatter.isBlank(pic.url))
            return "https://secure.livedownloads.com" + pic.url;
        if (!DurationFormatter.isBlank(extImage) && Uri.parse(extImage).getHost() == null)
            return BASE_WEBCAST_IMAGES_URL + extImage;
            if (!DurationFormatter.isBlank(extImage) && (!Uri.parse(extImage).getHost().isEmpty()))
            return extImage;
        return "";
    }

    @Override
    public String getNextId() {
        return nextContainerID;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getPrevId() {
        return prevContainerID;
    }

    @Override
    public String getSkuId() {
        return null;
    }

    /**
     * @return The songs of this container, or an empty list if there are none
     */
    @NonNull
    public List<ApiSong> getSongs() {
        return songs == null ? Collections.emptyList() : songs;
    }

    @Override
    public String getSubtitle() {
        if (TextUtils.isEmpty(venueCity) && TextUtils.isEmpty(venueState))
            return containerInfo;
        else
            return venueCity + ", " + venueState;
    }

    @Nullable
    @Override
    public String getTitle() {
        return containerCategoryName;
    }

    @Override
    public List<LegacyTrack> getTracks() {
        // Unlike getSongs, this always returns a new list, so callers may change it freely.
        return songs == null ? new ArrayList<>(0) : new ArrayList<>(songs);
    }

    @Override
    public String getVenueCity() {
        return venueCity == null? "": venueCity;
    }

    /**
     * Shows, marked by a non-empty performance date, report the venue name; otherwise the
     * free-text containerInfo is used in its place.
     */
    @Override
    public String getVenueName() {
        if (!TextUtils.isEmpty(performanceDate)){
            return venueName;
        }
        return containerInfo;
    }

    @Override
    public String getVenueState() {
        return venueState == null? "": venueState;
    }

    /**
     * @return The chapters if any for this container
     */
    @NonNull
    public List<VideoChapter> getVideoChapters() {
        return videoChapters == null ? Collections.emptyList(): videoChapters;
    }

    /**
     * Returns the first product whose formatType is 6, the same test that hasVideo uses.
     */
    public ProductFormat getVideoProduct(){
        for (ProductFormat mProductFormat : productFormatList) {
            if (mProductFormat.formatType == 6) return mProductFormat;
        }
        return null;
    }

    /**
     * Depends only on video chapters being present, not on svodSkuId.
     */
    public boolean hasSvod() {
        return videoChapters != null && !videoChapters.isEmpty();
    }

    @Override
    public boolean hasVideo() {
        if (productFormatList != null && !productFormatList.isEmpty()) {
            for (ProductFormat mProductFormat : productFormatList) {
                if (mProductFormat.formatType == 6) return true;
            }
        }

        return false;
    }

    public boolean isAlbum() {
        return containerType == ContainerType.ALBUM || TextUtils.isEmpty(performanceDate) || "-1".equals(performanceDate);
    }

    /**
     * A free audio livestream is a webcast whose free audio flag is set to 1
     *
     * @return True if this is a free audio livestream
     */
    public boolean isFreeAudioLivestream() {
        // A flag value of exactly 1 counts; a container with no webcast product is never free.
        ProductFormat webcast = getWebcastProduct();
        return webcast != null && webcast.freeAudioLivestream == 1;
    }

    /**
     * @return True if this is a free audio stream and it is live right at this moment
     */
    public boolean isFreeAudioLivestreamLive() {
        // The first condition ensures that getWebcastProduct is not null when the second call is
        // made.
        return isFreeAudioLivestream() && getWebcastProduct().isLiveNow();
    }

    protected boolean isFreeWebcast() {
        // The literal comes first, so a null containerTypeStr simply gives false.
        return "FreeWebcast".equalsIgnoreCase(containerTypeStr);
    }

    @Override
    public boolean isPreorder() {
        return PREORDER_STRING.equals(activeState);
    }

    public boolean isShow() {
        return !isAlbum();
    }

    public boolean isSony360() {
        if (productFormatList != null && !productFormatList.isEmpty()) {
            for (ProductFormat mProductFormat : productFormatList) {
                if (mProductFormat.isType15()) return true;
            }
        }

        return false;
    }


    /**
     * @return True if this show is a webcast that is live right now, or if its start date is in the future
     */
    boolean isUpcomingWebcast() {
        // A webcast product with subStreamOnly set to 1 or more is excluded from the "live now"
        // branch, but a future start date from getStartDate still makes the result true, and it
        // does so for non-webcasts as well.
        ProductFormat webcast = getWebcastProduct();
        boolean isFromFreeVideoProduct = webcast != null && webcast.subStreamOnly >= 1;
        return (isWebcast() && !isFromFreeVideoProduct && isUpcomingWebcastLive()) || DateFormatter.isInFuture(getStartDate());
    }

    public boolean isUpcomingWebcastLive() {
        // Uses server time, not the device clock. Both bounds are strict: with a start at 20:00
        // and an end at 23:00, exactly 20:00 is not live but 20:01 is. A missing event, or either
        // date failing to parse, gives false.
        Date now = new Date(ServerClock.getServerTimeMillis());
        LiveEvent liveEvent = null;
        Date eventStart = null;
        Date eventEnd  = null;
        if (productFormatList != null && !productFormatList.isEmpty()){
            liveEvent = getLiveEventFromProducts();
            if (liveEvent != null) {
                eventStart = DateFormatter.parseDateTime(liveEvent.eventStartDateStr);
                eventEnd = DateFormatter.parseDateTime(liveEvent.eventEndDateStr);
            }
        }
        return liveEvent != null
                && eventStart != null
                && eventEnd != null
                && (now.getTime() > eventStart.getTime() && now.getTime() < eventEnd.getTime());
    }

    public boolean isWebcast() {
        return getWebcastProduct() != null;
    }

    /**
     * Unlike getDateString, this checks containerType itself rather than isAlbum, so a container
     * that is an album only because it has no performance date gets "". String.split never returns
     * null, and for "2019" with no slash it yields ["2019"].
     */
    public String releasedYear() {
        String year = "";
        if (containerType == ContainerType.ALBUM && !DurationFormatter.isBlank(releaseDateFormatted)) {
            String[] splits = releaseDateFormatted.split("/");
            if (splits != null && splits.length > 0)
                year = splits[0];
        }

        return year;
    }

    /**
     * Shows also carry the video preview and the live event start and end strings parsed as dates;
     * albums carry neither. Both branches prefix pic.url whenever pic is present, without the
     * blank check that getImageUrl makes.
     */
    public ContentItem toRecord() {
        if (isShow()) {
            return new ScheduledContentItem(containerID,
                    pageURL,
                    pic != null
                            ? "https://secure.livedownloads.com" + pic.url
                            : "",
                    getVideoPreview(),
                    getContainerTitle(),
                    prevContainerID,
                    nextContainerID,
                    containerInfo,
                    getPerformanceVenue(),
                    DateFormatter.parseDate(getDateString()),
                    artistName,
                    isPreorder(),
                    DateFormatter.parseDate(getStartTimeString()),
                    DateFormatter.parseDate(getEndTimeString()),
                    venueName,
                    venueCity,
                    venueState,
                    releasedYear());
        } else {
             return new ReleaseItem(containerID,
                    pageURL,
                    pic != null ? "https://secure.livedownloads.com" + pic.url : "",
                    getContainerTitle(),
                    prevContainerID,
                    nextContainerID,
                    containerInfo,
                    getPerformanceVenue(),
                    DateFormatter.parseDate(getDateString()),
                    artistName,
                    isPreorder(),
                     releasedYear());
        }
    }

    @Override
    public Date getDate() {
        return startDate == null ? DateFormatter.parseDate(performanceDate) : startDate;
    }

    /**
     * Uses the live event's date-time when a webcast product has a non-empty start string;
     * otherwise it parses performanceDate as a plain date.
     */
    protected Date getStartDate() {
        if (getLiveEventFromProducts() != null
                && !TextUtils.isEmpty(getLiveEventFromProducts().eventStartDateStr)) {
            return DateFormatter.parseDateTime(getLiveEventFromProducts().eventStartDateStr);
        }
        return DateFormatter.parseDate(performanceDate);
    }

    /**
     * Has the same fallback as getStartDate, so without a live event the start and end are the
     * same performance date.
     */
    protected Date getEndDate() {
        if (getLiveEventFromProducts() != null
                && !TextUtils.isEmpty(getLiveEventFromProducts().eventEndDateStr)) {
            return DateFormatter.parseDateTime(getLiveEventFromProducts().eventEndDateStr);
        }
        return DateFormatter.parseDate(performanceDate);
    }

    /**
     * May return null when the live event exists but has no start string; "" covers only the case
     * of no products or no webcast.
     */
    protected String getStartTimeString() {
        if (productFormatList != null && !productFormatList.isEmpty()) {
            if (getLiveEventFromProducts() != null) {
                return getLiveEventFromProducts().eventStartDateStr;
            }
        }
        return "";
    }

    protected String getEndTimeString() {
        if (productFormatList != null && !productFormatList.isEmpty()) {
            if (getLiveEventFromProducts() != null) {
                return getLiveEventFromProducts().eventEndDateStr;
            }
        }
        return "";
    }

    /**
     * Joins the venue name with "city, state" from getFormattedVenue, for example "Arena, Denver,
     * CO".
     */
    public String getPerformanceVenue() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!DurationFormatter.isBlank(venueName))
            stringBuilder.append(venueName);

        String venueLocation = getFormattedVenue();
        if (!DurationFormatter.isBlank(venueLocation)) {
            if (!DurationFormatter.isBlank(stringBuilder.toString())) stringBuilder.append(", ");
            stringBuilder.append(venueLocation);
        }
        return stringBuilder.toString();
    }

    @Override
    public String getInfo() {
        // Shows concatenate city and state directly, with no null or blank handling, unlike
        // getFormattedVenue.
        return isShow() ?  venueCity + ", " + venueState : containerInfo;
    }

    @NonNull
    @Override
    public String getContainerTitle() {
        // Albums with info use it as the title. Otherwise the title is the formatted date string
        // followed by the performance venue, separated by a comma only when both are non-empty.
        if (isAlbum() && !DurationFormatter.isBlank(containerInfo))
            return containerInfo;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DateFormatter.formatDate(getDateString()));
        String venue = getPerformanceVenue();
        if (!TextUtils.isEmpty(venue)) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) stringBuilder.append(", ");
            stringBuilder.append(venue);
        }
        return stringBuilder.toString();
    }

    /**
     * Uses isBlank rather than isEmpty, so a whitespace-only performance date falls through here
     * but not in getDateString. showDate is returned even if null.
     */
    public String getDatePerformanceDate() {
        if (!DurationFormatter.isBlank(performanceDate)) return performanceDate;
        if (!DurationFormatter.isBlank(releaseDate)) return releaseDate;
        return showDate;
    }

    public LiveEvent getLiveEventFromProducts() {
        ProductFormat webcastProductFormat = getWebcastProduct();
        return webcastProductFormat != null ? webcastProductFormat.liveEvent : null;
    }

    public String getWebcastImageUrl() {
        if (!DurationFormatter.isBlank(extImage) && Uri.parse(extImage).getHost() == null)
            return BASE_WEBCAST_IMAGES_URL + extImage;
        if (pic != null && !DurationFormatter.isBlank(pic.url))
            return "https://secure.livedownloads.com" + pic.url;
        if (!DurationFormatter.isBlank(extImage) && (!Uri.parse(extImage).getHost().isEmpty()))
            return extImage;
        return "";
    }

    /**
     * The first matching product wins, and later matches are ignored. A null list or no match
     * gives null, which every webcast helper treats as "not a webcast".
     */
    @Nullable
    public ProductFormat getWebcastProduct() {
        ProductFormat webcastProduct = null;
        if (productFormatList == null) return null;
        for (ProductFormat product : productFormatList) {
            if (product.isType4Or8()) {
                webcastProduct = product;
                break;
            }
        }
        return webcastProduct;
    }

    public LiveStreamEvent toWebcast() {
        ProductFormat webcastProduct = getWebcastProduct();
        // The webcast's free flag comes from containerTypeStr through isFreeWebcast, independent
        // of the product's free audio flag. Each product-derived argument falls back to "", false
        // or null when there is no webcast product, so non-webcasts still convert.
        LiveStreamEvent webcast = new LiveStreamEvent(
                String.valueOf(containerID),
                webcastProduct != null ? webcastProduct.skuId : "",
                getWebcastImageUrl(),
                getContainerTitle(),
                artistName,
                DateFormatter.parseDate(dateCreated),
                DateFormatter.parseDate(performanceDate),
                artistName,
                getStartDate(),
                getEndDate(),
                venueName,
                venueCity,
                venueState,
                "",
                0L,
                webcastProduct != null && webcastProduct.isHd(),
                false,
                true,
                webcastProduct != null ? webcastProduct.getLiveEventStartDate() : null,
                webcastProduct != null ? webcastProduct.getLiveEventEndDate() : null,
                0,
                (webcastProduct != null && webcastProduct.subStreamOnly >= 1),
                (webcastProduct != null && webcastProduct.audioEventOnly >= 1),
                isFreeWebcast(),
                containerInfo, artistID, isUpcomingWebcastLive(), productFormatList, isComingSoon(), comingSoonStartDate(), null, webcastProduct != null? webcastProduct.getSaleEndDate(): null);

        if (webcast.isSubscriptionStreamOnly()) {
            // subscription-only webcasts get a fixed local path marker
            webcast.setLocalPath("7");
        }
        return webcast;
    }

    /**
     * Serializable, so chapters can be passed as they are wherever serialization is needed.
     */
    public static class VideoChapter implements Serializable {
        @SerializedName("chapterSeconds")
        Integer chapterSeconds;

        @SerializedName("chaptername")
        public String chapterName;

        public VideoChapter(String chapterName, Integer chapterSeconds) {
            this.chapterName = chapterName;
            this.chapterSeconds = chapterSeconds;
        }

        /**
         * Converts seconds to milliseconds, for example 90 gives 90000; the Integer is unboxed
         * before multiplying.
         */
        public Integer getMillis() {
            return chapterSeconds * 1000;
        }
    }
}
