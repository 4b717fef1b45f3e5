/*
 * Wraps one playlist entry, a track together with the container it came from, and turns the pair
 * into the domain track type. toTrack takes the id, title, running time, set number and HLS flag
 * from the track. It takes artist, dates, image, page, venue and title data from the container, so
 * both must be set before it is called.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import ci0.w_2;

import do_.c_2;

import l40.e_2;
import l40.k_2;

import m20.g_2;
import m20.k0_2;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;

import v50.b_2;

public class PlaylistItem implements e_2
{
   @c_2("ID")
   private int id;
   @c_2("track")
   public ApiTrack track;
   @c_2("playlistContainer")
   public ContainerShort playListContainer;

   public PlaylistItem(ApiTrack track)
   {
      this.track = track;
   }


   @Override
   public g_2 getTrack()
   {
      return track;
   }

   @Override
   public k_2 getTracksContainer()
   {
      return playListContainer;
   }


   @NonNull
   public String toString()
   {
      return track.getTitle() + "," + track.getId();
   }

   public k0_2 toTrack()
   {
      // The image is the asset host prefix plus the container picture's url, or an empty string
      // when there is no picture.
      String imageUrl = playListContainer.pic != null? "https://assets.example" + playListContainer.pic.url : "";

      // The container title is repeated as the album title only when the container reports itself
      // as an album. The track id is passed as both the first and the last argument.
      return new k0_2(
            track.trackId,
            playListContainer.containerID,
            track.songTitle,
            "",
            playListContainer.artistName,
            playListContainer.artistID,
            ci0.g_2.s(playListContainer.dateCreated),
            ci0.g_2.s(playListContainer.getDatePerformanceDate()),
            imageUrl,
            playListContainer.pageURL,
            playListContainer.venueName,
            playListContainer.venueCity,
            playListContainer.venueState,
            playListContainer.getContainerTitle(),
            playListContainer.isAlbum()? playListContainer.getContainerTitle() : null,
            playListContainer.containerInfo,
            track.totalRunningTime,
            track.getSetNumber(),
            false,
            track.isHls(),
            true,
            w_2.Unknown,
            b_2.a_2.Subscription,
            track.trackId
      );
   }
}
