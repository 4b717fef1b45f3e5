/*
 * Holds one playback report as both a Room row in svod_reports and a Gson-serialized object. The
 * five string fields are set once by the constructor and read through getters, and there are no
 * setters; only the six-argument constructor also sets the stored id.
 */
package reporting;

import com.google.gson.annotations.SerializedName;

import androidx.room.Ignore;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;
import androidx.room.Entity;

@Entity(tableName = "svod_reports")
public class SvodReport {

    private static final String DEFAULT_PLATFORM = "1";

    /**
     * Marked transient, so Gson leaves it out of the serialized report. It stays 0 from the
     * five-argument constructor, and the DAO's insert turns 0 into NULL so SQLite generates the
     * key.
     */
    @ColumnInfo(name = "id")
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    private transient int reportId;

    @ColumnInfo(name = "showId")
    @SerializedName("showId")
    private String showId;

    @ColumnInfo(name = "chapterName")
    @SerializedName("chapterName")
    private String chapterName;

    @ColumnInfo(name = "chapterMarker")
    @SerializedName("chapterMarker")
    private String chapterMarker;

    @ColumnInfo(name = "playInitDateTime")
    @SerializedName("playInitDateTime")
    private String playInitDateTime;

    @ColumnInfo(name = "userId")
    @SerializedName("userId")
    private String userId;

    /**
     * Ignored by Room, so it has no column, yet Gson still writes it; every instance gets
     * DEFAULT_PLATFORM, including ones rebuilt from the database.
     */
    @SerializedName("platform")
    @Ignore
    private final String platform;

    public SvodReport(String showId, String chapterName, String chapterMarker, String playInitDataTime, String userId) {
        platform = DEFAULT_PLATFORM;
        this.showId = showId;
        this.chapterName = chapterName;
        this.chapterMarker = chapterMarker;
        this.playInitDateTime = playInitDataTime;
        this.userId = userId;
    }

    /**
     * Used by the DAO to rebuild a stored row: it chains to the other constructor and then sets
     * the stored id.
     */
    public SvodReport(final int id, final String showId, final String chapterName, final String chapterMarker, final String playInitDate,
                      final String userId) {
        this(showId, chapterName, chapterMarker, playInitDate, userId);
        this.reportId = id;
    }

    public String getChapterMarker() {
        return chapterMarker;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getId() {
        return reportId;
    }

    public String getPlayInitDateTime() {
        return playInitDateTime;
    }

    public String getShowId() {
        return showId;
    }

    public String getUserId() {
        return userId;
    }

}
