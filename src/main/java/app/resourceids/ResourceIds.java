/*
 * Holds fixed int identifiers, grouped by kind into nested holder classes. It also has
 * StyleableIds, which packs some of those identifiers, along with other literal values, into int
 * arrays and names each array position with an index constant. Every member is static, and no
 * class here can be instantiated. The int fields are compile-time constants, so javac copies their
 * values into any class that reads them, and a changed value reaches that class only after it is
 * recompiled. The arrays are not constants; each is built when StyleableIds is first initialized.
 */
package app.resourceids;

public final class ResourceIds {
    /**
     * Private constructor, because the outer class only namespaces the holders.
     */
    private ResourceIds() {
    }

    /**
     * Names are numbered by declaration order. Values rise throughout but jump between dimenId07
     * and dimenId08, so a suffix is not an offset from a base value.
     */
    public static final class DimenIds {
        public static final int dimenId01 = 2131165325;
        public static final int dimenId02 = 2131165326;
        public static final int dimenId03 = 2131165327;
        public static final int dimenId04 = 2131165328;
        public static final int dimenId05 = 2131165329;
        public static final int dimenId06 = 2131165330;
        public static final int dimenId07 = 2131165331;
        public static final int dimenId08 = 2131166170;
        public static final int dimenId09 = 2131166171;
        public static final int dimenId10 = 2131166172;
        public static final int dimenId11 = 2131166173;
        public static final int dimenId12 = 2131166174;
        public static final int dimenId13 = 2131166175;
        public static final int dimenId14 = 2131166176;
        public static final int dimenId15 = 2131166177;
        public static final int dimenId16 = 2131166178;
        public static final int dimenId17 = 2131166179;
        public static final int dimenId18 = 2131166180;
        public static final int dimenId19 = 2131166181;
        public static final int dimenId20 = 2131166182;
        public static final int dimenId21 = 2131166183;
        public static final int dimenId22 = 2131166184;

        private DimenIds() {
        }
    }

    /**
     * The steps from drawableId07 to drawableId08 and from drawableId08 to drawableId09 are two
     * each, so the names do not map to consecutive numbers.
     */
    public static final class DrawableIds {
        public static final int drawableId01 = 2131231581;
        public static final int drawableId02 = 2131231582;
        public static final int drawableId03 = 2131231583;
        public static final int drawableId04 = 2131231584;
        public static final int drawableId05 = 2131231585;
        public static final int drawableId06 = 2131231586;
        public static final int drawableId07 = 2131231587;
        public static final int drawableId08 = 2131231589;
        public static final int drawableId09 = 2131231591;
        public static final int drawableId10 = 2131231592;
        public static final int drawableId11 = 2131231593;
        public static final int drawableId12 = 2131231594;

        private DrawableIds() {
        }
    }

    public static final class MenuIds {
        public static final int menuId01 = 2131952498;

        private MenuIds() {
        }
    }

    /**
     * Numbering is by position only: stringId02 to stringId05 step by two, then three, then two,
     * and stringId06 jumps much further.
     */
    public static final class StringIds {
        public static final int stringId01 = 2132017741;
        public static final int stringId02 = 2132017742;
        public static final int stringId03 = 2132017744;
        public static final int stringId04 = 2132017747;
        public static final int stringId05 = 2132017749;
        public static final int stringId06 = 2132018142;
        public static final int stringId07 = 2132018143;

        private StringIds() {
        }
    }

    /**
     * colorId02 to colorId03 steps by 15, and colorId03 to colorId04 by 2.
     */
    public static final class ColorIds {
        public static final int colorId01 = 2131100553;
        public static final int colorId02 = 2131100554;
        public static final int colorId03 = 2131100569;
        public static final int colorId04 = 2131100571;

        private ColorIds() {
        }
    }

    public static final class ViewIds {
        /**
         * viewId27 and viewId28 are declared before viewId01 yet hold the largest values in the
         * class; declaration order has no effect on a constant's value.
         */
        public static final int viewId27 = 2131362996;
        public static final int viewId28 = 2131362999;
        public static final int viewId01 = 2131361855;
        public static final int viewId02 = 2131361857;
        public static final int viewId03 = 2131361858;
        public static final int viewId04 = 2131361864;
        public static final int viewId05 = 2131361865;
        public static final int viewId06 = 2131361915;
        public static final int viewId07 = 2131361941;
        public static final int viewId08 = 2131362072;
        public static final int viewId09 = 2131362299;
        public static final int viewId10 = 2131362369;
        public static final int viewId11 = 2131362371;
        public static final int viewId12 = 2131362397;
        public static final int viewId13 = 2131362401;
        public static final int viewId14 = 2131362428;
        public static final int viewId15 = 2131362429;
        public static final int viewId16 = 2131362640;
        public static final int viewId17 = 2131362648;
        public static final int viewId18 = 2131362649;
        public static final int viewId19 = 2131362650;
        public static final int viewId20 = 2131362766;
        public static final int viewId21 = 2131362767;
        public static final int viewId22 = 2131362940;
        public static final int viewId23 = 2131362941;
        public static final int viewId24 = 2131362942;
        public static final int viewId25 = 2131362945;
        public static final int viewId26 = 2131362946;

        private ViewIds() {
        }
    }

    public static final class LayoutIds {
        public static final int layoutId01 = 2131558654;
        public static final int layoutId02 = 2131558655;
        public static final int layoutId03 = 2131558662;
        public static final int layoutId04 = 2131558663;
        public static final int layoutId05 = 2131558667;
        public static final int layoutId06 = 2131558668;

        private LayoutIds() {
        }
    }

    public static final class AnimatorIds {
        public static final int animatorId01 = 2131427412;

        private AnimatorIds() {
        }
    }

    public static final class AttrIds {
        /**
         * Every AttrIds constant appears in at least one StyleableIds array. Those references are
         * constant expressions, so the array entries take these values at compile time.
         */
        public static final int attrId01 = 2130968624;
        public static final int attrId02 = 2130969172;
        public static final int attrId03 = 2130969175;
        public static final int attrId04 = 2130969176;
        public static final int attrId05 = 2130969177;
        public static final int attrId06 = 2130969178;
        public static final int attrId07 = 2130969179;
        public static final int attrId08 = 2130969180;
        public static final int attrId09 = 2130969182;
        public static final int attrId10 = 2130969183;
        public static final int attrId11 = 2130969184;
        public static final int attrId12 = 2130969973;

        private AttrIds() {
        }
    }

    public static final class StyleableIds {
        /**
         * Each array has one index constant per slot, named arrayNIndexK with the value K minus 1;
         * for example, array01Index04 (3) selects AttrIds.attrId01. The entries in every array are
         * in ascending numeric order.
         */
        public static final int[] styleableArray01 = {16843173, 16843551, 16844359, AttrIds.attrId01, 2130969292};
        /**
         * Index constants are plain positions. Inserting or removing an array entry shifts every
         * later slot, so the constants after it must be renumbered and kept within the array's
         * length.
         */
        public static final int array01Index01 = 0;
        public static final int array01Index02 = 1;
        public static final int array01Index03 = 2;
        public static final int array01Index04 = 3;
        public static final int array01Index05 = 4;

        /**
         * @attr ref attrId03
         * @attr ref attrId04
         * @attr ref attrId05
         * @attr ref attrId06
         * @attr ref attrId07
         * @attr ref attrId08
         */
        public static final int[] styleableArray02 = {AttrIds.attrId03, AttrIds.attrId04, AttrIds.attrId05, AttrIds.attrId06, AttrIds.attrId07, AttrIds.attrId08, 2130969181};
        /**
         * Positions in styleableArray02, which has length 7. Indices 0 to 5 are attrId03 to
         * attrId08 in order. array02Index07 (6) is the only slot that holds a literal rather than
         * an AttrIds reference.
         */
        public static final int array02Index01 = 0;
        public static final int array02Index02 = 1;
        public static final int array02Index03 = 2;
        public static final int array02Index04 = 3;
        public static final int array02Index05 = 4;
        public static final int array02Index06 = 5;
        public static final int array02Index07 = 6;

        /**
         * @attr ref attrId12
         * @attr ref attrId09
         * @attr ref attrId10
         * @attr ref attrId02
         * @attr ref attrId11
         */
        public static final int[] styleableArray03 = {16844082, 16844083, 16844095, 16844143, 16844144, AttrIds.attrId02, AttrIds.attrId09, AttrIds.attrId10, AttrIds.attrId11, AttrIds.attrId12};
        /**
         * Positions in styleableArray03, which has length 10. Indices 0 to 4 hold literals.
         * array03Index06 (5) is attrId02, array03Index07 to array03Index09 (6 to 8) are attrId09
         * to attrId11, and array03Index10 (9) is attrId12.
         */
        public static final int array03Index01 = 0;
        public static final int array03Index02 = 1;
        public static final int array03Index03 = 2;
        public static final int array03Index04 = 3;
        public static final int array03Index05 = 4;
        public static final int array03Index06 = 5;
        public static final int array03Index07 = 6;
        public static final int array03Index08 = 7;
        public static final int array03Index09 = 8;
        public static final int array03Index10 = 9;

        /**
         * This array holds only literal values and no AttrIds references; array04Index01 through
         * array04Index12 cover its 12 slots.
         */
        public static final int[] styleableArray04 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int array04Index01 = 0;
        public static final int array04Index02 = 1;
        public static final int array04Index03 = 2;
        public static final int array04Index04 = 3;
        public static final int array04Index05 = 4;
        public static final int array04Index06 = 5;
        public static final int array04Index07 = 6;
        public static final int array04Index08 = 7;
        public static final int array04Index09 = 8;
        public static final int array04Index10 = 9;
        public static final int array04Index11 = 10;
        public static final int array04Index12 = 11;

        /**
         * Its first value is the same as styleableArray01's, so array05Index01 and array01Index01
         * read the same number from different arrays.
         */
        public static final int[] styleableArray05 = {16843173, 16844052};
        public static final int array05Index01 = 0;
        public static final int array05Index02 = 1;

        private StyleableIds() {
        }
    }
}
