package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import fo.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A parcelable product entry whose fields are filled from the keys named in the c_2 annotations.
 * The parcel layout is positional. The constructor must read fields in exactly the order
 * writeToParcel writes them, or every later field is read from the wrong offset.
 */
public class Product implements Parcelable {

    private static final String MQA_LABEL = "MQA";
    private static final String REALITY_AUDIO_LABEL = "360 REALITY AUDIO";

    @c_2("productStatusType")
    private int statusType;
    @c_2("formatStr")
    public String format = "";
    @c_2("skuID")
    public String skuId;
    @c_2("googleCost")
    public int googleCost;
    @c_2("costplanID")
    public String costPlanId;
    @c_2("cartLink")
    private String cartLink = "";
    @c_2("bundles")
    public List<ProductBundle> bundles;
    @c_2("liveEventInfo")
    public LiveEventInfo liveEventInfo;
    @c_2("googlePlanName")
    public String googlePlanName;

    /**
     * Matches the format regardless of case, so "mqa" and "MQA" both count. A null format gives
     * false rather than throwing, because the call is made on the constant.
     */
    public boolean isMqa(){
        return MQA_LABEL.equalsIgnoreCase(format);
    }

    public boolean is360RealityAudio(){
        return REALITY_AUDIO_LABEL.equalsIgnoreCase(format);
    }

    /**
     * Mirrors writeToParcel field by field. The "" initializers on format and cartLink are
     * replaced by whatever was parcelled, null included.
     */
    private Product(Parcel in) {
        statusType = in.readInt();
        format = in.readString();
        skuId = in.readString();
        googleCost = in.readInt();
        costPlanId = in.readString();
        cartLink = in.readString();
        // A fresh list is filled here, so bundles is never null after unparceling, even if it was
        // null when written.
        bundles = new ArrayList<>();
        in.readList(bundles, ProductBundle.class.getClassLoader());
        // The nested class loader lets the parcel find LiveEventInfo.CREATOR. A null liveEventInfo
        // is written and read back as null.
        liveEventInfo = in.readParcelable(LiveEventInfo.class.getClassLoader());
        googlePlanName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the constructor's. Inserting a field here alone shifts
        // every value read after it.
        dest.writeInt(statusType);
        dest.writeString(format);
        dest.writeString(skuId);
        dest.writeInt(googleCost);
        dest.writeString(costPlanId);
        dest.writeString(cartLink);
        dest.writeList(bundles);
        dest.writeParcelable(liveEventInfo, flags);
        dest.writeString(googlePlanName);
    }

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
     * Event details carried with a product. The live flag is parcelled as a single byte, and any
     * nonzero byte reads back as true.
     */
    public static class LiveEventInfo implements Parcelable {
        @c_2("isEventLive")
        boolean isEventLive;
        @c_2("eventID")
        int eventId;
        @c_2("eventStartDateStr")
        public String eventStartDate;
        @c_2("eventEndDateStr")
        String eventEndDate;
        @c_2("timeZoneToDisplay")
        String timeZone;
        @c_2("offsetFromLocalTimeToDisplay")
        int offsetFromLocalTime;
        @c_2("UTCoffset")
        int utcOffset;
        @c_2("eventCode")
        String eventCode;
        @c_2("linkType")
        int linkType;

        public LiveEventInfo() {
        }

        LiveEventInfo(Parcel in) {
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
     * One purchasable package within a product. As in the outer class, its constructor and
     * writeToParcel must agree on field order.
     */
    public static class ProductBundle implements Parcelable {

        @c_2("packageFormat")
        public String packageFormat;
        @c_2("packageTitle")
        public String packageTitle;
        @c_2("googleCost")
        public int googleCost;
        @c_2("costplanID")
        public String costPlanId;
        @c_2("googlePlanName")
        public String googlePlanName;
        @c_2("numContainers")
        public int numContainers;

        public ProductBundle() {
        }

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
