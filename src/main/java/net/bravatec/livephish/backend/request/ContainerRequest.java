package net.bravatec.livephish.backend.request;

import android.text.Html;
import android.text.TextUtils;

import ci0.g_2;
import ci0.j_2;
import ci0.z_2;

import com.android.volley.h_2;
import com.android.volley.k_2;

import com.android.volley.NetworkResponse;

import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ContainerLong;
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse;
import net.bravatec.livephish.backend.apimodel.data.ApiTrack;

/**
 * Copies container-level data onto every track, so each track carries its own image, ids, venue,
 * date and titles.
 */
public class ContainerRequest extends GsonRequest<ContainerResponse> {

    public ContainerRequest(int method, String url, Map headers, Class clazz, k_2.b_2 listener, k_2.a_2 errorListener) {
        super(method, url, headers, clazz, listener, errorListener);
    }

    public ContainerRequest(int method, String url, Map headers, h_2.d_2 priority,
                                   Class clazz, k_2.b_2 listener, k_2.a_2 errorListener) {
        // This constructor always turns response-body logging off.
        super(method, url, headers, priority, clazz, listener, errorListener, false);
    }

    //due to problem with specific symbols in html like this ’
    private void fixHtmlSymbols(k_2<ContainerResponse> containerResponse) {
        for (ContainerLong.Note note : containerResponse.a.container.notes) {
            if (note.note != null && !TextUtils.isEmpty(note.note)) {
                // Flag 0 is the legacy mode of Html.fromHtml; entities such as &rsquo; become
                // plain characters. Null and empty notes are left unchanged.
                note.note = Html.fromHtml(note.note, 0).toString();
            }
        }
    }

    @Override
    protected k_2 parseNetworkResponse(NetworkResponse networkResponse) {
        k_2<ContainerResponse> containerResponseWrapper = super.parseNetworkResponse(networkResponse);

        for (ApiTrack track : containerResponseWrapper.a.container.tracks) {
            track.setImageUrl(containerResponseWrapper.a.container.getImageUrl());
            track.setContainerId(containerResponseWrapper.a.container.getId());
            // Shows use the container info alone; anything else gets the formatted date joined
            // with the info by j_2.a.
            if (containerResponseWrapper.a.container.isShow()) {
                track.setDescription(containerResponseWrapper.a.container.getInfo());
            } else {
                //show date followed by the container info
                String show_date = g_2.e(containerResponseWrapper.a.container.getDate());
                String info = containerResponseWrapper.a.container.getInfo();
                String description = j_2.a(show_date, info);
                track.setDescription(description);
            }
            track.setArtistName(containerResponseWrapper.a.container.getArtistName());

            // Every track gets the same Date, and its year is taken from that Date.
            Date date = g_2.s(containerResponseWrapper.a.container.getDateString());
            track.setDate(date);

            track.setYear(g_2.p(date));
            track.setVenueName(containerResponseWrapper.a.container.venueName);
            track.setVenueCity(containerResponseWrapper.a.container.venueCity);
            track.setVenueState(containerResponseWrapper.a.container.venueState);
            track.setShowUrl(containerResponseWrapper.a.container.pageURL);
            // Shows take the container title, replaced by "" when z_2.d reports it; otherwise the
            // info string is both container and album title.
            if (containerResponseWrapper.a.container.isShow()) {
                String containerTitle = containerResponseWrapper.a.container.getTitle();
                containerTitle = z_2.d(containerTitle) ? "" : containerTitle;
                track.setContainerTitle(containerTitle);
            } else {
                track.setContainerTitle(containerResponseWrapper.a.container.getInfo());
                track.setAlbumTitle(containerResponseWrapper.a.container.getInfo());
            }
        }
        // Only the container notes are rewritten; the track descriptions built above keep the raw
        // info text.
        fixHtmlSymbols(containerResponseWrapper);
        // Uses the same date string as the tracks.
        containerResponseWrapper.a.container.startDate = g_2.s(containerResponseWrapper.a.container.getDateString());

        return containerResponseWrapper;
    }
}
