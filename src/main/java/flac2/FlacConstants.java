/*
 * Holds fixed byte sizes that FlacExtractor and FlacSeeker use to size a peek buffer and to bound
 * frame searches; the private constructor blocks instantiation.
 */
package flac2;

/**
 * Constants for parsing FLAC bitstreams.
 */
@Deprecated
public final class FlacConstants {

  public static final int STREAM_MARKER_LENGTH = 4;

  public static final int ID3_HEADER_LENGTH = 4;

  /**
   * FlacExtractor's peek buffer holds 4 + 38 = 42 bytes.
   */
  public static final int STREAM_INFO_BLOCK_LENGTH = 38;

  public static final int FRAME_HEADER_LENGTH = 6;

  public static final int FRAME_SEARCH_WINDOW = 16;

  public static final int FIRST_FRAME_OFFSET = 0;

  public static final int SEEK_TABLE_BLOCK_TYPE = 3;

  public static final int BLOCK_HEADER_LENGTH = 4;

  public static final int MIN_FRAME_SIZE_BYTES = 6;

  private FlacConstants() {
    // Prevents instantiation.
  }
}
