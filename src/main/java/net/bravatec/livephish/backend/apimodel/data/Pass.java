/*
 * Holds a pass's container, artist, venue, date, format and availability fields plus the nested
 * SkuInfo. Getters supply display values with fallbacks (venue or album title, cover image or
 * hosted image), and toWebcast packs them into an l0_2 together with derived HD, expired and
 * archive flags. Equality and hashing use only skuInfo.skuID, so skuInfo must be set before
 * equals, hashCode, getSkuId, isVOD or toWebcast run, and two passes with the same SKU count as
 * one in sets.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import ci0.g_2;

import do_.c_2;

import java.util.Date;
import java.util.List;

import l40.k_2;

import m20.l0_2;

public class Pass implements k_2 {

    /**
     * Codes compared with skuInfo.format; the two archive codes, 16 and 21, make isVOD true.
     */
    public static final int PVSkuInfoFormatTypeSDWebcast = 15;
    public static final int PVSkuInfoFormatTypeSDWebcastArchive = 16;
    public static final int PVSkuInfoFormatTypeHDWebcast = 20;
    public static final int PVSkuInfoFormatTypeHDWebcastArchive = 21;
    /**
     * Values for status; of these, only the expired value 2 is read, by isExpired.
     */
    public static final int PVStashedItemStatusTypeInitiated = 0;
    public static final int PVStashedItemStatusTypeNotInitiated = 1;
    public static final int PVStashedItemStatusTypeExpired = 2;

    @c_2("artistName")
    public String artistName;

    @c_2("albumTitle")
    public String albumTitle;

    @c_2("containerID")
    public String containerID;

    @c_2("containerType")
    public int containerType;

    @c_2("containerTypeStr")
    public String containerTypeStr;

    @c_2("format")
    public String format;

    @c_2("img")
    public Pic img;

    public boolean isEvent;

    public boolean isEventLive;

    public boolean isEventPassed;

    @c_2("pageURL")
    public String pageURL;

    @c_2("passID")
    public int passID;

    @c_2("performanceDate")
    public String performanceDate;

    @c_2("showTitle")
    public String showTitle;

    @c_2("skuInfo")
    public SkuInfo skuInfo;

    @c_2("trackTitle")
    public String trackTitle;

    @c_2("availabilityType")
    public int availabilityType;

    @c_2("availabilityTypeStr")
    public String availabilityTypeStr;

    @c_2("canPlay")
    public boolean canPlay;

    @c_2("venue")
    public String venue;

    public Date date;

    public String eventEndDate;

    public String eventStartDate;

    public int minutesLeft;

    public String venueName;

    public String venueCity;

    public String venueState;

    public String coverImage;

    public int status;

    public String timeZoneToDisplay;

    public Date startDate;

    public Date endDate;

    /**
     * Case-sensitive substring check that accepts "4k" or "4K" anywhere in format; an empty or
     * null format gives false.
     */
    public boolean is4k() {
        return !TextUtils.isEmpty(format) && (format.contains("4k") || format.contains("4K"));
    }

    @Override
    public int getContainerType() {
        return -1;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    private boolean isVOD() {
        return skuInfo.format == PVSkuInfoFormatTypeSDWebcastArchive || skuInfo.format == PVSkuInfoFormatTypeHDWebcastArchive;
    }

    /**
     * True when the event has passed and is not live, or when status is 2; for example, passed and
     * live with status 0 gives false.
     */
    private boolean isExpired() {
        return (isEventPassed && !isEventLive) || status == PVStashedItemStatusTypeExpired;
    }

    private boolean isLive() {
        return isEventLive;
    }

    /**
     * Matches only "hd" or "HD", so a format of "Hd" gives false.
     */
    public boolean isHd() {
        return !TextUtils.isEmpty(format) && (format.contains("hd") || format.contains("HD"));
    }

    private boolean isAudioOnly() {
        return false;
    }

    @Override
    public String getInfo() {
        // Falls back to albumTitle when venue is null or empty.
        if (TextUtils.isEmpty(venue)) return albumTitle;
        return venue;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Derived from the stored string through g_2.t on each call; nothing is cached.
     */
    public Date getEventStartDate() {
        return g_2.t(eventStartDate);
    }

    public Date getEventEndDate() {
        return g_2.t(eventEndDate);
    }

    @Override
    public boolean isPreorder() {
        // An availabilityType of 2 marks a preorder; any other value does not.
        return availabilityType == 2;
    }

    @Override
    public String getVenueName() {
        // Same fallback as getInfo, but applied to venueName.
        if (venueName == null || venueName.isEmpty())
            return albumTitle;
        return venueName;
    }

    @Override
    public String getVenueState() {
        return venueState;
    }

    @Override
    public String getVenueCity() {
        return venueCity;
    }

    @Override
    public String getImageUrl() {
        // Order of checks: a non-empty coverImage is returned unchanged; otherwise a missing img
        // gives ""; otherwise img.url is appended to the media host.
        if (!TextUtils.isEmpty(coverImage)) return coverImage;
        if (img == null) return "";
        return "https://media.example" + img.url;
    }

    @Override
    public String getSkuId() {
        // A skuID of 0 gives "" rather than "0"; toWebcast does not apply this rule and passes
        // "0".
        if (skuInfo.skuID == 0) {
            return "";
        }
        return String.valueOf(skuInfo.skuID);
    }

    @Override
    public String getId() {
        return containerID;
    }

    @Override
    public String toString() {
        return "performanceDate = " + performanceDate + "; eventStartDate = " + eventStartDate;
    }

    @Override
    public List<m20.g_2> getTracks() {
        return null;
    }

    public l0_2 toWebcast() {
        // the event start/end dates are passed both as event dates and as start/end dates
        Date eventStartDate = getEventStartDate();
        Date eventEndDate = getEventEndDate();
        // String.valueOf on a null containerID yields the text "null".
        return new l0_2(String.valueOf(containerID),
                String.valueOf(skuInfo.skuID),
                coverImage, showTitle,
                getArtistName(), null,
                g_2.s(performanceDate),
                artistName,
                eventStartDate,
                eventEndDate,
                venueName,
                venueCity,
                venueState,
                timeZoneToDisplay,
                minutesLeft,
                isHd(), isExpired(),
                isVOD(),
                eventStartDate,
                eventEndDate,
                status,
                false, isAudioOnly(),
                false, null, null,
                false, null, false,
                null, null, null);
    }

    @Override
    public int hashCode() {
        return skuInfo.skuID;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only SKU ids, which keeps it consistent with hashCode; a non-Pass or null
        // argument gives false.
        return obj instanceof Pass && skuInfo.skuID == ((Pass) obj).skuInfo.skuID;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getTitle() {
        return artistName;
    }

    @Override
    public String getSubtitle() {
        // Type 0 shows the venue; every other type shows the album title.
        if (containerType == 0) return venue;
        return albumTitle;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public String getNextId() {
        return "";
    }

    @Override
    public String getPrevId() {
        return "";
    }

    @Override
    public String getOrderId() {
        // A passID of 0 gives "" instead of "0".
        if (passID == 0) return "";
        return String.valueOf(passID);
    }

    public static class SkuInfo {

        public int format;

        public int skuID;

        public String skuIDExt;

        public int skuType;

        public String strFormat;

        public String title;

    }

}
