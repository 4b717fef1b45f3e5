package app.concert;

import app.catalog.LegacyTrack;

import java.util.Date;
import java.util.List;

/** A show or album of the legacy catalog, as its lists and pages read it. */
public interface ContainerSummary {
    String getId();

    String getArtistName();

    int getContainerType();

    String getContainerTitle();

    String getInfo();

    Date getDate();

    String getVenueName();

    String getVenueCity();

    String getVenueState();

    String getPrevId();

    String getNextId();

    String getOrderId();

    String getSkuId();

    List<LegacyTrack> getTracks();

    boolean hasVideo();

    boolean isPreorder();
}
