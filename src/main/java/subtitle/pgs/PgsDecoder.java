/*
 * Decodes one PGS sample into a subtitle of bitmap cues. decode loads the bytes, inflates them
 * first if they begin with a zlib header byte, then walks segments made of one type byte and a
 * two-byte length. Palette, object and presentation segments fill a shared PgsState, and each end
 * segment turns that state into a cue and clears it. The collected cues are wrapped, unmodifiable,
 * in a PgsSubtitle.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * A {@link SimpleSubtitleDecoder} for PGS subtitles.
 */
@Deprecated()
public final class PgsDecoder extends SimpleSubtitleDecoder {

    /**
     * First byte of a zlib stream; a sample starting with it is inflated before parsing.
     */
    private static final byte ZLIB_HEADER = 0x78;

    /**
     * Segment type codes, matched against the first byte of each segment header.
     */
    private static final int TYPE_PALETTE = 0x14;
    private static final int TYPE_OBJECT = 0x15;
    private static final int TYPE_PRESENTATION = 0x16;
    private static final int TYPE_END = 0x80;

    private final ParsableByteArray buffer;
    /**
     * Reused output buffer for inflation; after a successful inflate the main buffer points at its
     * data.
     */
    private final ParsableByteArray inflatedBuffer;
    private final PgsState state;

    /**
     * Created on the first compressed packet and reused for later ones.
     */
    @androidx.annotation.Nullable
    private Inflater inflater;

    public PgsDecoder() {
        super("PgsDecoder");
        buffer = new ParsableByteArray();
        inflatedBuffer = new ParsableByteArray();
        state = new PgsState();
    }

    @Override
    protected Subtitle decode(
            byte[] data, int size, boolean reset)
            throws SubtitleDecoderException {
        buffer.reset(data, size);
        inflatePacket(buffer);
        // Cleared per sample so state from an earlier sample that ended without an end segment
        // does not leak into this one.
        state.reset();
        List<Cue> cues = new ArrayList<>();
        // Three bytes is one segment header; fewer trailing bytes are ignored.
        while (buffer.bytesLeft() >= 3) {
            Cue cue = decodeSegment(buffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new PgsSubtitle(Collections.unmodifiableList(cues));
    }

    private void inflatePacket(ParsableByteArray buffer) {
        if (buffer.bytesLeft() <= 0 || buffer.peekUnsignedByte() != ZLIB_HEADER) {
            // Either there is no data in this packet or it's not zlib encoded
            return;
        }
        if (inflater == null) {
            inflater = new Inflater();
        }
        // If inflation fails, the buffer keeps the original bytes and is parsed as they are.
        if (Util.inflate(buffer, inflatedBuffer, inflater)) {
            buffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
        }
    }

    @androidx.annotation.Nullable
    private static Cue decodeSegment(ParsableByteArray buffer, PgsState state) {
        int limit = buffer.limit();
        int segmentType = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();
        // Example: a header read at position 10 with length 20 leaves the position at 13, so the
        // data runs to 33.
        int dataEnd = buffer.getPosition() + segmentLength;
        Cue cue = null;
        // A segment longer than the remaining data yields no cue and jumps to the end, which also
        // ends the loop in decode.
        if (dataEnd > limit) {
            buffer.setPosition(limit);
            return null;
        }
        // Unknown segment types fall to default and are skipped by the position jump below.
        switch (segmentType) {
            case TYPE_PALETTE:
                state.parsePalette(buffer, segmentLength);
                break;
            case TYPE_OBJECT:
                state.parseObjectData(buffer, segmentLength);
                break;
            case TYPE_PRESENTATION:
                state.parsePresentation(buffer, segmentLength);
                break;
            // Resetting after building makes the next display set in the same sample start with no
            // palette or object.
            case TYPE_END:
                cue = state.buildBitmap();
                state.reset();
                break;
            default:
                break;
        }
        // Jumping to dataEnd skips bytes a parser did not read, such as the tail of a presentation
        // segment or a segment rejected as too short.
        buffer.setPosition(dataEnd);
        return cue;
    }

    private static final class PgsState {

        /**
         * Holds the object's run-length bytes; its limit is the declared size and its position
         * counts the bytes received across fragments.
         */
        private final ParsableByteArray objectData;
        /**
         * 256 ARGB entries indexed by palette entry id, zeroed on each palette segment.
         */
        private final int[] palette;
        private boolean hasPalette;

        private int videoWidth;
        private int videoHeight;
        private int windowX;
        private int windowY;
        private int objectWidth;
        private int objectHeight;

        public PgsState() {
            objectData = new ParsableByteArray();
            palette = new int[256];
        }

        private void parseObjectData(ParsableByteArray in, int length) {
            if (length < 4) {
                return;
            }
            in.skipBytes(3); // Skip the object ID and object version. (2 + 1)
            int flags = in.readUnsignedByte();
            // Bit 0x80 marks the first fragment of an object, which also carries the total size
            // and the dimensions.
            boolean isFragmentedObject = (flags & 0x80) != 0;
            int remainingLength = length - 4;
            if (isFragmentedObject) {// First packet
                if (remainingLength < 7) {
                    return;
                }
                // Example: a first fragment of length 100 leaves 96 after the four header bytes,
                // then 89 after this 3-byte size and the two 2-byte dimensions; those 89 go into
                // objectData, capped by the space left.
                int totalObjectSize = in.readUnsignedInt24();
                if (totalObjectSize < 4) {
                    return;
                }
                objectWidth = in.readUnsignedShort();
                objectHeight = in.readUnsignedShort();
                // The declared total includes the four width and height bytes, which are not pixel
                // data.
                objectData.reset(totalObjectSize - 4);
                remainingLength -= 7;
            }
            // Continuation fragments append at the current position; bytes beyond the buffer's
            // limit are dropped.
            int position = objectData.getPosition();
            int bytesToEnd = objectData.limit() - position;
            if (bytesToEnd > 0 && remainingLength > 0) {
                int bytesToRead = Math.min(remainingLength, bytesToEnd);
                in.readBytes(objectData.getData(), position, bytesToRead);
                objectData.setPosition(position + bytesToRead);
            }
        }

        private void parsePresentation(ParsableByteArray in, int length) {
            // Video size is read at the start and the window position after 15 bytes, so 19 bytes
            // are needed.
            if (length < 19) {
                return;
            }
            videoWidth = in.readUnsignedShort();
            videoHeight = in.readUnsignedShort();
            in.skipBytes(11); // Skip to the window position
            windowX = in.readUnsignedShort();
            windowY = in.readUnsignedShort();
        }

        private void parsePalette(ParsableByteArray in, int length) {
            // A palette is 2 header bytes plus 5 per entry; example: length 12 gives 12 / 5 = 2
            // entries covering the 10 bytes after the header.
            if (length % 5 != 2) {
                return;
            }
            in.skipBytes(2); // Skip palette ID (1) and palette version (1)
            Arrays.fill(palette, 0);
            int entryCount = length / 5;
            for (int i = 0; i < entryCount; i++) {
                int index = in.readUnsignedByte();
                int y = in.readUnsignedByte();
                int cr = in.readUnsignedByte();
                int cb = in.readUnsignedByte();
                int alpha = in.readUnsignedByte();
                // Converts Y, Cr and Cb to R, G and B; each channel is clamped to 0 to 255 and
                // packed as ARGB with the entry's alpha in the top byte.
                double r = y + (1.402 * (cr - 128));
                double g = y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128));
                double b = y + (1.772 * (cb - 128));
                palette[index] =
                        (Util.constrainValue((int) r, 0, 255) << 16)
                                | ((Util.constrainValue((int) g, 0, 255) << 8)
                                | Util.constrainValue((int) b, 0, 255)
                                | (alpha << 24));
            }
            hasPalette = true;
        }

        @androidx.annotation.Nullable
        public Cue buildBitmap() {
            int width = objectWidth;
            int height = objectHeight;
            // A cue needs the video and object sizes, a complete object with every declared byte
            // received, and a palette from this display set.
            if (videoWidth == 0
                    || videoHeight == 0
                    || width == 0
                    || height == 0
                    || objectData.limit() == 0
                    || objectData.getPosition() != objectData.limit()
                    || !hasPalette) {
                return null;
            }
            long pixelCount = (long) width * height;
            // Guards the int array size; example: 65535 by 65535 is about 4.29 billion, above
            // Integer.MAX_VALUE, so no cue is made.
            if (pixelCount > Integer.MAX_VALUE) {
                return null;
            }
            // Rewinds the completed object so the run-length loop reads from its first byte.
            objectData.setPosition(0);
            int[] colors = new int[(int) pixelCount];
            int colorsIndex = 0;
            while (colorsIndex < colors.length) {
                // A nonzero byte is one pixel of that palette color.
                int colorIndex = objectData.readUnsignedByte();
                if (colorIndex != 0) {
                    colors[colorsIndex++] = palette[colorIndex];
                } else {
                    // After a zero byte, a zero switch byte adds no pixels; otherwise bit 0x40
                    // selects a 14-bit run length that uses the next byte, and bit 0x80 takes the
                    // color from a following palette index instead of 0.
                    int switchBits = objectData.readUnsignedByte();
                    if (switchBits != 0) {
                        int runLength =
                                (switchBits & 0x40) == 0
                                        ? (switchBits & 0x3F)
                                        : (((switchBits & 0x3F) << 8) | objectData.readUnsignedByte());
                        // Example: bytes 0x00 0x85 0x07 give 5 pixels of palette[7]; bytes 0x00
                        // 0x41 0x00 give 256 pixels of color 0.
                        int color = (switchBits & 0x80) == 0 ? 0 : palette[objectData.readUnsignedByte()];
                        // Runs are clipped at the pixel count so the fill stays inside the array.
                        int runEnd = Math.min(colorsIndex + runLength, colors.length);
                        Arrays.fill(colors, colorsIndex, runEnd, color);
                        colorsIndex = runEnd;
                    }
                }
            }
            Bitmap bitmap =
                    Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
            // Placement is given as fractions of the video size; example: windowX 480 on a
            // 1920-wide video gives position 0.25.
            return new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) windowX / videoWidth)
                    .setPositionAnchor(Cue.ANCHOR_TYPE_START)
                    .setLine((float) windowY / videoHeight, Cue.LINE_TYPE_FRACTION)
                    .setLineAnchor(Cue.ANCHOR_TYPE_START)
                    .setSize((float) width / videoWidth)
                    .setBitmapHeight((float) height / videoHeight)
                    .build();
        }

        /**
         * Also empties objectData, so buildBitmap rejects the next end segment unless new object
         * data arrives.
         */
        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            windowX = 0;
            windowY = 0;
            objectWidth = 0;
            objectHeight = 0;
            objectData.reset(0);
            hasPalette = false;
        }
    }
}
