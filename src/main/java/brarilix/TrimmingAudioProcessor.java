/*
 * Drops a set number of frames from the start of a PCM stream and holds back a set number of bytes
 * at its tail, counting the frames it drops. setEncoderDelayAndPadding stores both counts in
 * frames. onConfigure accepts only encodings 2 and 4, and the next onFlush turns the counts into
 * byte sizes using the input frame size. queueInput then trims leading bytes and passes the rest
 * through, while trimBuffer always keeps back the most recent padding-sized bytes. At end of
 * stream those bytes are either counted as trimmed or released through getOutput.
 */
package brarilix;

import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

import util.LogUtil;
import util.MediaUtils;

public final class TrimmingAudioProcessor extends BaseAudioProcessor {
    private int encoderDelay;
    private int encoderPadding;
    private static final int PCM_32BIT_SAMPLE_BYTES=4;
    private static final int PCM_16BIT_SAMPLE_BYTES=2;
    private boolean active;
    private long trimmedFrameCount;
    /**
     * Tells how many leading bytes of trimBuffer hold data. trimBuffer's length is the padding in
     * bytes.
     */
    private int pendingBytes;

    private int bytesToTrim;
    private byte[] trimBuffer=MediaUtils.EMPTY_BYTE_ARRAY;
    @Override
    public ByteBuffer getOutput() {
      // Once input has ended and the base output is drained, the held tail is released as one last
      // buffer. isEnded stays false until that has happened.
      if (super.isEnded() && pendingBytes > 0) {
        replaceOutputBuffer(pendingBytes).put(trimBuffer, 0, pendingBytes).flip();
        pendingBytes = 0;
      }
      return super.getOutput();
    }


    @Override
    public void queueInput(ByteBuffer inputBuffer) {
      int position = inputBuffer.position();
      int limit = inputBuffer.limit();
      int inputSize = limit - position;
      if (inputSize == 0) {
        return;
      }
      // Trim as much input data as possible.
      int trimBytes = Math.min(inputSize, bytesToTrim);
      // Integer division counts only whole frames toward the trimmed total.
      trimmedFrameCount += trimBytes / inputAudioFormat.bytesPerFrame;
      bytesToTrim -= trimBytes;
      inputBuffer.position(position + trimBytes);
      // The whole input was consumed by the start trim, so there is nothing left to output.
      if (bytesToTrim > 0) {
        return; // No further input processing required.
      }

      // Process input data.
      int remaining = inputSize - trimBytes;
      // For example, with a 400-byte trimBuffer, 100 pending bytes and 500 new bytes, outputSize
      // is 200. The 100 pending bytes go out first, then 100 input bytes, and the last 400 input
      // bytes become the new pending tail. If the total does not exceed the buffer length, nothing
      // is output.
      int outputSize = (pendingBytes + remaining) - trimBuffer.length;
      ByteBuffer output = replaceOutputBuffer(outputSize);

      int copiedPending = MediaUtils.constrainValue(outputSize, 0, pendingBytes);
      output.put(trimBuffer, 0, copiedPending);
      int copiedInput = MediaUtils.constrainValue(outputSize - copiedPending, 0, remaining);
      // The limit is narrowed so that put copies exactly copiedInput bytes, then restored so the
      // rest can be read into trimBuffer.
      inputBuffer.limit(inputBuffer.position() + copiedInput);
      output.put(inputBuffer);
      inputBuffer.limit(limit);
      // Maintain the remaining data in the trim buffer.
      remaining = remaining - copiedInput;
      pendingBytes -= copiedPending;
      // Unsent pending bytes are shifted to the front first, so the new input lands after them in
      // arrival order.
      System.arraycopy(trimBuffer, copiedPending, trimBuffer, 0, pendingBytes);
      inputBuffer.get(trimBuffer, pendingBytes, remaining);
      pendingBytes += remaining;
      output.flip();

    }
    @Override
    public AudioFormat onConfigure(AudioFormat inputAudioFormat)
        throws UnhandledAudioFormatException {
      // Every other encoding is rejected.
      if (inputAudioFormat.encoding != 2 && inputAudioFormat.encoding != 4) {
        throw new UnhandledAudioFormatException(inputAudioFormat);
      }
      active = true;
      // When both counts are zero, NOT_SET leaves the processor inactive in the base class.
      return encoderDelay == 0 && encoderPadding == 0
          ? AudioFormat.NOT_SET : inputAudioFormat;
    }
    @Override
    protected void onFlush() {
      if (active) {
        active = false;
        // The frame counts become byte sizes only here, using the configured input frame size.
        // active is cleared first, so later flushes without a new configure keep the earlier
        // start-trim count.
        trimBuffer = new byte[encoderPadding * inputAudioFormat.bytesPerFrame];
        bytesToTrim = encoderDelay * inputAudioFormat.bytesPerFrame;
      }
      pendingBytes = 0;
    }

    @Override
    protected void onQueueEndOfStream() {
      if (active) {
        // While active is still set, the held tail is dropped and counted as trimmed frames
        // instead of being output.
        if (pendingBytes > 0) {
          trimmedFrameCount += pendingBytes / inputAudioFormat.bytesPerFrame;
        }
        pendingBytes = 0;
      }
    }

    @Override
    public boolean isEnded() {
      return super.isEnded() && pendingBytes == 0;
    }

    @Override
    protected void onReset() {
        // Empty buffer means a padding of zero until onFlush sizes it again.
        trimBuffer=MediaUtils.EMPTY_BYTE_ARRAY;
    }


    /** Returns the number of audio frames trimmed. */
    public long getTrimmedFrameCount() {
      return trimmedFrameCount;
    }

    /** Resets the trimmed frame count to zero. */
    public void resetTrimmedFrameCount() {
      trimmedFrameCount = 0;
    }

    /** Sets the encoder delay and the encoder padding. */
    public void setEncoderDelayAndPadding(int encoderDelay, int encoderPadding) {
      // The values are only stored here. They take effect at the next onConfigure and onFlush.
      this.encoderDelay = encoderDelay;
      this.encoderPadding = encoderPadding;
      LogUtil.log("TrimmingProceser","Encoder Delay : " + encoderDelay + " / End Padding : " + encoderPadding);
    }
}
