/*
 * Turns a single container response into a model whose tracks each carry copies of the container's
 * image, id, artist, venue, page URL, date, year, title and description. The container's isShow()
 * picks how description and titles are built. After the track loop, note text is decoded with
 * Html.fromHtml and the container's own startDate is parsed. Both constructors leave response
 * logging off; only the second takes a priority.
 */
package net.bravatec.livephish.backend.request;

import android.text.Html;
import android.text.TextUtils;

import app.util5.DateFormatter;
import app.util5.TextJoiner;

import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ContainerLong;
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse;
import net.bravatec.livephish.backend.apimodel.data.ApiTrack;

public class ContainerRequest extends GsonRequest<ContainerResponse> {

    /**
     * Uses GsonRequest's default priority, HIGH.
     */
    public ContainerRequest(int method, String url, Map headers, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, headers, clazz, listener, errorListener);
    }

    /**
     * Passes the caller's priority through to GsonRequest.
     */
    public ContainerRequest(int method, String url, Map headers, Request.Priority priority,
                                   Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, headers, priority, clazz, listener, errorListener, false);
    }

    //due to problem with specific symbols in html like this ’
    private void fixHtmlSymbols(Response<ContainerResponse> containerResponse) {
        // Rewrites the text of each note on the parsed container in place, so the caller receives
        // the decoded strings; it runs only after a successful parse.
        for (ContainerLong.Note note : containerResponse.result.container.notes) {
            if (note.text != null && !TextUtils.isEmpty(note.text)) {
                // Flag 0 is the legacy mode of Html.fromHtml; entities such as &rsquo; become
                // plain characters. Null and empty notes are left unchanged.
                note.text = Html.fromHtml(note.text, 0).toString();
            }
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkResponse) {
        Response<ContainerResponse> containerResponseWrapper = super.parseNetworkResponse(networkResponse);
        // A failed parse is returned as is, because only a success has a result to fill in.
        if (!containerResponseWrapper.isSuccess()) {
            return containerResponseWrapper;
        }

        // Each track is filled from the one container, e.g. a container with three tracks gives
        // all three the same image URL, container id, artist and venue.
        for (ApiTrack track : containerResponseWrapper.result.container.tracks) {
            track.setImageUrl(containerResponseWrapper.result.container.getImageUrl());
            track.setContainerId(containerResponseWrapper.result.container.getId());
            // Shows use the container info alone; anything else gets the formatted date joined
            // with the info by TextJoiner.joinNonEmpty.
            if (containerResponseWrapper.result.container.isShow()) {
                track.setDescription(containerResponseWrapper.result.container.getInfo());
            } else {
                //show date followed by the container info
                String show_date = DateFormatter.format(containerResponseWrapper.result.container.getDate());
                String info = containerResponseWrapper.result.container.getInfo();
                String description = TextJoiner.joinNonEmpty(show_date, info);
                track.setDescription(description);
            }
            track.setArtistName(containerResponseWrapper.result.container.getArtistName());

            // The date string is parsed again for every track, and the same Date is formatted with
            // the "yyyy" pattern to give the year.
            Date date = DateFormatter.parse(containerResponseWrapper.result.container.getDateString());
            track.setDate(date);

            track.setYear(DateFormatter.format(date, "yyyy"));
            track.setVenueName(containerResponseWrapper.result.container.venueName);
            track.setVenueCity(containerResponseWrapper.result.container.venueCity);
            track.setVenueState(containerResponseWrapper.result.container.venueState);
            track.setShowUrl(containerResponseWrapper.result.container.pageURL);
            // Shows take the container title, replaced by "" when null or empty; otherwise the
            // info string is both container and album title.
            if (containerResponseWrapper.result.container.isShow()) {
                String containerTitle = containerResponseWrapper.result.container.getTitle();
                containerTitle = TextUtils.isEmpty(containerTitle) ? "" : containerTitle;
                track.setContainerTitle(containerTitle);
            } else {
                track.setContainerTitle(containerResponseWrapper.result.container.getInfo());
                track.setAlbumTitle(containerResponseWrapper.result.container.getInfo());
            }
        }
        // Decoding notes after the loop changes no track value, since nothing copied onto the
        // tracks comes from the notes.
        fixHtmlSymbols(containerResponseWrapper);
        // The container's startDate comes from the same date string the tracks were given.
        containerResponseWrapper.result.container.startDate = DateFormatter.parse(containerResponseWrapper.result.container.getDateString());

        return containerResponseWrapper;
    }
}
