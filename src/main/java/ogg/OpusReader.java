/*
 * Opus version of OggStreamReader. Header packets are recognised by 8-byte ASCII magic: OpusHead
 * creates the track format, the first OpusTags may add comment metadata, and the first packet with
 * neither magic ends header parsing. Each audio packet's granule count is its duration from
 * AudioFormat, converted at the stream's sample rate.
 */
package ogg;

import audio.AudioFormat;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.common.collect.g3_2;

import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;
import mediautil.LivestreamProvider;

import metadata.Metadata;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

@Deprecated
final class OpusReader extends OggStreamReader {
    private static final byte[] OPUS_HEAD = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
    private static final byte[] OPUS_TAGS = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

    /**
     * Only the first OpusTags is applied. reset(true) clears this flag so that the tags are read
     * again with the headers.
     */
    private boolean tagsRead;

    private static boolean matchesMagic(LivestreamProvider data, byte[] magic) {
        // A buffer shorter than the magic fails without reading. The read position is restored
        // afterwards, so the check does not consume the packet.
        if (data.bytesLeft() < magic.length) {
            return false;
        }
        int position = data.getPosition();
        byte[] data2 = new byte[magic.length];
        data.readBytes(data2, 0, magic.length);
        data.setPosition(position);
        return Arrays.equals(data2, magic);
    }

    public static boolean isOpusHead(LivestreamProvider data) {
        return matchesMagic(data, OPUS_HEAD);
    }

    @Override
    protected long getPacketGranules(LivestreamProvider packet) {
        return timeUsToGranule(AudioFormat.getPacketDurationUs(packet.getData()));
    }

    @Override
    @EnsuresNonNullIf(
            expression = "#3.format",
            result = false
    )
    protected boolean readHeaderPacket(LivestreamProvider packet, long position, SetupData setupData)
            throws ParserException {
        if (matchesMagic(packet, OPUS_HEAD)) {
            byte[] headerBytes = Arrays.copyOf(packet.getData(), packet.getLimit());
            int channelCount = AudioFormat.getChannelCount(headerBytes);
            List<byte[]> initializationData = AudioFormat.buildInitializationData(headerBytes);

            // A repeated OpusHead keeps the existing format, together with any tags metadata
            // already added to it.
            if (setupData.format != null) {
                return true;
            }

            Format format =
                    new Format.Builder()
                            .g0("audio/opus")
                            .J(channelCount)
                            .h0(48000)
                            .V(initializationData)
                            .G();
            setupData.format = format;
            return true;
        } else if (matchesMagic(packet, OPUS_TAGS)) {
            // An OpusTags packet that arrives before any OpusHead fails this check.
            Assertions.checkNotNull(setupData.format);
            if (tagsRead) {
                return true;
            }
            tagsRead = true;
            // Moves past the magic so that comment parsing starts at the body.
            packet.skipBytes(OPUS_TAGS.length);

            Metadata vorbisComment = VorbisUtil.c(g3_2.N(VorbisUtil.i(packet, false, false).b));
            // Without parsed comments, the format stays as it was.
            if (vorbisComment == null) {
                return true;
            }
            setupData.format = setupData.format.c().Z(vorbisComment.b(setupData.format.m)).G();
            return true;
        } else {
            // This is the first non-header packet, so the format must exist by now, and returning
            // false hands the packet over to payload reading.
            Assertions.checkNotNull(setupData.format);
            return false;
        }
    }

    @Override
    protected void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            tagsRead = false;
        }
    }
}
