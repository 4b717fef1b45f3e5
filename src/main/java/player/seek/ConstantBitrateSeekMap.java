package player.seek;

import com.google.android.exoplayer2.extractor.g_2;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * A {@link g_2} that assumes the data is using a constant bitrate.
 */
@Deprecated()
final class ConstantBitrateSeekMap implements g_2 {

    private final TrackInfo track;
    private final long firstBlockPosition;
    private final long blockCount;
    private final long durationUs;
    private final int bitrate;

    /**
     * @param track              The {@link TrackInfo} of the stream.
     * @param firstFramePosition The position of the first frame in the stream.
     * @param inputLength        The position in bytes where the stream data ends.
     */
    public ConstantBitrateSeekMap(TrackInfo track, int bitrate, long firstFramePosition, long inputLength) {
        this.track = track;
        this.bitrate = bitrate;
        this.firstBlockPosition = firstFramePosition;
        // Integer division drops a trailing partial block: inputLength 10500, firstFramePosition
        // 500, blockSize 1000 gives 10 blocks.
        this.blockCount = (inputLength - firstFramePosition) / track.blockSize;
        this.durationUs = getTimeUsForBlock(blockCount);
    }

    @Override
    public boolean q5() {
        // Always seekable, since any block start can be computed.
        return true;
    }

    @Override
    public long o5() {
        return durationUs;
    }

    private long getTimeUsForBlock(long blockIndex) {
        return Util.H1(blockIndex * bitrate, 1000000L, track.timescale);
    }

    @Override
    public g_2.a_2 p5(long timeUs) {
        // The long literal keeps bitrate * 1000000 from overflowing int. Example: timescale 48000,
        // bitrate 1000, timeUs 2000000 gives 96000000000 / 1000000000 = block 96.
        long blockIndex = track.timescale * timeUs / ((long) bitrate * 1000000L);
        blockIndex = Util.x(blockIndex, 0L, blockCount - 1);
        long seekPosition = firstBlockPosition + blockIndex * track.blockSize;
        long seekTimeUs = getTimeUsForBlock(blockIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // One point when the block starts at or after timeUs or is the last one; otherwise this
        // block and the next bracket timeUs, and the last-block check keeps the second point
        // within the stream.
        if (seekTimeUs >= timeUs || blockIndex == blockCount - 1) {
            return new g_2.a_2(seekPoint);
        } else {
            long secondBlockIndex = blockIndex + 1;
            long secondSeekPosition = firstBlockPosition + secondBlockIndex * track.blockSize;
            long secondSeekTimeUs = getTimeUsForBlock(secondBlockIndex);
            SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
            return new g_2.a_2(seekPoint, secondSeekPoint);
        }
    }
}
