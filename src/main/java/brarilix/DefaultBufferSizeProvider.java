/*
 * Chooses an audio buffer size in bytes for one of three output modes. Mode 0 holds a multiple of
 * minBufferSize inside a PCM time window. Modes 1 and 2 turn a per-encoding byte rate and a
 * maximum or minimum passthrough duration into bytes. getBufferSize picks the mode's size through
 * getBufferSizeForEncoding, scales it by a speed factor, keeps it at least minBufferSize and
 * rounds it up to whole frames. Every tuning value is fixed at construction from a Builder, whose
 * defaults also back BufferSizeProvider.DEFAULT.
 */
package brarilix;

import annotation.InjectAnnotation;

import util.MediaUtils;

import config.ConfigValues;

public class DefaultBufferSizeProvider implements BufferSizeProvider {


	/**
	 * The default PCM window runs from 250 ms to 750 ms. Its two ends are the floor and ceiling
	 * placed on the multiplied minBufferSize.
	 */
	private final static int DEFAULT_MIN_PCM_BUFFER_DURATION_US=250000;

	protected final int minPcmBufferDurationUs;
	private final static int DEFAULT_MAX_PCM_BUFFER_DURATION_US=750000;
	protected final int maxPcmBufferDurationUs;

	/**
	 * In PCM mode, minBufferSize is multiplied by this before being held inside the window.
	 */
	private final static int DEFAULT_PCM_BUFFER_MULTIPLIER=4;
	protected final int pcmBufferMultiplier;


	/**
	 * Mode 2 uses 250 ms, which is multiplied by ac3BufferMultiplier for encoding 5. Mode 1 uses
	 * 50 s.
	 */
	private final static int DEFAULT_MIN_PASSTHROUGH_BUFFER_DURATION_US=250000;
	protected final int minPassthroughBufferDurationUs;
	private final static int DEFAULT_MAX_PASSTHROUGH_BUFFER_DURATION_US=50000000;
	protected final int maxPassthroughBufferDurationUs;
	private final static int DEFAULT_AC3_BUFFER_MULTIPLIER=2;
	public final int ac3BufferMultiplier;

	/**
	 * Copies each value out of the builder, so later setter calls on that builder do not change
	 * this instance.
	 */
	protected DefaultBufferSizeProvider(Builder builder) {
		minPcmBufferDurationUs = builder.minPcmBufferDurationUs;
		maxPcmBufferDurationUs = builder.maxPcmBufferDurationUs;
		pcmBufferMultiplier = builder.pcmBufferMultiplier;
		minPassthroughBufferDurationUs = builder.minPassthroughBufferDurationUs;
		maxPassthroughBufferDurationUs = builder.maxPassthroughBufferDurationUs;
		ac3BufferMultiplier=builder.ac3BufferMultiplier;
	}

	/**
	 * The product is formed in long so that, for example, 750000 × 48000 × 8 (2.88e11) does not
	 * wrap before the division. At 48000 Hz and 4 bytes per frame, 250000 µs gives 48000 bytes.
	 */
	protected static int durationUsToBytes(int durationUs,int sampleRate,int channelCount) {
		return ConfigValues.toInt( (long)durationUs * sampleRate * channelCount / 1000000L);
	}

	/**
	 * Rates are bytes per second: callers multiply them by microseconds and divide by 1,000,000 to
	 * get bytes. Encoding 13 and every unlisted value throw IllegalArgumentException.
	 */
	protected static int getMaxEncodedBitrate(int encoding) {
		// Maximum encoded data rate per encoding.
		switch (encoding) {
			case 5:
				return 80000;
			case 6:
			case 18:
				return 768000;
			case 7:
				return 192000;
			case 8:
				return 2250000;
			case 9:
				return 40000;
			case 10:
				return 100000;
			case 11:
				return 16000;
			case 12:
				return 7000;
			case 14:
				return 3062500;
			case 15:
				return 8000;
			case 16:
				return 256000;
			case 17:
				return 336000;
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public int getBufferSize(int minBufferSize, int encoding, int outputMode, int pcmFrameSize, int sampleRate, double mediaBufferSpeed) {
		// For example, a per-mode size of 3000 at speed 1.5 gives 4500, which is kept because it
		// exceeds a minBufferSize of 1000. With 8-byte frames it rounds up to 4504. A pcmFrameSize
		// of 0 makes the rounding divide by zero.
		int multipliedPlaybackBufferSize=Math.max(minBufferSize,(int)(getBufferSizeForEncoding(minBufferSize,encoding,outputMode,pcmFrameSize,sampleRate)* mediaBufferSpeed));
		// Round up to a whole number of frames.
		return (((multipliedPlaybackBufferSize + pcmFrameSize - 1) / pcmFrameSize) * pcmFrameSize);
	}

	/**
	 * Modes 0, 1 and 2 pick the PCM, maximum passthrough and minimum passthrough sizes. Any other
	 * mode throws IllegalArgumentException.
	 */
	protected int getBufferSizeForEncoding(int minBufferSize,
										   int encoding,
										   int outputMode,
										   int pcmFrameSize,
										   int sampleRate) {
		switch (outputMode) {
			case 0:
				// The frame size is passed in the channelCount slot, so duration × rate × frame
				// size comes out in bytes.
				return getPcmBufferSize(minBufferSize,sampleRate,pcmFrameSize);
			case 1:
				return getMaxPassthroughBufferSize(encoding);
			case 2:
				return getMinPassthroughBufferSize(encoding);
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * With the defaults, encoding 5 gives 50,000,000 µs × 80000 / 1,000,000 = 4,000,000 bytes. The
	 * ac3 multiplier is not applied here.
	 */
	protected int getMaxPassthroughBufferSize(int encoding) {
		int maxEncodedBitrate = getMaxEncodedBitrate(encoding);
		return ConfigValues.toInt( (long)maxPassthroughBufferDurationUs
				* maxEncodedBitrate / 1000000L);
	}

	protected int getMinPassthroughBufferSize(int encoding) {
		// With the defaults, encoding 5 uses 250000 × 2 = 500000 µs, so 500000 × 80000 / 1,000,000
		// = 40000 bytes. Other encodings keep 250000 µs.
		int minPassthroughBufferDuration = encoding == 5? minPassthroughBufferDurationUs*ac3BufferMultiplier :minPassthroughBufferDurationUs;
		return ConfigValues.toInt( (long)minPassthroughBufferDuration * getMaxEncodedBitrate(encoding) / 1000000L);
	}

	/**
	 * For example, at 48000 Hz with 4-byte frames the window is 48000 to 144000 bytes. A
	 * minBufferSize of 8000 times 4 is 32000, which is raised to 48000.
	 */
	protected int getPcmBufferSize(int minBufferSize,int sampleRate,int channelCount) {
		int minimumAdditionalBufferSize=minBufferSize * pcmBufferMultiplier;
		int configuredPcmBufferSize=durationUsToBytes(minPcmBufferDurationUs,sampleRate,channelCount);
		int maxPcmBufferSize=durationUsToBytes(maxPcmBufferDurationUs,sampleRate,channelCount);
		return MediaUtils.constrainValue(minimumAdditionalBufferSize,configuredPcmBufferSize,maxPcmBufferSize);
	}

	/**
	 * Starts from the default constants. Each setter stores its value without checking it and
	 * returns the builder, so calls can be chained.
	 */
	public static class Builder {

		private int minPcmBufferDurationUs=DEFAULT_MIN_PCM_BUFFER_DURATION_US;
		private int maxPcmBufferDurationUs=DEFAULT_MAX_PCM_BUFFER_DURATION_US;
		private int pcmBufferMultiplier=DEFAULT_PCM_BUFFER_MULTIPLIER;

		private int minPassthroughBufferDurationUs=DEFAULT_MIN_PASSTHROUGH_BUFFER_DURATION_US;
		private int maxPassthroughBufferDurationUs=DEFAULT_MAX_PASSTHROUGH_BUFFER_DURATION_US;
		private int ac3BufferMultiplier=DEFAULT_AC3_BUFFER_MULTIPLIER;
		/**
		 * Each call creates a new instance from the builder's current values.
		 */
		public DefaultBufferSizeProvider build()
		{
			return new DefaultBufferSizeProvider(this);
		}

		@InjectAnnotation
		public Builder setAc3BufferMultiplier(int ac3BufferMultiplier) {
            this.ac3BufferMultiplier = ac3BufferMultiplier;
            return this;
        }

		@InjectAnnotation
		public Builder setMaxPcmBufferDurationUs(int maxPcmBufferDurationUs) {
            this.maxPcmBufferDurationUs = maxPcmBufferDurationUs;
            return this;
        }
		@InjectAnnotation
		public Builder setMinPcmBufferDurationUs(int minPcmBufferDurationUs) {
            this.minPcmBufferDurationUs = minPcmBufferDurationUs;
            return this;
        }

		@InjectAnnotation
		public Builder setMaxPassthroughBufferDurationUs(int maxPassthroughBufferDurationUs) {
			this.maxPassthroughBufferDurationUs = maxPassthroughBufferDurationUs;
			return this;
		}
		@InjectAnnotation
		public Builder setMinPassthroughBufferDurationUs(int minPassthroughBufferDurationUs) {
			this.minPassthroughBufferDurationUs = minPassthroughBufferDurationUs;
			return this;
		}
		@InjectAnnotation
		public Builder setPcmBufferMultiplier(int pcmBufferMultiplier) {
            this.pcmBufferMultiplier = pcmBufferMultiplier;
            return this;
        }
	}
}
