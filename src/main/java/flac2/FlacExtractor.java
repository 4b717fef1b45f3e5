package flac2;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Extracts data from the FLAC container format.
 */
@Deprecated
public final class FlacExtractor implements Extractor {

  /** Factory for {@link FlacExtractor} instances. */
  public static final ExtractorsFactory FACTORY = FlacExtractor::createExtractors;

  /**
   * Flag that disables parsing of ID3 metadata.
   */
  public static final int FLAGS_DISABLE_ID3 = 1;

  /** Reads the ID3 metadata. */
  private static final int STATE_READ_ID3 = 0;

  /** Peeks the stream marker and STREAMINFO block bytes. */
  private static final int STATE_READ_STREAM_MARKER = 1;

  /** Reads the stream marker. */
  private static final int STATE_SKIP_METADATA = 2;

  /** Reads the metadata blocks. */
  private static final int STATE_READ_STREAM_INFO = 3;

  /** Reads the frame start marker and sets up the seek map. */
  private static final int STATE_READ_SEEK_TABLE = 4;

  /** Reads frames and outputs them. */
  private static final int STATE_READ_FRAMES = 5;

  /**
   * Sentinel for sampleNumber: the first sample number must be read from the next frame header
   * before output resumes.
   */
  private static final int NO_SAMPLE = -1;

  /**
   * Capacity of frameBuffer. Reads only top it up to this size.
   */
  private static final int BUFFER_SIZE = 32768;

  private final boolean disableId3;
  private final FlacFrameReader.SampleNumberHolder frameInfo;
  /**
   * 4 marker bytes plus 38 STREAMINFO bytes, 42 in all. They are peeked here and later passed to
   * getFormat.
   */
  private final byte[] streamMarkerBuffer = new byte[FlacConstants.STREAM_MARKER_LENGTH + FlacConstants.STREAM_INFO_BLOCK_LENGTH];
  private final ParsableByteArray frameBuffer = new ParsableByteArray(new byte[BUFFER_SIZE], 0);

  private int state;
  private FlacStreamMetadata streamInfo;
  @androidx.annotation.Nullable
  private com.google.android.exoplayer2.metadata.Metadata id3Metadata;
  private int firstFrameOffset;

  private TrackOutput trackOutput;
  private ExtractorOutput extractorOutput;

  private FlacSeeker seeker;

  /** Frame state. */
  private int frameSearchLength;
  private long sampleNumber;
  /**
   * Bytes of the current frame already written to the track output. Reset to 0 each time a sample
   * is committed.
   */
  private int bytesSinceOutput;

  public FlacExtractor() {
    this(0);
  }

  /**
   * @param flags Flags that control the behavior of the extractor.
   */
  public FlacExtractor(int flags) {
    // Flag bits other than FLAGS_DISABLE_ID3 are ignored.
    disableId3 = (flags & FLAGS_DISABLE_ID3) != 0;
    frameInfo = new FlacFrameReader.SampleNumberHolder();
    state = STATE_READ_ID3;
  }

  /**
   * Scans the buffer until either a new frame is found, or the end of the data.
   *
   * @param buffer Buffer containing unscanned data from previous call.
   * @param atEndOfStream Whether the provided buffer continues to the end of the stream. If true,
   *     search until the end of the data.
   * @return The first sample number of the frame found, or {@link #NO_SAMPLE}.
   */
  private long findSyncPosition(ParsableByteArray buffer, boolean atEndOfStream) {
    Assertions.checkNotNull(streamInfo);

    // The first pass only tests positions with at least FRAME_SEARCH_WINDOW bytes after them, so a
    // header check never runs past the limit. The position is left at the frame start on success,
    // or at the first untested position otherwise.
    int nextSyncPosition = buffer.f();
    for (; nextSyncPosition <= buffer.g() - FlacConstants.FRAME_SEARCH_WINDOW; nextSyncPosition++) {
      buffer.Y(nextSyncPosition);
      if (FlacFrameReader.d(buffer, streamInfo, firstFrameOffset, frameInfo)) {
        buffer.Y(nextSyncPosition);
        return frameInfo.a;
      }
    }

    // At end of stream no more bytes will arrive, so positions closer to the limit are also tried,
    // down to frameSearchLength before it. Header reads that overrun the buffer are caught and
    // count as no match.
    if (atEndOfStream) {
      while (nextSyncPosition <= buffer.g() - frameSearchLength) {
        buffer.Y(nextSyncPosition);

        boolean success = false;
        try {
          success = FlacFrameReader.d(buffer, streamInfo, firstFrameOffset, frameInfo);
        } catch (IndexOutOfBoundsException e) {
          // Do nothing.
        }

        // A parse that read past the limit used bytes that are not stream data, so it is rejected.
        if (buffer.f() > buffer.g()) {
          success = false;
        }

        if (success) {
          buffer.Y(nextSyncPosition);
          return frameInfo.a;
        }

        nextSyncPosition++;
      }
      // No further frame exists, so every remaining byte belongs to the current frame.
      buffer.Y(buffer.g());
    } else {
      // The untested tail is kept for the next call, after more data has been read.
      buffer.Y(nextSyncPosition);
    }
    return NO_SAMPLE;
  }

  private void initSeekMap(ExtractorInput input) throws IOException {
    // The frame start marker is read first, so getPosition below gives the byte offset of the
    // first frame.
    firstFrameOffset = FlacMetadataReader.b(input);
    Util.castNonNull(extractorOutput).p(createSeekMap(input.getPosition(), input.getLength()));
    state = STATE_READ_FRAMES;
  }

  private SeekMap createSeekMap(long firstFramePosition, long streamLength) {
    Assertions.checkNotNull(streamInfo);
    FlacStreamMetadata streamMetadata = streamInfo;
    if (streamMetadata.seekTable != null) {
      // We have a SEEKTABLE.
      return new FlacSeekTableSeekMap(streamMetadata, firstFramePosition);
    } else if (streamLength == -1L || streamMetadata.totalSamples <= 0) {
      // Cannot calculate seekable stream length, or stream length unknown.
      return new SeekMap.Unseekable(streamMetadata.getDurationUs());
    } else {
      seeker = new FlacSeeker(streamMetadata, firstFrameOffset, firstFramePosition, streamLength);
      return seeker.b();
    }
  }

  private void readStreamMarker(ExtractorInput input) throws IOException {
    // Peek the stream marker and STREAMINFO block, which are used for the output format.
    input.u(streamMarkerBuffer, 0, streamMarkerBuffer.length);

    input.g();
    state = STATE_SKIP_METADATA;
  }

  // Private static methods.

  private static Extractor[] createExtractors() {
    return new Extractor[] {new FlacExtractor()};
  }

  // Private methods.

  /**
   * Outputs the sample metadata of the current frame.
   */
  private void outputSample() {
    // Example: sample 88200 at 44100 Hz gives 2,000,000 us.
    long timeUs = (sampleNumber * 1000000L) / Util.castNonNull(streamInfo).sampleRate;
    Util.castNonNull(trackOutput)
        .b(timeUs, 1, bytesSinceOutput, 0, null);
  }

  private int readAndOutputFrame(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkNotNull(trackOutput);
    Assertions.checkNotNull(streamInfo);

    BinarySearchSeeker currentSeeker = seeker;
    // While a seek is pending, the seeker drives the reads and its result is returned instead of
    // frame output.
    if (currentSeeker != null && seeker.d()) {
      return seeker.c(input, seekPosition);
    }

    // After a seek to a nonzero time the current sample number is unknown. It is read from the
    // next frame header before any bytes are buffered.
    if (sampleNumber == NO_SAMPLE) {
      sampleNumber = FlacFrameReader.i(input, streamInfo);
      return 0;
    }

    final boolean endOfInput;
    int currentLimit = frameBuffer.g();
    if (currentLimit < BUFFER_SIZE) {
      int remainingSpace = BUFFER_SIZE - currentLimit;
      int bytesRead = input.read(frameBuffer.e(), currentLimit,
          remainingSpace);
      // A read of -1 marks end of input. With nothing left buffered, the last frame is committed
      // and -1 ends extraction.
      endOfInput = bytesRead == -1;
      if (!endOfInput) {
        frameBuffer.X(currentLimit + bytesRead);
      } else if (frameBuffer.a() == 0) {
        outputSample();
        return -1;
      }
    } else {
      endOfInput = false;
    }

    // Skip the bytes of the current frame that cannot contain the start of the next frame.
    int originalPosition = frameBuffer.f();
    // The first frameSearchLength bytes of a frame cannot hold the next header, so they are
    // skipped untested, never more than are available.
    if (bytesSinceOutput < frameSearchLength) {
      frameBuffer.Z(Math.min(frameSearchLength - bytesSinceOutput, frameBuffer.a()));
    }

    // Search for the start of the next frame.
    long nextSampleNumber = findSyncPosition(frameBuffer, endOfInput);
    // Counts skipped plus scanned bytes, all of which belong to the current frame.
    int searchLength = frameBuffer.f() - originalPosition;

    // Reset the position to where the search started.
    frameBuffer.Y(originalPosition);

    // Output the bytes of the current frame read so far.
    trackOutput.f(frameBuffer, searchLength);
    bytesSinceOutput += searchLength;

    if (nextSampleNumber != NO_SAMPLE) {
      // Output the read sample, reset the byte count, and set the next sample number.
      outputSample();
      bytesSinceOutput = 0;
      sampleNumber = nextSampleNumber;
    }

    // Example: with 10 bytes left at position 32760, they move to 0..9 and limit becomes 10,
    // leaving 32758 bytes free for the next read.
    if (frameBuffer.a() < FlacConstants.FRAME_SEARCH_WINDOW) {
      // There is not enough remaining data in the buffer for detection, so move the remaining
      // bytes to the start of the buffer to make space that can be populated in the next read,
      // and represent this as position = 0, limit = remaining.
      int remaining = frameBuffer.a();
      System.arraycopy(
          frameBuffer.e(),
          frameBuffer.f(),
          frameBuffer.e(),
          /* destPos= */ 0,
          remaining);
      frameBuffer.Y(0);
      frameBuffer.X(remaining);
    }

    return 0;
  }

  private void readId3Metadata(ExtractorInput input) throws IOException {
    id3Metadata = FlacMetadataReader.d(input, !disableId3);
    state = STATE_READ_STREAM_MARKER;
  }

  private void readStreamInfo(ExtractorInput input) throws IOException {
    FlacMetadataReader.FlacStreamMetadataHolder streamInfoHolder = new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);
    boolean lastMetadataBlock = false;
    // Blocks are read until one is flagged as the last. streamInfo is replaced after each block
    // because the holder's metadata changes.
    while (!lastMetadataBlock) {
      lastMetadataBlock = FlacMetadataReader.e(input, streamInfoHolder);
      // The holder's metadata is updated as each block is read.
      streamInfo = Util.castNonNull(streamInfoHolder.a);
    }
    Assertions.checkNotNull(streamInfo);
    // Example: a minFrameSize of 0 gives a search length of 6.
    frameSearchLength = Math.max(streamInfo.minFrameSize, FlacConstants.MIN_FRAME_SIZE_BYTES);

    Util.castNonNull(trackOutput)
        .d(streamInfo.getFormat(streamMarkerBuffer, id3Metadata));
    state = STATE_READ_SEEK_TABLE;
  }

  private void skipSeekTable(ExtractorInput input) throws IOException {
    FlacMetadataReader.i(input);
    state = STATE_READ_STREAM_INFO;
  }

  // Exposed methods.

  @Override
  public void a(long position, long timeUs) {
    // Position 0 restarts from the ID3 state and rereads all headers. Other positions only
    // retarget the seeker.
    if (position == 0) {
      state = STATE_READ_ID3;
    } else {
      BinarySearchSeeker currentSeeker = seeker;
      if (currentSeeker != null) {
        seeker.h(timeUs);
      }
    }
    // Time 0 starts at sample 0. Any other time waits for the next frame header to supply the
    // sample number.
    sampleNumber = timeUs != 0 ? NO_SAMPLE : 0;
    bytesSinceOutput = 0;
    frameBuffer.U(0);
  }

  @Override
  public void c(ExtractorOutput output) {
    this.extractorOutput = output;
    trackOutput = output.e(0, 1);
    output.s();
  }

  @Override
  public int d(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    // Each header step advances state by exactly one: 0 through 5 in order. Only the frame state
    // returns anything but 0.
    switch (state) {
      case STATE_READ_ID3:
        readId3Metadata(input);
        return 0;
      case STATE_READ_STREAM_MARKER:
        readStreamMarker(input);
        return 0;
      case STATE_SKIP_METADATA:
        skipSeekTable(input);
        return 0;
      case STATE_READ_STREAM_INFO:
        readStreamInfo(input);
        return 0;
      case STATE_READ_SEEK_TABLE:
        initSeekMap(input);
        return 0;
      case STATE_READ_FRAMES:
        return readAndOutputFrame(input, seekPosition);
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public boolean f(ExtractorInput input) throws IOException {
    FlacMetadataReader.c(input, false);
    return FlacMetadataReader.a(input);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target(ElementType.TYPE_USE)
  private @interface PrivateTypeUse {}

  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target(ElementType.TYPE_USE)
  public @interface TypeUse {}

}
