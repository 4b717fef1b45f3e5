/*
 * Immutable review made of a reviewer name, a date and text that can be sent through Android
 * Parcels. The date travels as epoch milliseconds in a long, and -1 stands for a missing date.
 */
package app.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Review implements Parcelable {

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
    private final String reviewerName;
    private final Date date;
    private final String text;

    public Review(String reviewerName, Date date, String text) {
        this.reviewerName = reviewerName;
        this.date = date;
        this.text = text;
    }

    /**
     * Reads a string, then a long, then a string, which is the same order writeToParcel writes
     * them; both sides must change together.
     */
    protected Review(Parcel in) {
        this.reviewerName = in.readString();
        long longValue = in.readLong();
        this.date = longValue == -1 ? null : new Date(longValue);
        this.text = in.readString();
    }

    public Date getDate() {
        return date;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reviewerName);
        // A null date is written as -1, and the Parcel constructor turns -1 back into null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(text);
    }
}
