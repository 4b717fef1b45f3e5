/*
 * Adapts one review that Gson reads from the SerializedName keys to the Review interface, and
 * converts it to a catalog Review entity.
 */
package app.catalog2;

import app.concert.Review;
import app.util5.DateFormatter;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Review whose fields are read from the SerializedName keys.
 */
public class ReviewItem implements Review {

    @SerializedName("containerID") int containerId;

    @SerializedName("reviewDate") String reviewDate;

    @SerializedName("reviewerName") String reviewerName;

    @SerializedName("review") String review;

    @NonNull
    @Override
    public String getAuthor() {
        return reviewerName;
    }

    @Override
    public int getRating() {
        // The rating reported here is the containerId field.
        return containerId;
    }

    @NonNull
    @Override
    public String getDate() {
        return reviewDate;
    }

    @NonNull
    @Override
    public String getText() {
        return review;
    }

    /**
     * Only the reviewer name, the parsed review date and the text reach the entity; containerId is
     * dropped.
     */
    public app.catalog.Review toEntity() {
        return new app.catalog.Review(reviewerName,
                DateFormatter.parse(reviewDate),
                review);
    }
}
