/*
 * Describes a purchasable format of a recording, with its SKU, cost plan, optional bundles and
 * live event info, and carries it between Android components as a Parcelable. Each of the three
 * classes reads fields in its Parcel constructor in exactly the order its writeToParcel writes
 * them. Nested Bundle and EventInfo objects travel inside the outer Product's list and parcelable
 * calls. isMqa and isSony360 classify the product by comparing formatStr with fixed labels,
 * ignoring case.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.os.Parcel;
import android.os.Parcelable;

import do_.c_2;

import java.util.ArrayList;
import java.util.List;

public class Product implements android.os.Parcelable
{
   @c_2("formatStr")
   public String formatStr = "";
   @c_2("skuID")
   public String skuID;
   /**
    * googleCost, bundles, liveEventInfo and googlePlanName carry no annotation, so here they are
    * filled only from a Parcel or by direct assignment.
    */
   public int googleCost;
   @c_2("costplanID")
   public String costplanID;
   @c_2("cartLink")
   private String cartLink = "";
   @c_2("productStatusType")
   private int productStatusType;
   public List<Product.Bundle> bundles;
   public Product.EventInfo liveEventInfo;
   public String googlePlanName;
   /**
    * Compared with formatStr ignoring case, so for example "mqa" also matches.
    */
   private static final String MQA_FORMAT_STR = "MQA";
   private static final String SONY_360_FORMAT_STR = "360 REALITY AUDIO";

   /**
    * Parcelable looks for this public static CREATOR field to rebuild Product objects and arrays
    * of them.
    */
   public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>()
   {
      @Override
      public Product createFromParcel(Parcel source)
      {
         return new Product(source);
      }

      @Override
      public Product[] newArray(int size)
      {
         return new Product[size];
      }
   };

   /**
    * Reads fields in writeToParcel's order: status, format, SKU, cost, cost plan, cart link,
    * bundles, event info, plan name. Swapping or skipping any one of them shifts every later
    * field.
    */
   private
   Product(Parcel in)
   {
      this.productStatusType = in.readInt();
      this.formatStr = in.readString();
      this.skuID = in.readString();
      this.googleCost = in.readInt();
      this.costplanID = in.readString();
      this.cartLink = in.readString();
      // bundles starts as an empty list that readList then fills, using Bundle's class loader for
      // the elements.
      this.bundles = new ArrayList<>();
      in.readList(this.bundles, Bundle.class.getClassLoader());
      this.liveEventInfo = in.readParcelable(EventInfo.class.getClassLoader());
      this.googlePlanName = in.readString();
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   public boolean isMqa()
   {
      // Calls equalsIgnoreCase on formatStr itself, so formatStr must be non-null here. isSony360
      // calls it on the constant instead.
      return formatStr.equalsIgnoreCase(MQA_FORMAT_STR);
   }

   public boolean isSony360()
   {
      return SONY_360_FORMAT_STR.equalsIgnoreCase(formatStr);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeInt(this.productStatusType);
      dest.writeString(this.formatStr);
      dest.writeString(this.skuID);
      dest.writeInt(this.googleCost);
      dest.writeString(this.costplanID);
      dest.writeString(this.cartLink);
      dest.writeList(this.bundles);
      dest.writeParcelable(this.liveEventInfo, flags);
      dest.writeString(this.googlePlanName);
   }

   /**
    * Holds the timing, time zone and link data for a live event. All fields except the start date
    * string are package-private.
    */
   public static class EventInfo implements Parcelable
   {
      boolean isEventLive;
      int eventID;
      public String eventStartDateStr;
      String eventEndDateStr;
      String timeZoneToDisplay;
      int offsetFromLocalTimeToDisplay;
      int UTCoffset;
      String eventCode;
      int linkType;

      public EventInfo()
      {
      }

      EventInfo(Parcel in)
      {
         // The flag travels as a byte because writeToParcel writes 1 or 0, and any nonzero byte
         // reads back as true.
         this.isEventLive = in.readByte() != 0;
         this.eventID = in.readInt();
         this.eventStartDateStr = in.readString();
         this.eventEndDateStr = in.readString();
         this.timeZoneToDisplay = in.readString();
         this.offsetFromLocalTimeToDisplay = in.readInt();
         this.UTCoffset = in.readInt();
         this.eventCode = in.readString();
         this.linkType = in.readInt();
      }

      @Override
      public int describeContents()
      {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags)
      {
         dest.writeByte(this.isEventLive ? (byte) 1 : (byte) 0);
         dest.writeInt(this.eventID);
         dest.writeString(this.eventStartDateStr);
         dest.writeString(this.eventEndDateStr);
         dest.writeString(this.timeZoneToDisplay);
         dest.writeInt(this.offsetFromLocalTimeToDisplay);
         dest.writeInt(this.UTCoffset);
         dest.writeString(this.eventCode);
         dest.writeInt(this.linkType);
      }

      public static final Parcelable.Creator<EventInfo> CREATOR = new Parcelable.Creator<EventInfo>()
      {
         @Override
         public EventInfo createFromParcel(Parcel source)
         {
            return new EventInfo(source);
         }

         @Override
         public EventInfo[] newArray(int size)
         {
            return new EventInfo[size];
         }
      };
   }

   /**
    * Holds one package option with its own format, title, cost, cost plan, plan name and container
    * count.
    */
   public static class Bundle implements Parcelable
   {
      public String packageFormat;
      public String packageTitle;
      public int googleCost;
      public String costplanID;
      public String googlePlanName;
      public int numContainers;

      public Bundle()
      {
      }

      /**
       * Reads in the same order that writeToParcel below writes.
       */
      protected Bundle(Parcel in)
      {
         this.packageFormat = in.readString();
         this.packageTitle = in.readString();
         this.googleCost = in.readInt();
         this.costplanID = in.readString();
         this.googlePlanName = in.readString();
         this.numContainers = in.readInt();
      }

      @Override
      public int describeContents()
      {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags)
      {
         dest.writeString(this.packageFormat);
         dest.writeString(this.packageTitle);
         dest.writeInt(this.googleCost);
         dest.writeString(this.costplanID);
         dest.writeString(this.googlePlanName);
         dest.writeInt(this.numContainers);
      }

      public static final Parcelable.Creator<Bundle> CREATOR = new Parcelable.Creator<Bundle>()
      {
         @Override
         public Bundle createFromParcel(Parcel source)
         {
            return new Bundle(source);
         }

         @Override
         public Bundle[] newArray(int size)
         {
            return new Bundle[size];
         }
      };
   }
}
