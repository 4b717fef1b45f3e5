/*
 * Holds one recommended recording received from the service and maps it to the domain record
 * types. isAlbum decides from containerType and performanceDateShort whether it counts as a show
 * or an album. That choice drives both the subtitle text and whether toRecord builds the show
 * record or the album record.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import do_.c_2;

import java.util.Date;

import l40.f_2;

import m20.a0_2;
import m20.b_2;
import m20.s_2;

import androidx.annotation.Nullable;

import v50.a_2;

public class Recommendation implements f_2
{
   // either -1 or the performance date
   @c_2("performanceDateShort")
   String performanceDateShort;
   // url for recording's picture
   @c_2("picURL")
   String picURL;
   // name of the artist
   @c_2("artistName")
   String artistName;
   // title of the record
   @c_2("titleName")
   String titleName;

   @c_2("venue")
   String venue;

   // describes the city of venue
   @c_2("venueCity")
   String venueCity;
   // describes the state of venue
   @c_2("venueState")
   String venueState;
   @c_2("containerID")
   String containerID;
   @c_2("pageURL")
   String pageURL;
   @c_2("containerType")
   a_2 containerType;

   @Override
   public
   @NonNull String getArtistName()
   {
      return artistName;
   }

   @Override
   public
   @NonNull String getContainerId()
   {
      return containerID;
   }


   @Override
   public String getDate()
   {
      return performanceDateShort;
   }

   @Override
   public String getImageUrl()
   {
      return picURL;
   }

   @Override
   public String getSubtitle()
   {
      // For shows the subtitle is the city and state, or the venue name when both are empty. For
      // albums it repeats the title.
      if (containerType == a_2.SHOW)
      {
         if (TextUtils.isEmpty(venueCity) && TextUtils.isEmpty(venueState))
         {
            return venue;
         }

         return venueCity + ", " + venueState;
      }
      else
      {
         return titleName;
      }
   }

   @Override
   public String getTitle()
   {
      return titleName;
   }

   @Override
   public
   @Nullable String getVenueCity()
   {
      return venueCity;
   }

   @Override
   public
   @Nullable String getVenueName()
   {
      return venue;
   }

   @Override
   public
   @Nullable String getVenueState()
   {
      return venueState;
   }

   public boolean isAlbum()
   {
      // Counts as an album when typed ALBUM or when the short date is empty or the marker "-1", so
      // a SHOW-typed entry without a date is still treated as an album.
      return containerType == a_2.ALBUM || TextUtils.isEmpty(performanceDateShort) || "-1".equals(performanceDateShort);
   }

   public boolean isShow()
   {
      return !isAlbum();
   }

   /**
    * Both branches fill the unused text arguments with empty strings and pass false for the
    * boolean. The show branch also passes the current time for its two Date arguments.
    */
   public s_2 toRecord()
   {
      if (isShow())
      {
         return new a0_2(containerID, pageURL, picURL, "", titleName, "", "", "", "", ci0.g_2.s(performanceDateShort), artistName, false,
                         new Date(), new Date(), venue, venueCity, venueState, "");
      }
      else
      {
         return new b_2(containerID, pageURL, picURL, titleName, "", "", "", "", ci0.g_2.s(performanceDateShort), artistName, false, "");
      }
   }
}
