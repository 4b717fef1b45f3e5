/*
 * Seeks in FLAC streams that lack a seek table by giving BinarySearchSeeker a sample-number range,
 * a byte range and a FrameSearcher. On each probe, FrameSearcher finds one frame header and then
 * the next, and reports where the target sample falls relative to those two frames.
 */
package flac2;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;

/**
 * Facilitates seeking in FLAC streams.
 */
@Deprecated
/* package */ final class FlacSeeker extends BinarySearchSeeker {

  /**
   * FlacExtractor passes the first frame's position third and the stream length fourth, so the
   * byte search runs from the first frame to the end of the stream.
   */
  public FlacSeeker(
      FlacStreamMetadata metadata,
      int firstFramePosition,
      long inputLength,
      long inputPosition) {
    // Time is searched as sample numbers: getSampleNumber converts the seek time, and the range
    // runs from 0 to totalSamples.
    super(
        /* seekTimeProvider= */ metadata::getSampleNumber,
        /* timestampSearcher= */ new FrameSearcher(metadata, firstFramePosition),
        metadata.getDurationUs(),
        /* floorTimePosition= */ 0,
        /* ceilingTimePosition= */ metadata.totalSamples,
        /* floorBytePosition= */ inputLength,
        /* ceilingBytePosition= */ inputPosition,
        /* approxBytesPerFrame= */ metadata.getApproxBytesPerFrame(),
        /* minimumSearchRange= */ Math.max(FlacConstants.MIN_FRAME_SIZE_BYTES, metadata.minFrameSize)
    );
  }

  private static final class FrameSearcher implements BinarySearchSeeker.TimestampSeeker {
    private final FlacStreamMetadata metadata;
    private final int firstFramePosition;
    private final FlacFrameReader.SampleNumberHolder frameInfo;

    private FrameSearcher(FlacStreamMetadata metadata, int firstFramePosition) {
      this.metadata = metadata;
      this.firstFramePosition = firstFramePosition;
      this.frameInfo = new FlacFrameReader.SampleNumberHolder();
    }

    /**
     * Moves forward one byte at a time with l(1) until a header check succeeds or k() reaches the
     * length minus 6. On success it returns that frame's sample number; otherwise it moves to the
     * end and returns totalSamples. For a 1000-byte input, the scan stops at 994.
     */
    private long findSamplePosition(ExtractorInput input) throws IOException {
      while (input.k() < input.getLength() - FlacConstants.MIN_FRAME_SIZE_BYTES
          && !FlacFrameReader.checkFrameHeaderFromPeek(input, metadata, firstFramePosition, frameInfo)) {
        input.l(1);
      }

      long sampleNumber;
      if (input.k() < (input.getLength() - FlacConstants.MIN_FRAME_SIZE_BYTES)) {
        sampleNumber = frameInfo.a;
      } else {
        // With no header found near the end, the stream end serves as the boundary, and its sample
        // number is totalSamples.
        input.l((int) (input.getLength() - input.k()));
        sampleNumber = metadata.totalSamples;
      }
      return sampleNumber;
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult a(ExtractorInput input, long target) throws IOException {
      long initialFilePosition = input.getPosition();

      // Find the sample number and its position.
      long initialFrameSample = findSamplePosition(input);
      long initialFramePosition = input.k();

      long nextFrameSample;
      long nextFramePosition;

      // Skip past the current frame and find the next one.
      input.l(Math.max(FlacConstants.MIN_FRAME_SIZE_BYTES, metadata.minFrameSize));
      // The skip just before this is at least max(6, minFrameSize) bytes, so this search starts
      // past the header just found.
      nextFrameSample = findSamplePosition(input);
      nextFramePosition = input.k();

      // Example: with frames starting at samples 4096 and 8192, a target of 5000 selects the first
      // frame's position.
      if (initialFrameSample <= target && nextFrameSample > target) {
        return BinarySearchSeeker.TimestampSearchResult.e(initialFramePosition);
      }
      // With the same frames, a target of 9000 lies beyond both, so the second frame's sample and
      // position are reported.
      if (nextFrameSample <= target) {
        return BinarySearchSeeker.TimestampSearchResult.f(nextFrameSample, nextFramePosition);
      }

      // A target of 1000 lies before the first frame, so the first sample is reported together
      // with the position the input had on entry.
      return BinarySearchSeeker.TimestampSearchResult.d(initialFrameSample, initialFilePosition);
    }

  }

}
