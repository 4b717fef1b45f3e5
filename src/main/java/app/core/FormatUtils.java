/*
 * Static helpers that turn raw numbers into display values: dp to pixels, a set number to a
 * localized set label, seconds to a clock-style duration, bytes to a sized unit string, and a
 * string to its MD5 hex digest. None of them keeps state, so they can be called in any order.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.bravatec.multiband.R;

public class FormatUtils 
{
    public static int dpToPx(Context context, int dp) 
    {
        // A missing context yields 0 instead of a scaled value.
        if (context == null) {
            return 0;
        }
        // Unit 1 is the density-independent pixel unit, and the cast truncates the float result:
        // 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4 (from 4.5).
        return (int) TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }

    public static String getSetName(Context context, int setNumber) 
    {
        switch (setNumber) {
            case 1:
                return context.getString(R.string.set_one);
            case 2:
                return context.getString(R.string.set_two);
            case 3:
                return context.getString(R.string.set_three);
            case 4:
                return context.getString(R.string.encore);
            case 5:
                return context.getString(R.string.first_encore);
            case 6:
                return context.getString(R.string.second_encore);
            case 7:
                return context.getString(R.string.third_encore);
            case 8:
                return context.getString(R.string.set_four);
            case 10:
                return context.getString(R.string.sound_check);
            case 13:
                return context.getString(R.string.filler);
            // Numbers with no case, such as 9, 11 or 12, give an empty label.
            default:
                return "";
        }
    }

    public static String formatDuration(long duration) 
    {
        // Peels off whole hours, then whole minutes from what remains, then the leftover seconds.
        // For example, 3725 gives 1 hour, then 2 minutes from the remaining 125, then 5 seconds,
        // so the result is "1:02:05"; 125 alone gives "2:05".
        long hours = TimeUnit.SECONDS.toHours(duration);
        long minutes = TimeUnit.SECONDS.toMinutes(duration - TimeUnit.HOURS.toSeconds(hours));
        long seconds = TimeUnit.SECONDS.toSeconds((duration - TimeUnit.HOURS.toSeconds(hours)) - TimeUnit.MINUTES.toSeconds(minutes));
        String timeString = (seconds < 10 ? "0" : "") + seconds;
        if (hours > 0) {
            // Minutes are zero-padded only when an hour part comes before them.
            return String.format(Locale.US, "%d:%s:%s", new Object[]{Long.valueOf(hours), (minutes < 10 ? "0" : "") + minutes, timeString});
        }
        // Without hours the minutes stay unpadded, so 65 seconds prints "1:05".
        return String.format(Locale.US, "%d:%s", new Object[]{Long.valueOf(minutes), timeString});
    }

    public static String formatFileSize(long size) 
    {
        // Anything under one kibibyte is shown as whole bytes without a decimal.
        if (size < 1024) {
            return size + " B";
        }
        // Truncated base-1024 logarithm picks the unit. For example, 1536 gives about 1.06, so 1,
        // which selects 'K' and prints 1536/1024 as "1.5 KB"; 5,000,000 gives 2, which selects 'M'
        // and prints "4.8 MB".
        int logCalculated = (int) (Math.log((double) size) / Math.log(1024.0d));
        return String.format(Locale.US, "%.1f %sB", new Object[]{Double.valueOf(((double) size) / Math.pow(1024.0d, (double) logCalculated)), ("" + "KMGTPE".charAt(logCalculated - 1))});
    }

    public static String md5Hash(String key) 
    {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(key.getBytes());
            byte[] digest = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte hashedByte : digest) {
                // Masking with 255 maps the signed byte to 0..255, and a one-digit result is
                // padded below, so each byte adds exactly two lowercase hex characters.
                String hexByte = Integer.toHexString(hashedByte & 255);
                if (hexByte.length() == 1) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(hexByte);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            // On failure the caller gets an empty string instead of an exception.
            e.printStackTrace();
            return "";
        }
    }
}
