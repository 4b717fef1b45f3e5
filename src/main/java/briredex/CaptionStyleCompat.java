/*
 * Holds an immutable caption style: foreground, background and window colors, an edge type with
 * its color, and an optional typeface. Two static factories build it from a system
 * CaptioningManager.CaptionStyle. The Util.a check picks the path that asks the style which
 * attributes are set. The other path copies the fields as they are. Attributes the system style
 * lacks fall back to DEFAULT.
 */
package briredex;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@Deprecated
public final class CaptionStyleCompat {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE_USE)
    public @interface CaptionStyleTypeUse {
    }

    /**
     * This has the same value, 1, as EDGE_TYPE_OUTLINE.
     */
    public static final int DEFAULT_EDGE_TYPE = 1;

    public static final int EDGE_TYPE_DEPRESSED = 4;

    public static final int EDGE_TYPE_DROP_SHADOW = 2;

    public static final int EDGE_TYPE_NONE = 0;

    public static final int EDGE_TYPE_OUTLINE = 1;

    public static final int EDGE_TYPE_RAISED = 3;
    public final int backgroundColor;

    public final int edgeColor;

    public final int edgeType;

    public final int foregroundColor;

    @Nullable
    public final Typeface typeface;
    public final int windowColor;
    /**
     * In hex, -1 is 0xFFFFFFFF and -16777216 is 0xFF000000. The window color is 0, and edge type 0
     * matches EDGE_TYPE_NONE. There is no typeface.
     */
    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(-1, -16777216, 0, 0, -1, null);

    @RequiresApi(19)
    public static CaptionStyleCompat createFromSystemCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
        // Uses the path that checks each attribute when Util.a is at least 21, and the legacy copy
        // otherwise.
        return Util.a >= 21 ? createFromCaptionStyleApi21(captionStyle) : createFromCaptionStyleLegacy(captionStyle);
    }

    @RequiresApi(19)
    private static CaptionStyleCompat createFromCaptionStyleLegacy(CaptioningManager.CaptionStyle captionStyle) {
        // Copies the colors and edge type without checking them. The window color is always 0 on
        // this path.
        return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor, 0, captionStyle.edgeType, captionStyle.edgeColor, captionStyle.getTypeface());
    }

    @RequiresApi(21)
    private static CaptionStyleCompat createFromCaptionStyleApi21(CaptioningManager.CaptionStyle captionStyle) {
        CaptionStyleCompat captionStyleCompat;
        // Each attribute the system style does not set takes DEFAULT's value. For example, a style
        // with no edge type gets 0, which is EDGE_TYPE_NONE. The typeface is taken either way.
        captionStyleCompat = new CaptionStyleCompat(captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor, captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor, captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor, captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType, captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor, captionStyle.getTypeface());
        return captionStyleCompat;
    }

    /**
     * Stores the values as given. Nothing checks that edgeType is one of the EDGE_TYPE_*
     * constants.
     */
    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, @Nullable Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
