/*
 * Resolves theme color attributes into ARGB ints or ColorStateLists and derives colors from a
 * brand color by tone, chroma, alpha and hue. Attribute lookups go through ThemeAttrResolver. A
 * non-zero resourceId is then loaded as a color resource; otherwise the TypedValue's raw data is
 * used. Tonal helpers round-trip a color through TonalColor, and the light or dark branch follows
 * the isLightTheme attribute.
 */
package app.theme2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import attrs.ThemeAttrResolver;
import com.google.android.material.color.utilities.Blend;
import colors.TonalColor;
import res.R;

/**
 * Color helpers that resolve theme attributes and derive tonal colors.
 */
public class ThemeColors {

    /**
     * Opacity fractions in the 0..1 range taken by overlayColorWithAlpha; ALPHA_FULL keeps an
     * overlay's own alpha unchanged.
     */
    public static final float ALPHA_FULL = 1.0f;
    public static final float ALPHA_HIGH = 0.54f;
    public static final float ALPHA_MEDIUM = 0.38f;
    public static final float ALPHA_MEDIUM_LOW = 0.32f;
    public static final float ALPHA_DISABLED = 0.12f;

    /**
     * Tone values on the 0..100 scale used by withTone; TONE_6 is also passed as the chroma in the
     * surface methods.
     */
    private static final int TONE_40 = 40;
    private static final int TONE_100 = 100;
    private static final int TONE_90 = 90;
    private static final int TONE_10 = 10;
    private static final int TONE_94 = 94;
    private static final int TONE_92 = 92;
    private static final int TONE_80 = 80;
    private static final int TONE_20 = 20;
    private static final int TONE_30 = 30;
    private static final int TONE_90_SECONDARY = 90;
    private static final int TONE_12 = 12;
    private static final int TONE_17 = 17;
    private static final int TONE_6 = 6;

    private ThemeColors() {
    }

    @ColorInt
    public static int withAlphaFactor(@ColorInt int color, @IntRange(from = 0, to = 255) int alphaFactor) {
        int currentAlpha = Color.alpha(color);
        // Scales the current alpha, with integer division truncating: alpha 200 with factor 128
        // gives 25600 / 255 = 100. A factor above 255 can push the result past 255, which
        // setAlphaComponent rejects.
        int newAlpha = currentAlpha * alphaFactor / 255;
        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    @ColorInt
    public static int resolveColorOrDefault(
            @NonNull final Context context,
            @AttrRes final int attr,
            @ColorInt final int defaultColor
    ) {
        // defaultColor is used only when the attribute does not resolve; a resolved value of 0 is
        // returned as is.
        final Integer resolved = resolveColorOrNull(context, attr);
        return resolved != null ? resolved : defaultColor;
    }

    @ColorInt
    public static int resolveColorByName(Context context, @AttrRes int fallbackAttr, String fieldName) {
        TypedValue typedValue = ThemeAttrResolver.resolveByName(context, fallbackAttr, fieldName);
        return resolveColorValue(context, typedValue);
    }

    @ColorInt
    public static int resolveViewColor(@NonNull final View view, @AttrRes final int attr) {
        // Resolves through resolveViewAttr, whereas resolveViewColorOrDefault resolves against
        // view.getContext().
        final TypedValue typedValue = ThemeAttrResolver.resolveViewAttr(view, attr);
        return resolveColorValue(view.getContext(), typedValue);
    }

    @ColorInt
    public static int resolveViewColorOrDefault(
            @NonNull final View view,
            @AttrRes final int attr,
            @ColorInt final int defaultColor
    ) {
        return resolveColorOrDefault(view.getContext(), attr, defaultColor);
    }

    @ColorInt
    @Nullable
    public static Integer resolveColorOrNull(
            @NonNull final Context context,
            @AttrRes final int attr
    ) {
        TypedValue typedValue = ThemeAttrResolver.resolveTypedValue(context, attr);
        if (typedValue == null) {
            return null;
        }
        return resolveColorValue(context, typedValue);
    }

    @ColorInt
    private static int withTone(@ColorInt int argb, @IntRange(from = 0, to = 100) int tone) {
        TonalColor cam = TonalColor.fromInt(argb);
        cam.setTone(tone);
        return cam.toInt();
    }

    @ColorInt
    private static int withToneAndChroma(
            @ColorInt int argb,
            @IntRange(from = 0, to = 100) int tone,
            int chromaCap
    ) {
        // The toned color is re-read into a new TonalColor before the chroma is set, so the chroma
        // change applies after the tone change.
        int toned = withTone(argb, tone);
        TonalColor cam = TonalColor.fromInt(toned);
        cam.setChroma(chromaCap);
        return cam.toInt();
    }

    @NonNull
    public static AuthConfig buildTonalPalette(@ColorInt int brandArgb, boolean isLightTheme) {
        // Light themes take tones 40, 100, 90 and 10 for the four AuthConfig arguments; dark
        // themes take 80, 20, 30 and 90 in the same order.
        if (isLightTheme) {
            return new AuthConfig(
                    withTone(brandArgb, TONE_40),
                    withTone(brandArgb, TONE_100),
                    withTone(brandArgb, TONE_90),
                    withTone(brandArgb, TONE_10)
            );
        }
        return new AuthConfig(
                withTone(brandArgb, TONE_80),
                withTone(brandArgb, TONE_20),
                withTone(brandArgb, TONE_30),
                withTone(brandArgb, TONE_90_SECONDARY)
        );
    }

    @NonNull
    public static AuthConfig buildTonalPaletteFromContext(
            @NonNull final Context context,
            @ColorInt final int brandArgb
    ) {
        final boolean isLightTheme = isLightTheme(context);
        return buildTonalPalette(brandArgb, isLightTheme);
    }

    @NonNull
    public static ColorStateList resolveColorStateListOrDefault(
            @NonNull final Context context,
            @AttrRes final int attr,
            @NonNull final ColorStateList defaultColorStateList
    ) {
        // Falls back to the default both when the attribute is missing and when
        // resolveColorStateListValue returns null.
        final TypedValue typedValue = ThemeAttrResolver.resolveTypedValue(context, attr);
        final ColorStateList resolved = typedValue != null
                ? resolveColorStateListValue(context, typedValue)
                : null;
        return resolved != null ? resolved : defaultColorStateList;
    }

    @Nullable
    public static ColorStateList resolveColorStateListOrNull(
            @NonNull final Context context,
            @AttrRes final int attr
    ) {
        final TypedValue typedValue = ThemeAttrResolver.resolveTypedValue(context, attr);
        if (typedValue == null) {
            return null;
        }

        final int resId = typedValue.resourceId;
        // A resource reference wins over inline data.
        if (resId != 0) {
            return ContextCompat.getColorStateList(context, resId);
        }

        final int data = typedValue.data;
        // Inline data of 0 counts as no color, so a literal fully transparent black yields null
        // here, while resolveColorStateListOrDefault wraps it into a ColorStateList.
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }

        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @ColorInt
    public static int getSurfaceTone(@NonNull Context context, @ColorInt int brandArgb) {
        // Uses tone 94 in a light theme or 12 in a dark one, then sets chroma 6;
        // getSurfaceVariantTone does the same with tones 92 and 17.
        return withToneAndChroma(brandArgb, isLightTheme(context) ? TONE_94 : TONE_12, TONE_6);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @ColorInt
    public static int getSurfaceVariantTone(@NonNull Context context, @ColorInt int brandArgb) {
        return withToneAndChroma(brandArgb, isLightTheme(context) ? TONE_92 : TONE_17, TONE_6);
    }

    @ColorInt
    public static int harmonizeColors(@ColorInt int source, @ColorInt int reference) {
        // Blend.harmonize rotates the hue of source toward that of reference and returns the
        // adjusted source.
        return Blend.harmonize(source, reference);
    }

    @ColorInt
    public static int harmonizeWithPrimary(@NonNull Context context, @ColorInt int sourceColor) {
        // The primary color comes from resolveColorByName, with colorPrimary as the fallback
        // attribute and this class's canonical name as the field name.
        int primary = resolveColorByName(
                context,
                R.attr.colorPrimary,
                ThemeColors.class.getCanonicalName());
        return harmonizeColors(sourceColor, primary);
    }

    public static boolean isLightColor(@ColorInt int color) {
        // TRANSPARENT (0) is ruled out first. Other colors count as light when their relative
        // luminance exceeds 0.5, so white (1.0) is light and black (0.0) is not.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    static boolean isLightTheme(@NonNull final Context context) {
        // true is the fallback value given to resolveBoolean for R.attr.isLightTheme.
        return ThemeAttrResolver.resolveBoolean(context, R.attr.isLightTheme, true);
    }

    @ColorInt
    public static int overlayColor(@ColorInt int color, @ColorInt int overlayColor) {
        // compositeColors takes the foreground first, so overlayColor is drawn over color, not the
        // other way round.
        return ColorUtils.compositeColors(overlayColor, color);
    }

    @ColorInt
    public static int overlayColorWithAlpha(
            @ColorInt int color,
            @ColorInt int overlayColor,
            @FloatRange(from = 0.0, to = 1.0) float alpha
    ) {
        // Scales the overlay's own alpha and rounds: an opaque overlay (255) at 0.38 gives 96.9,
        // rounded to 97.
        final int effectiveAlpha = Math.round(Color.alpha(overlayColor) * alpha);
        return overlayColor(color, ColorUtils.setAlphaComponent(overlayColor, effectiveAlpha));
    }

    @ColorInt
    public static int resolveBlendedViewColor(
            @NonNull View view,
            @AttrRes int attr,
            @AttrRes int overlayAttr
    ) {
        return resolveBlendedViewColorWithAlpha(view, attr, overlayAttr, ALPHA_FULL);
    }

    @ColorInt
    public static int resolveBlendedViewColorWithAlpha(
            @NonNull View view,
            @AttrRes int attr,
            @AttrRes int overlayAttr,
            @FloatRange(from = 0.0, to = 1.0) float alpha
    ) {
        int baseColor = resolveViewColor(view, attr);
        int overlayColor = resolveViewColor(view, overlayAttr);
        return overlayColorWithAlpha(baseColor, overlayColor, alpha);
    }

    private static int resolveColorValue(@NonNull Context context, @NonNull TypedValue typedValue) {
        final int resId = typedValue.resourceId;
        // A resource reference is loaded through ContextCompat.getColor. Otherwise the
        // TypedValue's data is returned, which for an inline color is its ARGB value.
        if (resId != 0) {
            return ContextCompat.getColor(context, resId);
        }
        return typedValue.data;
    }

    private static ColorStateList resolveColorStateListValue(@NonNull Context context, @NonNull TypedValue typedValue) {
        final int resId = typedValue.resourceId;
        // Uses the same precedence as resolveColorValue, but inline data of any value, including
        // 0, is wrapped into a single-color ColorStateList.
        if (resId != 0) {
            return ContextCompat.getColorStateList(context, resId);
        }
        return ColorStateList.valueOf(typedValue.data);
    }
}
