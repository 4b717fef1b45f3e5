package app.theme2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

/**
 * Utility for applying theme styles to contexts.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ThemeApplier {

    private ThemeApplier() {
        // Utility class
    }

    /**
     * Applies the given style to the context's theme and, for an activity,
     * also to the theme of its decor view.
     *
     * @param context The context to apply the style to
     * @param styleRes The style to apply
     */
    public static void applyThemeStyle(@NonNull Context context, @StyleRes int styleRes) {
        // Always apply styleRes to the main context first
        context.getTheme().applyStyle(styleRes, true);

        // Also apply to decor view theme if accessible
        if (context instanceof Activity) {
            // The decor view's context can carry its own theme, separate from the activity's. If
            // it is the activity itself, the style is applied twice to the same theme.
            Resources.Theme decorTheme = getDecorViewTheme((Activity) context);
            if (decorTheme != null) {
                // Forced application, so the style's values overwrite attributes already set in
                // that theme.
                decorTheme.applyStyle(styleRes, true);
            }
        }
    }

    /**
     * Gets the decor view theme from an Activity's window if available.
     *
     * @param activity The activity to get decor theme from
     * @return The decor view's theme, or null if the window, decor view or its context is unavailable
     */
    @Nullable
    private static Resources.Theme getDecorViewTheme(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            // peekDecorView does not create the decor view. Before it exists this returns null and
            // only the activity theme is changed.
            View decorView = window.peekDecorView();
            if (decorView != null) {
                Context decorContext = decorView.getContext();
                if (decorContext != null) {
                    return decorContext.getTheme();
                }
            }
        }
        return null;
    }
}
