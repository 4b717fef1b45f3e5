/*
 * Parses a playlist, then fills each item's track from two sources: its tracks container (image,
 * id, artist, titles, info) and its playlist container (venue, page URL, date). The playlist's
 * image URL is then taken from the first item's playlist container. The constructor with a
 * priority also turns response logging on.
 */
package net.bravatec.livephish.backend.request;

import ci0.g_2;
import ci0.j_2;

import com.android.volley.h_2;
import com.android.volley.k_2;

import com.android.volley.NetworkResponse;

import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.PlaylistResponse;
import net.bravatec.livephish.backend.apimodel.data.PlaylistItem;

public class PlaylistRequest extends GsonRequest<PlaylistResponse> {

    /**
     * Goes through GsonRequest's six-argument constructor, so priority is HIGH and logging is off.
     */
    public PlaylistRequest(int method, String url, Map<String, String> headers, k_2.b_2<PlaylistResponse> listener, k_2.a_2 errorListener) {
        super(method, url, headers, PlaylistResponse.class, listener, errorListener);
    }

    public PlaylistRequest(int method, String url, Map<String, String> headers, h_2.d_2 priority, k_2.b_2<PlaylistResponse> listener, k_2.a_2 errorListener) {
        super(method, url, headers, priority, PlaylistResponse.class, listener, errorListener, true);
    }

    @Override
    protected k_2<PlaylistResponse> parseNetworkResponse(NetworkResponse response) {

        k_2<PlaylistResponse> playlistResponse = super.parseNetworkResponse(response);
        // Null field a returns at once, and the playlist image URL is not set.
        if (playlistResponse.a == null) {
            return playlistResponse;
        }
        // With null or empty items the whole block, cover image step included, is skipped.
        if (playlistResponse.a.playlist.items != null && !playlistResponse.a.playlist.items.isEmpty()) {

            for (PlaylistItem track : playlistResponse.a.playlist.items) {
                track.track.setImageUrl(track.getTracksContainer().getImageUrl());
                track.track.setContainerId(track.getTracksContainer().getId());

                l40.k_2 tracksContainer = track.getTracksContainer();

                track.track.setContainerTitle(tracksContainer.getContainerTitle());
                track.track.setArtistName(track.getTracksContainer().getArtistName());
                track.track.setVenueName(track.playListContainer.venueName);
                track.track.setVenueCity(track.playListContainer.venueCity);
                track.track.setVenueState(track.playListContainer.venueState);
                track.track.setShowUrl(track.playListContainer.pageURL);
                // Type 0 takes the container title; any other type uses the subtitle as both
                // container and album title.
                if (track.getTracksContainer().getContainerType() == 0) {
                    track.track.setContainerTitle(track.getTracksContainer().getTitle());
                } else {
                    track.track.setContainerTitle(track.getTracksContainer().getSubtitle());
                    track.track.setAlbumTitle(track.getTracksContainer().getSubtitle());
                }

                // The date string and the single pattern "MM/dd/yy" go to g_2.w, and the resulting
                // Date is passed on to g_2.p for the year.
                Date trackDate = g_2.w(track.playListContainer.getDateString(), new String[]{"MM/dd/yy"});
                track.track.setDate(trackDate);
                track.track.setYear(g_2.p(trackDate));

                // Type 0 uses the container info; other types pass g_2.p of the date and the
                // artist name to j_2.a.
                if (tracksContainer.getContainerType() == 0) {
                    track.track.setDescription(tracksContainer.getInfo());
                } else {
                    String description = j_2.a(g_2.p(trackDate), tracksContainer.getArtistName());
                    track.track.setDescription(description);
                }

            }
            // The cover comes from the first item's playlist container, not its tracks container,
            // so reordering items changes the cover.
            String playlistCoverArtUrl = "";
            if(playlistResponse.a.playlist.items != null && playlistResponse.a.playlist.items.size() > 0){
                playlistCoverArtUrl = playlistResponse.a.playlist.items.get(0).playListContainer.getImageUrl();
            }
            playlistResponse.a.playlist.setImageUrl(playlistCoverArtUrl);
        }
        return playlistResponse;
    }
}
