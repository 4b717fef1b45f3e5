/*
 * A Button that styles itself as a sign-in control. The constructor applies only the platform
 * button style, so the look comes from a later applyButtonStyle call, which sets font, minimum
 * size, a tinted background, text color and label from a button size (0, 1 or 2) and a color
 * scheme (0, 1 or 2). pickColor turns the scheme into a resource id, and any other size or scheme
 * throws IllegalStateException.
 */
package app.connection;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.Nullable;
import app.util.ConfigValues;
import graphics.DrawableHelper;

public final class StyledSignInButton extends Button {

    /**
     * Returns standard for scheme 0, dark for 1 and light for 2. Every caller here passes the Dark
     * resource as standard and the Light one as both dark and light, so scheme 0 gives Dark and
     * schemes 1 and 2 give Light.
     */
    private static final int pickColor(int colorScheme, int standard, int dark, int light) {
        if (colorScheme != 0) {
            if (colorScheme != 1) {
                if (colorScheme != 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unknown color scheme: ");
                    sb.append(colorScheme);
                    throw new IllegalStateException(sb.toString());
                }
            } else {
                light = dark;
            }
        } else {
            light = standard;
        }
        return light;
    }

    public final void applyButtonStyle(Resources resources, int buttonSize, int colorScheme) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(14.0f);
        // 48 density-independent pixels converted to pixels and rounded by adding 0.5 before
        // truncation: density 2.0 gives 96.5, so 96.
        int buttonSpacing = (int) ((resources.getDisplayMetrics().density * 48.0f) + 0.5f);
        setMinHeight(buttonSpacing);
        setMinWidth(buttonSpacing);
        int buttonDark = res.R.drawable.buttonDark;
        int buttonLight = res.R.drawable.buttonLight;
        int buttonId = pickColor(colorScheme, buttonDark, buttonLight, buttonLight);
        int drawableDisabledDark = res.R.drawable.buttonDisabledDark;
        int drawableDisabledLight = res.R.drawable.buttonDisabledLight;
        int buttonDisabledId = pickColor(colorScheme, drawableDisabledDark, drawableDisabledLight, drawableDisabledLight);
        // Sizes 0 and 1 switch to the disabled-named drawable, size 2 keeps the other one, and an
        // unknown size throws before any drawable is loaded; an unknown scheme has already thrown
        // in pickColor.
        if (buttonSize != 0 && buttonSize != 1) {
            if (buttonSize != 2) {
                StringBuilder sb = new StringBuilder();
                sb.append("Unknown button size: ");
                sb.append(buttonSize);
                throw new IllegalStateException(sb.toString());
            }
        } else {
            buttonId = buttonDisabledId;
        }

        // The drawable is wrapped before tinting, and SRC_ATOP draws the tintColors state list
        // over its opaque pixels.
        Drawable drawable = DrawableHelper.wrap(resources.getDrawable(buttonId));
        DrawableHelper.setTint(drawable, resources.getColorStateList(res.R.color.tintColors));
        DrawableHelper.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        setBackgroundDrawable(drawable);
        int textDark = res.R.color.textDark;
        int textLight = res.R.color.textLight;
        setTextColor(Preconditions.checkNotNull(resources.getColorStateList(pickColor(colorScheme, textDark, textLight, textLight))));

        if (buttonSize == 0) {
            setText(resources.getString(res.R.string.signInLabel));
        } else if (buttonSize == 1) {
            setText(resources.getString(res.R.string.signUpLabel));
        } else if (buttonSize == 2) {
            setText(null);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Unknown button size: ");
            sb.append(buttonSize);
            throw new IllegalStateException(sb.toString());
        }
        setTransformationMethod(null);
        if (ConfigValues.isEnabled(getContext())) {
            setGravity(19);
        }
    }

    /**
     * The attributes argument is not passed on; the view always starts from
     * android.R.attr.buttonStyle.
     */
    public StyledSignInButton(Context context, @Nullable AttributeSet attributes) {
        super(context, null, android.R.attr.buttonStyle);

    }
}
