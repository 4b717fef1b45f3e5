/*
 * Parses one Ogg stream as a state machine that readChunk moves forward one step per call,
 * returning 0 to continue, 1 to reposition, or -1 at the end. Header pages go to the subclass's
 * readHeaderPacket until it reports the first non-header packet. setupTrack then sends the format,
 * picks a seeker and switches to payload reading, where granules time each packet and packets that
 * reach the seek target go to the track output. init must run first, since readChunk checks both
 * outputs.
 */
package ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.SeekMap;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import com.google.android.exoplayer2.util.Assertions;
import mediautil.LivestreamProvider;
import mediautil.MediaUtils;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

@Deprecated
abstract class OggStreamReader {

    /**
     * The usual order is READ_HEADERS, then READ_PAYLOAD, then END. SKIP_HEADERS is set only by
     * reset(false) and turns into READ_PAYLOAD without parsing headers.
     */
    private static final int STATE_READ_HEADERS = 0;
    private static final int STATE_SKIP_HEADERS = 1;
    private static final int STATE_READ_PAYLOAD = 2;
    private static final int STATE_END = 3;

    private final OggPageReader pageReader = new OggPageReader();

    private SetupData setupData = new SetupData();

    private TrackOutput trackOutput;

    private ExtractorOutput extractorOutput;
    private boolean seekMapSent;
    private boolean trackFormatSent;

    private OggSeeker oggSeeker;
    /**
     * Granule that a pending seek must reach before packets are written. A value of -1 means there
     * is none, so every packet with a non-negative granule count passes.
     */
    private long targetGranule;
    private long currentGranule;

    private int state;
    /**
     * Input position where the first non-header page starts; it advances past each header page and
     * stops before that page.
     */
    private long payloadStartPosition;
    /**
     * Byte count of the page already read while looking for headers. When it is above 0,
     * readPayload takes that page's payload instead of reading a new page.
     */
    private long pendingPageBytes;

    private int sampleRate;

    public OggStreamReader() {
    }

    void init(ExtractorOutput extractorOutput, TrackOutput trackOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        reset(/* headerData= */ true);
    }

    @EnsuresNonNull({"trackOutput", "extractorOutput"})
    private void checkOutputsSet() {
        Assertions.checkNotNull(trackOutput);
        MediaUtils.checkNotNull(extractorOutput);
    }

    /**
     * A full reset drops parsed setup data and starts header parsing over from position 0. A
     * partial one keeps setupData and payloadStartPosition so that headers are skipped. Both clear
     * the seek target and the granule count.
     */
    protected void reset(boolean headerData) {
        if (headerData) {
            setupData = new SetupData();
            payloadStartPosition = 0;
            state = STATE_READ_HEADERS;
        } else {
            state = STATE_SKIP_HEADERS;
        }
        targetGranule = -1;
        currentGranule = 0;
    }

    protected void setCurrentGranule(long granule) {
        currentGranule = granule;
    }

    protected long timeUsToGranule(long timeUs) {
        return (timeUs * sampleRate) / 1_000_000L;
    }

    protected long granuleToTimeUs(long granule) {
        // Example at sampleRate 48000: granule 12000 gives 12000 * 1000000 / 48000 = 250000
        // microseconds, and timeUsToGranule maps 250000 back to 12000. With sampleRate still 0,
        // before setupTrack, this division throws ArithmeticException.
        return (granule * 1_000_000L) / sampleRate;
    }

    protected abstract long getPacketGranules(LivestreamProvider packet);

    @EnsuresNonNullIf(
            expression = "#3.format",
            result = false
    )
    protected abstract boolean readHeaderPacket(LivestreamProvider packet, long position, SetupData setupData)
            throws IOException;

    @EnsuresNonNullIf(
            expression = "setupData.format",
            result = true
    )
    private boolean readHeaderPackets(ExtractorInput input) throws IOException {
        while (pageReader.readPage(input)) {
            pendingPageBytes = input.getPosition() - payloadStartPosition;
            // A true result means the packet was a header, and parsing continues with the next
            // page. False leaves this page unconsumed for readPayload.
            if (!readHeaderPacket(pageReader.getPayload(), payloadStartPosition, setupData)) {
                return true;
            }
            payloadStartPosition = input.getPosition();
        }
        // Pages ran out before any non-header packet, so the stream ends without a track format.
        state = STATE_END;
        return false;
    }

    final int readChunk(ExtractorInput input, PositionHolder positionHolder)
            throws IOException {
        checkOutputsSet();
        switch (state) {
            case STATE_END:
                return -1;
            case STATE_READ_PAYLOAD:
                MediaUtils.checkNotNull(oggSeeker);
                return readPayload(input, positionHolder);
            case STATE_READ_HEADERS:
                return setupTrack(input);
            case STATE_SKIP_HEADERS:
                // Hands payloadStartPosition, narrowed to int, to the input's q, then returns 0 so
                // that the next call reads payload.
                input.q((int) payloadStartPosition);
                state = STATE_READ_PAYLOAD;
                return 0;
            default:
                throw new IllegalStateException();
        }
    }

    final void seek(long timeUs, long timeBs) {
        pageReader.reset();
        // A seek to time 0 re-reads headers only if no seek map has been sent yet; otherwise it
        // keeps the setup and skips to the payload start. Other seeks are ignored while headers
        // are still being read.
        if (timeUs == 0) {
            reset(!seekMapSent);
        } else if (state != STATE_READ_HEADERS) {
            targetGranule = timeUsToGranule(timeBs);
            MediaUtils.checkNotNull(oggSeeker).startSeek(targetGranule);
            state = STATE_READ_PAYLOAD;
        }
    }

    @RequiresNonNull("trackOutput")
    private int setupTrack(ExtractorInput input) throws IOException {
        if (!readHeaderPackets(input)) {
            return -1;
        }

        Format format = setupData.format;
        sampleRate = format.C;
        // The format goes to the track output only once, even if headers are parsed again after
        // reset(true).
        if (!trackFormatSent) {
            trackOutput.d(format);
            trackFormatSent = true;
        }
        OggSeeker seeker = setupData.seeker;
        if (seeker != null) {
            oggSeeker = seeker;
        } else if (input.getLength() == -1L) {
            // Unknown stream length
            oggSeeker = new UnseekableSeeker();
        } else {
            OggPageHeader firstPayloadPageHeader = pageReader.getPageHeader();

            boolean lastPage = (firstPayloadPageHeader.type & 0x04) != 0;

            oggSeeker =
                    new DefaultOggSeeker(
                            this,
                            payloadStartPosition,
                            input.getLength(),
                            firstPayloadPageHeader.headerSize + firstPayloadPageHeader.bodySize,
                            firstPayloadPageHeader.granulePosition,
                            lastPage);
        }
        state = STATE_READ_PAYLOAD;
        pageReader.skipToNextPage();
        return 0;
    }

    @RequiresNonNull({"trackOutput", "oggSeeker", "extractorOutput"})
    private int readPayload(ExtractorInput input, PositionHolder positionHolder)
            throws IOException {
        // A value of 0 or more is a seek request and -1 means nothing to do. Anything below -1
        // encodes a granule as -(granule + 2); for example, -7 sets currentGranule to 5.
        long position = oggSeeker.readSeekPosition(input);
        if (position >= 0) {
            positionHolder.a = position;
            // Caller has to seek to positionHolder
            return 1;
        }
        if (position < -1) {
            setCurrentGranule(-(position + 2));
        }
        if (!seekMapSent) {
            SeekMap seekMap = Assertions.checkNotNull(oggSeeker.createSeekMap());
            extractorOutput.p(seekMap);
            seekMapSent = true;
        }
        if (pendingPageBytes > 0 || pageReader.readPage(input)) {
            pendingPageBytes = 0;
            LivestreamProvider packet = pageReader.getPayload();
            long granulesInPacket = getPacketGranules(packet);
            // Example: with targetGranule 1000 and currentGranule 900, a 120-granule packet
            // reaches 1020, so it is written and the target is cleared. At 800 the packet would
            // reach only 920, so it is skipped but still counted.
            if (granulesInPacket >= 0 && currentGranule + granulesInPacket >= targetGranule) {
                long timeUs = granuleToTimeUs(currentGranule);
                trackOutput.f(packet, packet.getLimit());
                trackOutput.b(timeUs, 1, packet.getLimit(), 0, null);
                targetGranule = -1;
            }
            currentGranule += granulesInPacket;
            return 0;
        }
        state = STATE_END;
        return -1;
    }

    static class SetupData {
        Format format;
        OggSeeker seeker;
    }

    /**
     * Used when the input length is unknown. readSeekPosition always returns -1, so readPayload
     * neither repositions nor changes currentGranule.
     */
    private static final class UnseekableSeeker implements OggSeeker {
        @Override
        public SeekMap createSeekMap() {
            return new SeekMap.Unseekable(-9223372036854775807L);
        }

        @Override
        public void startSeek(long timeUs) {}

        @Override
        public long readSeekPosition(ExtractorInput input) {
            return -1;
        }
    }
}
