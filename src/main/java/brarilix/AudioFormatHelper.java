/*
 * Maps an audio channel count to a fixed integer channel configuration through a lookup table.
 * Only the CHANNEL_MASK_30136348 constant is read, as the result for 13 channels.
 */
package brarilix;

import android.annotation.SuppressLint;

public final class AudioFormatHelper {
	private static final int CHANNEL_MASK_16384=1<<14;
	private static final int CHANNEL_MASK_32768=1<<15;
	private static final int CHANNEL_MASK_65536=1<<16;
	private static final int CHANNEL_MASK_131072=1<<17;
	private static final int CHANNEL_MASK_524288=1<<19;
	private static final int CHANNEL_MASK_4194304=1<<22;
	private static final int CHANNEL_MASK_8388608=1<<23;
	private static final int CHANNEL_MASK_16777216=1<<24;
	private static final int CHANNEL_MASK_30136348=30136348;
	/**
	 * Counts 1 to 8, 12 and 13 have entries. Any other count, including 0, 9 to 11 and negatives,
	 * falls to the default.
	 */
	@SuppressLint("InlinedApi")
	public static int getChannelConfig(int channels) {
		switch (channels) {
			case 8:
				return 6396;
			case 7:
				return 1276;
			case 6:
				return 252;
			case 5:
				return 220;
			case 4:
				return 204;
			case 3:
				return 28;
			case 2:
				return 12;
			case 1:
				return 4;
			case 12:
				return 743676;
			case 13:
				return CHANNEL_MASK_30136348;
			// A result of 0 is how callers can tell that the count has no configuration.
			default:
				return 0;
		}
	}
}
