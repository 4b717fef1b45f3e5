/*
 * Vorbis version of OggStreamReader. readSetup takes the identification, comment and setup
 * headers, one per header packet; once all three are in, readHeaderPacket builds the track format
 * and treats every later packet as audio. An audio packet's sample count comes from its block size
 * and the previous packet's, and is appended to the packet's bytes before the packet is written.
 */
package ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.common.collect.g3_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.util.Assertions;
import mediautil.LivestreamProvider;

import metadata.Metadata;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

@Deprecated
final class VorbisReader extends OggStreamReader {

    /**
     * Non-null once all three headers are parsed, which is how readHeaderPacket tells audio
     * packets from header packets.
     */
    @Nullable private VorbisSetup setup;
    private int previousPacketBlockSize;
    private boolean seenFirstAudioPacket;

    @Nullable private VorbisUtil.VorbisIdHeader identificationHeader;
    @Nullable private VorbisUtil.CommentHeader commentHeader;

    @VisibleForTesting
    static void appendGranule(LivestreamProvider packet, long granule) {
        // First makes room for four bytes past the current limit, either by copying into a larger
        // array when capacity is short or by raising the limit. It then stores the low 32 bits of
        // granule with the least significant byte first, so 0x01020304 becomes 04 03 02 01.
        if (packet.capacity() < packet.getLimit() + 4) {
            packet.setData(Arrays.copyOf(packet.getData(), packet.getLimit() + 4));
        } else {
            packet.setLimit(packet.getLimit() + 4);
        }
        byte[] packetArray = packet.getData();
        packetArray[packet.getLimit() - 4] = (byte) (granule & 0xFF);
        packetArray[packet.getLimit() - 3] = (byte) ((granule >>> 8) & 0xFF);
        packetArray[packet.getLimit() - 2] = (byte) ((granule >>> 16) & 0xFF);
        packetArray[packet.getLimit() - 1] = (byte) ((granule >>> 24) & 0xFF);
    }

    @VisibleForTesting
    @Nullable
    VorbisSetup readSetup(LivestreamProvider packet) throws IOException {
        // Call order matters: the first call stores the identification header and the second the
        // comment header, and both return null. Only the third call builds a VorbisSetup.
        if (identificationHeader == null) {
            identificationHeader = VorbisUtil.j(packet);
            return null;
        } else if (commentHeader == null) {
            commentHeader = VorbisUtil.h(packet);
            return null;
        }

        // The whole setup packet up to its limit is copied before mode parsing, and the copy
        // becomes setupHeaderData.
        byte[] data = new byte[packet.getLimit()];
        System.arraycopy(packet.getData(), 0, data, 0, packet.getLimit());

        VorbisUtil.Mode[] modes =
                VorbisUtil.k(packet, identificationHeader.b);
        int iLogModes = VorbisUtil.a(modes.length - 1);

        return new VorbisSetup(identificationHeader, commentHeader, data, modes, iLogModes);
    }

    @Override
    protected void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            setup = null;
            identificationHeader = null;
            commentHeader = null;
        }
        // Cleared on partial resets as well, so the first packet after one yields 0 samples.
        previousPacketBlockSize = 0;
        seenFirstAudioPacket = false;
    }

    @Override
    protected void setCurrentGranule(long granule) {
        super.setCurrentGranule(granule);
        // A granule of 0 restarts counting as at the stream start, where the first packet yields 0
        // samples. Any other value lets the next packet count samples at once.
        seenFirstAudioPacket = granule != 0;
        previousPacketBlockSize = identificationHeader != null ? identificationHeader.g : 0;
    }

    @Override
    protected long getPacketGranules(LivestreamProvider packet) {
        byte packetByte = packet.getData()[0];
        // Packets with the low bit of the first byte set return -1, so readPayload never writes
        // them.
        if ((packetByte & 0x01) == 1) {
            return -1;
        }
        int packetBlockSize = getPacketBlockSize(packet.getData()[0], Assertions.checkNotNull(setup));
        long samplesInPacket =
                seenFirstAudioPacket ? (previousPacketBlockSize + packetBlockSize) / 4 : 0;
        // The count is appended even when it is 0, and this packet's block size becomes the
        // previous one for the next packet.
        appendGranule(packet, samplesInPacket);
        seenFirstAudioPacket = true;
        previousPacketBlockSize = packetBlockSize;
        return samplesInPacket;
    }

    @Override
    @EnsuresNonNullIf(
            expression = "#3.format",
            result = false
    )
    protected boolean readHeaderPacket(
            LivestreamProvider packet, long position, SetupData setupData) throws IOException {
        if (setup != null) {
            Assertions.checkStateNotNull(setupData.format);
            return false;
        }
        setup = readSetup(packet);
        // Null means an identification or comment header was just stored, so parsing continues
        // with the next page.
        if (setup == null) {
            return true;
        }

        VorbisUtil.VorbisIdHeader idHeader = setup.identification;

        ArrayList<byte[]> codecInitializationData = new ArrayList<>();
        codecInitializationData.add(idHeader.j);
        codecInitializationData.add(setup.setupHeaderData);

        Metadata vorbisComment = VorbisUtil.c(g3_2.N(setup.comments.b));

        setupData.format =
                new Format.Builder()
                        .g0("audio/vorbis")
                        .I(idHeader.e)
                        .b0(idHeader.d)
                        .J(idHeader.b)
                        .h0(idHeader.c)
                        .V(codecInitializationData)
                        .Z(vorbisComment)
                        .G();
        return true;
    }

    /**
     * Example with modeBits 2: a first byte of 0b00000110 gives mode (6 >> 1) & 3 = 3. That mode's
     * a flag then chooses identification.h when true and identification.g when false.
     */
    private static int getPacketBlockSize(byte packetByte, VorbisSetup vorbisSetup) {
        // The mode number follows the packet type bit
        int modeNumber = extractBits(packetByte, vorbisSetup.modeBits, 1);
        return !vorbisSetup.modes[modeNumber].a
                ? vorbisSetup.identification.g
                : vorbisSetup.identification.h;
    }

    public static boolean isIdentificationHeader(LivestreamProvider data) {
        try {
            // Any ParserException from VorbisUtil.m is reported as false instead of propagating.
            return VorbisUtil.m(1, data, true);
        } catch (ParserException e) {
            return false;
        }
    }

    @VisibleForTesting
    static int extractBits(byte packetByte, int bitCount, int navigationBits) {
        // The mask keeps bitCount low bits; bitCount 3 gives 255 >>> 5 = 7. The mask also drops
        // sign-extension bits of a negative byte, so 0x8A shifted by 1 yields 5 with three bits.
        return (packetByte >> navigationBits) & (255 >>> (8 - bitCount));
    }

    static final class VorbisSetup {

        public final VorbisUtil.VorbisIdHeader identification;
        public final VorbisUtil.CommentHeader comments;
        public final byte[] setupHeaderData;
        public final VorbisUtil.Mode[] modes;
        public final int modeBits;

        public VorbisSetup(
                VorbisUtil.VorbisIdHeader identification,
                VorbisUtil.CommentHeader comments,
                byte[] setupHeaderData,
                VorbisUtil.Mode[] modes,
                int modeBits) {
            this.identification = identification;
            this.comments = comments;
            this.setupHeaderData = setupHeaderData;
            this.modes = modes;
            this.modeBits = modeBits;
        }
    }
}
