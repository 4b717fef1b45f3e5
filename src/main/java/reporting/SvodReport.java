package reporting;

import fo.c_2;

import g7.d0_2;
import g7.i_2;
import g7.p0_2;
import g7.t_2;

/**
 * Rows of this table are what SvodReportManager loads, sends and removes.
 */
@t_2(tableName = "svod_reports")
public class SvodReport {

    /**
     * Every report carries this platform value; no constructor parameter can change it.
     */
    private static final String DEFAULT_PLATFORM = "1";

    /**
     * A new report keeps id 0. The DAO binds 0 as NULL, so the database assigns the key.
     */
    @i_2(name = "id")
    @c_2("id")
    @p0_2(autoGenerate = true)
    private transient int reportId;

    @i_2(name = "showId")
    @c_2("showId")
    private String showId;

    @i_2(name = "chapterName")
    @c_2("chapterName")
    private String chapterName;

    @i_2(name = "chapterMarker")
    @c_2("chapterMarker")
    private String chapterMarker;

    @i_2(name = "playInitDateTime")
    @c_2("playInitDateTime")
    private String playInitDateTime;

    @i_2(name = "userId")
    @c_2("userId")
    private String userId;

    /**
     * This field is not among the columns the DAO writes or reads.
     */
    @c_2("platform")
    @d0_2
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
     * Used by the DAO when reading rows, so that the stored id is kept.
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
