package app.media.seekable;

import android.media.MediaParser;

import java.io.IOException;

import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Implementation of MediaParser.SeekableInputReader that reads from a data reader.
 */
@Deprecated
@RequiresApi(30)
@android.annotation.SuppressLint("Override")
public final class SeekableInputReaderImpl implements MediaParser.SeekableInputReader {

  @Nullable private com.google.android.exoplayer2.upstream.DataReader dataSource;

  private long position;
  private long length;
  /**
   * -1 means no seek is pending. open and consumeSeekPosition both set it to -1.
   */
  private long seekPosition;

  /**
   * Returns the seek position that has most recently been passed to {@link
   * MediaParser.SeekableInputReader#seekToPosition(long)}, and unsets the stored seek position to
   * indicate that there is no outstanding seek request.
   */
  public long consumeSeekPosition() {
    long seekPosition = this.seekPosition;
    // A second call with no seekToPosition in between returns -1.
    this.seekPosition = -1L;
    return seekPosition;
  }

  /**
   * Sets the current read position.
   *
   * @param position The position in bytes.
   */
  public void setPosition(long position) {
    // seekToPosition leaves position unchanged. The caller must set it after it performs the seek.
    this.position = position;
  }

  /** Sets the data source to read from and its length, and clears any pending seek. */
  public void open(com.google.android.exoplayer2.upstream.DataReader dataSource, long length) {
    // Does not reset position. The caller sets it with setPosition.
    this.dataSource = dataSource;
    this.length = length;
    this.seekPosition = -1L;
  }

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int read = Util.castNonNull(dataSource).read(buffer, offset, readLength);
    // Adds whatever count the source reports, unchanged.
    position += read;
    return read;
  }

  @Override
  public void seekToPosition(long position) {
    this.seekPosition = position;
  }
}
