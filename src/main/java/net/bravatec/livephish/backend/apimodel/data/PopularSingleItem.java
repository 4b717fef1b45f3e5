/*
 * Represents one popular song entry on top of ContainerShort and overrides the display getters.
 * The song title serves as both title and venue name. The show date, or the container title when
 * the show date is empty, serves as the date text. The entry has no track list, and its previous
 * and next ids are null.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import do_.c_2;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import m20.g_2;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;

public class PopularSingleItem extends ContainerShort
{
   @c_2("songTitle")
   public String songTitle;
   @c_2("containerTitle")
   public String containerTitle;

   /**
    * Has no annotation and is only set directly by callers.
    */
   public Date date;

   public Date getDate()
   {
      return date;
   }

   /**
    * @return show date, falling back to the container title
    */
   public String getDateString()
   {
      if (TextUtils.isEmpty(showDate))
      {
         return containerTitle;
      }
      else
      {
         return showDate;
      }
   }

   public String getImageUrl()
   {
      if (pic == null)
      {
         return "";
      }
      else
      {
         // Prepends the asset host prefix to the picture url whenever a picture exists, with no
         // check for a prefix already present.
         return "https://assets.example" + pic.url;
      }
   }

   public String getInfo()
   {
      return showDate;
   }

   @Override
   public String getNextId()
   {
      return null;
   }

   @Override
   public String getPrevId()
   {
      return null;
   }

   public String getSubtitle()
   {
      // Formats as the city, a comma and a space, then the state.
      return venueCity + ", " + venueState;
   }

   public String getTitle()
   {
      return songTitle;
   }

   public List<g_2> getTracks()
   {
      return Collections.emptyList();
   }

   public String getVenueName()
   {
      return songTitle;
   }

   public boolean hasVideo()
   {
      return false;
   }

   @Override
   public boolean isPreorder()
   {
      return false;
   }
}
