/*
 * Holds one review of a container (text, reviewer name and date string), exposes it through
 * getters, and builds the domain review type in toReview after passing the date string through
 * ci0.g_2.s.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import do_.c_2;

import l40.g_2;

import m20.x_2;

public class ReviewApi implements g_2
{
   @c_2("containerID")
   int containerID;
   @c_2("review")
   String review;
   @c_2("reviewerName")
   String reviewerName;
   @c_2("reviewDate")
   String reviewDate;

   @Override
   public int getContainerID()
   {
      return containerID;
   }


   @NonNull
   @Override
   public String getDate()
   {
      return reviewDate;
   }


   @NonNull
   @Override
   public String getReviewerName()
   {
      return reviewerName;
   }


   @NonNull
   @Override
   public String getText()
   {
      return review;
   }

   public x_2 toReview()
   {
      return new x_2(reviewerName, ci0.g_2.s(reviewDate), review);
   }

}
