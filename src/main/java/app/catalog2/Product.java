/*
 * Carries a product's format, cost, plan, bundle and live-event data, which Gson fills from the
 * SerializedName keys, and moves it between Android components as a Parcelable. The nested
 * LiveEventInfo and ProductBundle types are Parcelable too and are written inside the product's
 * parcel through writeParcelable and writeList. Each class therefore keeps its own read order in
 * step with its own write order. isMqa and is360RealityAudio classify the entry by comparing
 * format with fixed labels.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A parcelable product entry whose fields are filled from the keys named in the SerializedName annotations.
 * The parcel layout is positional. The constructor must read fields in exactly the order
 * writeToParcel writes them, or every later field is read from the wrong offset.
 */
public class Product implements Parcelable {

    /**
     * Both labels are matched against format without regard to case, so "mqa" and "MQA" count the
     * same.
     */
    private static final String MQA_LABEL = "MQA";
    private static final String REALITY_AUDIO_LABEL = "360 REALITY AUDIO";

    @SerializedName("productStatusType")
    private int statusType;
    @SerializedName("formatStr")
    public String format = "";
    @SerializedName("skuID")
    public String skuId;
    @SerializedName("googleCost")
    public int googleCost;
    @SerializedName("costplanID")
    public String costPlanId;
    @SerializedName("cartLink")
    private String cartLink = "";
    @SerializedName("bundles")
    public List<ProductBundle> bundles;
    @SerializedName("liveEventInfo")
    public LiveEventInfo liveEventInfo;
    @SerializedName("googlePlanName")
    public String googlePlanName;

    /**
     * The constant is the receiver, so a null format yields false instead of throwing.
     */
    public boolean isMqa(){
        return MQA_LABEL.equalsIgnoreCase(format);
    }

    public boolean is360RealityAudio(){
        return REALITY_AUDIO_LABEL.equalsIgnoreCase(format);
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them: two ints and four strings,
     * then the bundle list, the event and the plan name. Inserting a field in one method but not
     * the other misreads every value after it.
     */
    private Product(Parcel in) {
        statusType = in.readInt();
        format = in.readString();
        skuId = in.readString();
        googleCost = in.readInt();
        costPlanId = in.readString();
        cartLink = in.readString();
        // readList appends into the list it is given, so a fresh list has to exist before the
        // call.
        bundles = new ArrayList<>();
        in.readList(bundles, ProductBundle.class.getClassLoader());
        // The class loader lets the parcel rebuild the nested type. When writeToParcel wrote a
        // null event, this reads back null.
        liveEventInfo = in.readParcelable(LiveEventInfo.class.getClassLoader());
        googlePlanName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are embedded in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusType);
        dest.writeString(format);
        dest.writeString(skuId);
        dest.writeInt(googleCost);
        dest.writeString(costPlanId);
        dest.writeString(cartLink);
        // writeList records the list's size before the elements, which is what readList in the
        // constructor relies on.
        dest.writeList(bundles);
        dest.writeParcelable(liveEventInfo, flags);
        dest.writeString(googlePlanName);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Product from a
     * parcel, so the name must stay as it is.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Event timing for a product, kept as date strings plus integer offsets. Its parcel layout is
     * the nine fields in declaration order.
     */
    public static class LiveEventInfo implements Parcelable {
        @SerializedName("isEventLive")
        boolean isEventLive;
        @SerializedName("eventID")
        int eventId;
        @SerializedName("eventStartDateStr")
        public String eventStartDate;
        @SerializedName("eventEndDateStr")
        String eventEndDate;
        @SerializedName("timeZoneToDisplay")
        String timeZone;
        @SerializedName("offsetFromLocalTimeToDisplay")
        int offsetFromLocalTime;
        @SerializedName("UTCoffset")
        int utcOffset;
        @SerializedName("eventCode")
        String eventCode;
        @SerializedName("linkType")
        int linkType;

        /**
         * The no-argument constructor builds an empty instance without a parcel.
         */
        public LiveEventInfo() {
        }

        LiveEventInfo(Parcel in) {
            // Parcel has no boolean primitive here, so the flag travels as a byte: writeToParcel
            // stores 1 or 0, and any nonzero byte reads back as true.
            isEventLive = in.readByte() != 0;
            eventId = in.readInt();
            eventStartDate = in.readString();
            eventEndDate = in.readString();
            timeZone = in.readString();
            offsetFromLocalTime = in.readInt();
            utcOffset = in.readInt();
            eventCode = in.readString();
            linkType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isEventLive ? 1 : 0));
            dest.writeInt(eventId);
            dest.writeString(eventStartDate);
            dest.writeString(eventEndDate);
            dest.writeString(timeZone);
            dest.writeInt(offsetFromLocalTime);
            dest.writeInt(utcOffset);
            dest.writeString(eventCode);
            dest.writeInt(linkType);
        }

        public static final Parcelable.Creator<LiveEventInfo> CREATOR = new Parcelable.Creator<LiveEventInfo>() {
            @Override
            public LiveEventInfo createFromParcel(Parcel in) {
                return new LiveEventInfo(in);
            }

            @Override
            public LiveEventInfo[] newArray(int size) {
                return new LiveEventInfo[size];
            }
        };
    }

    /**
     * One bundle option within a product, holding its own format, title, cost, plan and container
     * count. The list in Product carries these.
     */
    public static class ProductBundle implements Parcelable {

        @SerializedName("packageFormat")
        public String packageFormat;
        @SerializedName("packageTitle")
        public String packageTitle;
        @SerializedName("googleCost")
        public int googleCost;
        @SerializedName("costplanID")
        public String costPlanId;
        @SerializedName("googlePlanName")
        public String googlePlanName;
        @SerializedName("numContainers")
        public int numContainers;

        public ProductBundle() {
        }

        /**
         * Strings and ints alternate in this exact order (string, string, int, string, string,
         * int) to match writeToParcel below.
         */
        protected ProductBundle(Parcel in) {
            packageFormat = in.readString();
            packageTitle = in.readString();
            googleCost = in.readInt();
            costPlanId = in.readString();
            googlePlanName = in.readString();
            numContainers = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packageFormat);
            dest.writeString(packageTitle);
            dest.writeInt(googleCost);
            dest.writeString(costPlanId);
            dest.writeString(googlePlanName);
            dest.writeInt(numContainers);
        }

        public static final Parcelable.Creator<ProductBundle> CREATOR = new Parcelable.Creator<ProductBundle>() {
            @Override
            public ProductBundle createFromParcel(Parcel in) {
                return new ProductBundle(in);
            }

            @Override
            public ProductBundle[] newArray(int size) {
                return new ProductBundle[size];
            }
        };
    }
}
