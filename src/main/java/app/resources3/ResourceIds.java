/*
 * Only constants live here. The outer class and every nested class have private constructors, and
 * all values are compile-time ints or int arrays that callers read directly.
 */
package app.resources3;

/**
 * Resource IDs used by this module.
 *
 * <p>IDs are organized by category:
 * <ul>
 *   <li>{@link ViewIds} — XML view IDs</li>
 *   <li>{@link IconIds} — Drawable icon IDs</li>
 *   <li>{@link StyleableIds} — Styleable attribute arrays and indices</li>
 * </ul>
 */
public final class ResourceIds {

    private ResourceIds() {}

    public static final class ViewIds {
        public static final int firstViewId = 2131362303;
        public static final int secondViewId = 2131362867;
        public static final int thirdViewId = 2131363112;

        private ViewIds() {}
    }

    public static final class IconIds {
        /**
         * The six icon IDs are consecutive, running from iconOne through iconSix in steps of one.
         */
        public static final int iconOne = 2130837508;
        public static final int iconTwo = 2130837509;
        public static final int iconThree = 2130837510;
        public static final int iconFour = 2130837511;
        public static final int iconFive = 2130837512;
        public static final int iconSix = 2130837513;

        private IconIds() {}
    }

    public static final class StyleableIds {
        /**
         * The short array keeps the first and third values of the long one and drops the middle
         * value, so the same value sits at index 2 here and at index 1 there.
         */
        public static final int[] styleableAttrs = new int[]{16842755, 16842960, 16842961};
        public static final int[] styleableAttrsShort = new int[]{16842755, 16842961};
        public static final int attrIndexZero = 0;
        public static final int attrIndexOne = 1;
        /**
         * Index 2 is valid only for styleableAttrs; the two-entry short array accepts just 0 and
         * 1, the values of the Alt indices below.
         */
        public static final int attrIndexTwo = 2;
        public static final int attrIndexZeroAlt = 0;
        public static final int attrIndexOneAlt = 1;

        private StyleableIds() {}
    }

    public static final class ExtraIds {
        public static final int defaultIntValue = 2130771998;

        private ExtraIds() {}
    }
}
