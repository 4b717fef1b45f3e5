/*
 * Models a user playlist received from the service and adapts it to the app's list, sharing and
 * domain types. Its entries live in items, a list of PlaylistItem objects that each wrap one
 * ApiTrack. Track count and running time come from items when that list is non-empty. Otherwise
 * they fall back to the stored numTracks and totalRunningTime fields. setTracks rebuilds items
 * from any track objects. toPlaylist, toPlaylistDetails and toShareablePlaylist each build another
 * view of the same state, and the last one reads the fields at call time instead of copying them.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import be0.q_2;

import do_.c_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import l40.d_2;
import l40.e_2;

import lh0.b_2;

import m20.g_2;
import m20.k0_2;
import m20.n_2;
import m20.o_2;

import androidx.annotation.Nullable;

public class PlaylistApi implements d_2, b_2
{
   /**
    * Has no annotation and changes only through setOffline.
    */
   private boolean isOffline;
   @c_2("ID")
   private String id;
   @c_2("playListName")
   private String playListName = "";
   @c_2("alreadyExistsFlag")
   private boolean alreadyExistsFlag;
   /**
    * Read only by the shareable view that toShareablePlaylist returns, while this class's own
    * getArtistName returns an empty string.
    */
   private String artistName;
   private String createDate;
   @c_2("userID")
   private int userID;
   @c_2("totalRunningTime")
   private int totalRunningTime;
   @SuppressWarnings("UnusedDeclaration")
   @c_2("hhmmssTotalRunningTime")
   private String hhmmssTotalRunningTime = "";
   /**
    * Fallback track count that size() uses when items is null or empty; toPlaylist and the
    * shareable view also pass it on unchanged.
    */
   private int numTracks;
   @c_2("playListUserInvalid")
   private boolean playListUserInvalid;
   /**
    * Returned both as the item URL and as the shortened link.
    */
   protected String shortenedLink;
   @c_2("items")
   public ArrayList<PlaylistItem> items;
   public String playlistImage;

   public String getArtistName()
   {
      return "";
   }


   public int getContainerType()
   {
      return -1;
   }


   public Date getDate()
   {
      return null;
   }


   public int getDuration()
   {
      // Delegates so that duration follows the same items-first rule as getTotalRunningTime.
      return getTotalRunningTime();
   }

   @Override
   public String getDurationString()
   {
      return q_2.c(getTotalRunningTime());
   }


   public String getId()
   {
      return id;
   }

   /**
    * Turns playlistImage into an absolute URL. A null or empty value gives an empty string, a
    * value that already starts with the asset host prefix is returned as is, and anything else,
    * such as a relative path, gets that prefix added, so the prefix is never doubled.
    */
   public String getImageUrl()
   {
      if (TextUtils.isEmpty(playlistImage))
      {
         return "";
      }
      else if (playlistImage.startsWith("https://assets.example"))
      {
         return playlistImage;
      }
      else
      {
         return "https://assets.example" + playlistImage;
      }
   }


   public String getInfo()
   {
      return playListName;
   }

   @Nullable
   @Override
   public String getItemUrl()
   {
      return shortenedLink;
   }


   public String getName()
   {
      return playListName == null? "":playListName;
   }


   public String getNextId()
   {
      return "";
   }


   public String getOrderId()
   {
      return null;
   }


   public String getPrevId()
   {
      return "";
   }

   public String getShortenedLink()
   {
      return shortenedLink;
   }


   public String getSkuId()
   {
      return null;
   }

   public String getSubtitle()
   {
      return "";
   }

   public String getTitle()
   {
      return playListName;
   }


   public int getTotalRunningTime()
   {
      // A null or empty item list means the stored total is used. Otherwise the total is summed
      // from the tracks, so items with durations 300 and 245 give 545 whatever the stored field
      // holds.
      if (items == null || items.isEmpty())
      {
         return totalRunningTime;
      }
      int t = 0;
      for(PlaylistItem i : items)
      {
         t += i.getTrack().getDuration();
      }
      return t;
   }

   public List<g_2> getTracks()
   {
      if (items == null)
      {
         return new ArrayList<>(0);
      }

      // Builds a new list each call, so callers can change it without touching items.
      ArrayList<g_2> tracks = new ArrayList<>(items.size());

      for (e_2 playlistItem : items)
      {
         tracks.add(playlistItem.getTrack());
      }
      return tracks;
   }

   @Override
   public int getTracksNumber()
   {
      return size();
   }

   public String getVenueCity()
   {
      return null;
   }


   public String getVenueName()
   {
      return "";
   }


   public String getVenueState()
   {
      return null;
   }


   public boolean hasVideo()
   {
      return false;
   }


   public boolean isOffline()
   {
      return isOffline;
   }


   public boolean isPreorder()
   {
      return false;
   }

   public void setArtistName(String name)
   {
      this.artistName = name;
   }


   public void setId(String id)
   {
      this.id = id;
   }


   /**
    * Applies the same prefix rule as getImageUrl when storing. A null or empty argument leaves the
    * current image as it is instead of clearing it.
    */
   public void setImageUrl(String imageUrl)
   {
      if (TextUtils.isEmpty(imageUrl))
      {
         return;
      }
      else if (imageUrl.startsWith("https://assets.example"))
      {
         this.playlistImage = imageUrl;
      }
      else
      {
         this.playlistImage = "https://assets.example" + imageUrl;
      }
   }


   public void setName(String playlistName)
   {
      playListName = playlistName;
   }

   public void setNumTracks(int numTracks)
   {
      this.numTracks = numTracks;
   }


   public void setOffline(boolean isOffline)
   {
      this.isOffline = isOffline;
   }

   public void setTotalRunningTime(int time)
   {
      this.totalRunningTime = time;
   }

   /**
    * Replaces items entirely with new PlaylistItem wrappers, copying each field of every incoming
    * track into a new ApiTrack, so tracks must be non-null. numTracks and totalRunningTime stay
    * unchanged, but size() and getTotalRunningTime() read the new items first.
    */
   public void setTracks(ArrayList<g_2> tracks)
   {
      ArrayList<PlaylistItem> trackItems = new ArrayList<>(tracks.size());
      for (g_2 t : tracks)
      {
         ApiTrack track = new ApiTrack(t.getId(), t.getTitle(),
                                       t.getArtistName(),
                                       t.getImageUrl(), t.getDuration(),
                                       t.getContainerId());
         track.setDescription(t.getDescription());
         track.setDate(t.getDate());
         track.setVenueName(t.getVenueName());
         track.setVenueState(t.getVenueState());
         track.setVenueCity(t.getVenueCity());
         track.setOffline(t.isOffline());
         track.setContainerTitle(t.getContainerTitle());
         track.setBusinessModel(t.getBusinessModel());
         trackItems.add(new PlaylistItem(track));
      }
      this.items = trackItems;
   }


   /**
    * Prefers the real item count. When items is null or empty it returns numTracks, so a playlist
    * loaded without entries but with numTracks of 12 reports 12, and a zero or negative stored
    * value is returned as is.
    */
   public int size()
   {
      if (items != null && items.size() > 0)
      {
         return items.size();
      }
      else
      {
         if (numTracks <= 0)
         {
            if (items != null && !items.isEmpty())
            {
               return items.size();
            }
         }

         return numTracks;
      }
   }

   public n_2 toPlaylist()
   {
      // Passes the stored numTracks and totalRunningTime, not values derived from items, and false
      // for the boolean argument.
      return  new n_2(id, playListName, getImageUrl(), numTracks, totalRunningTime, false, createDate);
   }

   public o_2 toPlaylistDetails(String playListDefaultName)
   {
      List<k0_2> tracks = null;
      if (items == null)
      {
         tracks = new ArrayList<>();
      }
      else
      {
         tracks = new ArrayList<>(items.size());
         for(PlaylistItem i : items)
         {
            tracks.add(i.toTrack());
         }
      }

      // The count here is items.size(), or 0 when items is null. A null or empty name falls back
      // to the caller's default name.
      return new o_2(id, TextUtils.isEmpty(playListName) ? playListDefaultName : playListName, getImageUrl(), items == null ? 0 : items.size(), totalRunningTime, shortenedLink, false, tracks, createDate);
   }

   /**
    * Returns an anonymous view whose getters read this object's fields each time they are called,
    * so later setter calls show through. Unlike this class's own getters, it exposes the stored
    * artistName and numTracks.
    */
   public b_2 toShareablePlaylist()
   {
      return new b_2()
      {
         @Override
         public
         @Nullable
         String getArtistName()
         {
            return artistName;
         }

         @Override
         public
         @Nullable
         Date getDate()
         {
            return ci0.g_2.s(createDate);
         }

         @Override
         public int getDuration()
         {
            return PlaylistApi.this.getDuration();
         }

         @NonNull
         @Override
         public String getId()
         {
            return id;
         }

         @Nullable
         @Override
         public String getImageUrl()
         {
            return PlaylistApi.this.getImageUrl();
         }

         @Nullable
         @Override
         public String getItemUrl()
         {
            return shortenedLink;
         }

         @Nullable
         @Override
         public String getTitle()
         {
            return playListName;
         }

         @Override
         public int getTracksNumber()
         {
            return numTracks;
         }
      };
   }
}
