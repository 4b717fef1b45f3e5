/*
 * Holds integer IDs grouped by resource kind in nested holder classes; the outer class and every
 * holder have private constructors, so none can be instantiated. Every int member is a static
 * final compile-time constant, so Java copies its value into each class that reads it, and a
 * changed value takes effect there only after that class is recompiled. StyleableIds also holds
 * int arrays, each followed by index constants that give positions within that array.
 */
package app.resources6;

public final class AppResources {
    private AppResources() {
    }

    /**
     * Thirteen values in ascending order, and each one appears in a StyleableIds array: ATTR_a in
     * STYLEABLE_a, ATTR_c to ATTR_h in STYLEABLE_g, ATTR_l in STYLEABLE_P, and ATTR_b, ATTR_i,
     * ATTR_j, ATTR_k and ATTR_m in STYLEABLE_o.
     */
    public static final class AttrIds {
        public static final int ATTR_a = 2130968624;

        public static final int ATTR_b = 2130969172;

        public static final int ATTR_c = 2130969175;

        public static final int ATTR_d = 2130969176;

        public static final int ATTR_e = 2130969177;

        public static final int ATTR_f = 2130969178;

        public static final int ATTR_g = 2130969179;

        public static final int ATTR_h = 2130969180;

        public static final int ATTR_i = 2130969182;

        public static final int ATTR_j = 2130969183;

        public static final int ATTR_k = 2130969184;

        /**
         * ATTR_l's value is the single entry of STYLEABLE_P.
         */
        public static final int ATTR_l = 2130969779;

        /**
         * ATTR_m's value is the last entry of STYLEABLE_o, so STYLEABLE_y, index 9, selects it.
         */
        public static final int ATTR_m = 2130969973;

        private AttrIds() {
        }
    }

    /**
     * Values are not contiguous, so code must not step from one ID to the next by adding 1:
     * COLOR_b plus 1 is 2131100555, which matches no field here.
     */
    public static final class ColorIds {
        public static final int COLOR_a = 2131100553;

        public static final int COLOR_b = 2131100554;

        public static final int COLOR_c = 2131100569;

        public static final int COLOR_d = 2131100571;

        private ColorIds() {
        }
    }

    /**
     * Two contiguous runs: DIMEN_a to DIMEN_g cover seven consecutive values starting at
     * 2131165325, and DIMEN_h to DIMEN_v cover fifteen consecutive values starting at 2131166170.
     */
    public static final class DimenIds {
        public static final int DIMEN_a = 2131165325;

        public static final int DIMEN_b = 2131165326;

        public static final int DIMEN_c = 2131165327;

        public static final int DIMEN_d = 2131165328;

        public static final int DIMEN_e = 2131165329;

        public static final int DIMEN_f = 2131165330;

        public static final int DIMEN_g = 2131165331;

        public static final int DIMEN_h = 2131166170;

        public static final int DIMEN_i = 2131166171;

        public static final int DIMEN_j = 2131166172;

        public static final int DIMEN_k = 2131166173;

        public static final int DIMEN_l = 2131166174;

        public static final int DIMEN_m = 2131166175;

        public static final int DIMEN_n = 2131166176;

        public static final int DIMEN_o = 2131166177;

        public static final int DIMEN_p = 2131166178;

        public static final int DIMEN_q = 2131166179;

        public static final int DIMEN_r = 2131166180;

        public static final int DIMEN_s = 2131166181;

        public static final int DIMEN_t = 2131166182;

        public static final int DIMEN_u = 2131166183;

        public static final int DIMEN_v = 2131166184;

        private DimenIds() {
        }
    }

    /**
     * Values run consecutively from DRAWABLE_a to DRAWABLE_g, then skip 2131231588 and 2131231590,
     * so DRAWABLE_g plus 1 is not DRAWABLE_h.
     */
    public static final class DrawableIds {
        public static final int DRAWABLE_a = 2131231581;

        public static final int DRAWABLE_b = 2131231582;

        public static final int DRAWABLE_c = 2131231583;

        public static final int DRAWABLE_d = 2131231584;

        public static final int DRAWABLE_e = 2131231585;

        public static final int DRAWABLE_f = 2131231586;

        public static final int DRAWABLE_g = 2131231587;

        public static final int DRAWABLE_h = 2131231589;

        public static final int DRAWABLE_i = 2131231591;

        public static final int DRAWABLE_j = 2131231592;

        public static final int DRAWABLE_k = 2131231593;

        public static final int DRAWABLE_l = 2131231594;

        private DrawableIds() {
        }
    }

    /**
     * Sixty-seven fields declared in name order (uppercase, then lowercase, each lowercase letter
     * followed by its 0 variant), which is not value order. By value, VIEW_a to VIEW_z come first,
     * then VIEW_A to VIEW_Z, then VIEW_a0 to VIEW_o0.
     */
    public static final class ViewIds {
        public static final int VIEW_A = 2131361833;

        public static final int VIEW_B = 2131361834;

        public static final int VIEW_C = 2131361835;

        public static final int VIEW_D = 2131361836;

        public static final int VIEW_E = 2131361837;

        public static final int VIEW_F = 2131361838;

        public static final int VIEW_G = 2131361839;

        public static final int VIEW_H = 2131361855;

        public static final int VIEW_I = 2131361857;

        public static final int VIEW_J = 2131361858;

        public static final int VIEW_K = 2131361864;

        public static final int VIEW_L = 2131361865;

        public static final int VIEW_M = 2131361915;

        public static final int VIEW_N = 2131361941;

        public static final int VIEW_O = 2131362072;

        public static final int VIEW_P = 2131362148;

        public static final int VIEW_Q = 2131362299;

        public static final int VIEW_R = 2131362369;

        public static final int VIEW_S = 2131362371;

        public static final int VIEW_T = 2131362397;

        public static final int VIEW_U = 2131362401;

        public static final int VIEW_V = 2131362428;

        public static final int VIEW_W = 2131362429;

        public static final int VIEW_X = 2131362640;

        public static final int VIEW_Y = 2131362648;

        public static final int VIEW_Z = 2131362649;

        /**
         * Declared after VIEW_Z, yet it holds the smallest value in ViewIds.
         */
        public static final int VIEW_a = 2131361807;

        /**
         * 2131362650 is one more than VIEW_Z's 2131362649, so by value the names ending in 0
         * continue straight after the uppercase ones.
         */
        public static final int VIEW_a0 = 2131362650;

        public static final int VIEW_b = 2131361808;

        public static final int VIEW_b0 = 2131362766;

        public static final int VIEW_c = 2131361809;

        public static final int VIEW_c0 = 2131362767;

        public static final int VIEW_d = 2131361810;

        public static final int VIEW_d0 = 2131362931;

        public static final int VIEW_e = 2131361811;

        public static final int VIEW_e0 = 2131362932;

        public static final int VIEW_f = 2131361812;

        public static final int VIEW_f0 = 2131362933;

        public static final int VIEW_g = 2131361813;

        public static final int VIEW_g0 = 2131362934;

        public static final int VIEW_h = 2131361814;

        public static final int VIEW_h0 = 2131362938;

        public static final int VIEW_i = 2131361815;

        public static final int VIEW_i0 = 2131362940;

        public static final int VIEW_j = 2131361816;

        public static final int VIEW_j0 = 2131362941;

        public static final int VIEW_k = 2131361817;

        public static final int VIEW_k0 = 2131362942;

        public static final int VIEW_l = 2131361818;

        public static final int VIEW_l0 = 2131362945;

        public static final int VIEW_m = 2131361819;

        public static final int VIEW_m0 = 2131362946;

        public static final int VIEW_n = 2131361820;

        public static final int VIEW_n0 = 2131362996;

        public static final int VIEW_o = 2131361821;

        public static final int VIEW_o0 = 2131362999;

        public static final int VIEW_p = 2131361822;

        public static final int VIEW_q = 2131361823;

        public static final int VIEW_r = 2131361824;

        public static final int VIEW_s = 2131361825;

        public static final int VIEW_t = 2131361826;

        public static final int VIEW_u = 2131361827;

        public static final int VIEW_v = 2131361828;

        public static final int VIEW_w = 2131361829;

        public static final int VIEW_x = 2131361830;

        public static final int VIEW_y = 2131361831;

        /**
         * VIEW_z (2131361832) and VIEW_A (2131361833) are adjacent, so VIEW_a through VIEW_G form
         * one run of 33 consecutive values.
         */
        public static final int VIEW_z = 2131361832;

        private ViewIds() {
        }
    }

    public static final class IntegerIds {
        public static final int INTEGER_a = 2131427412;

        private IntegerIds() {
        }
    }

    /**
     * Seven ascending values; after LAYOUT_a they come in consecutive pairs (b and c, d and e, f
     * and g) with gaps between the pairs.
     */
    public static final class LayoutIds {
        public static final int LAYOUT_a = 2131558465;

        public static final int LAYOUT_b = 2131558654;

        public static final int LAYOUT_c = 2131558655;

        public static final int LAYOUT_d = 2131558662;

        public static final int LAYOUT_e = 2131558663;

        public static final int LAYOUT_f = 2131558667;

        public static final int LAYOUT_g = 2131558668;

        private LayoutIds() {
        }
    }

    public static final class StringIds {
        public static final int STRING_a = 2131952498;

        private StringIds() {
        }
    }

    /**
     * Ascending values with small gaps up to STYLE_e, then a jump of 393 to STYLE_f, which STYLE_g
     * directly follows.
     */
    public static final class StyleIds {
        public static final int STYLE_a = 2132017741;

        public static final int STYLE_b = 2132017742;

        public static final int STYLE_c = 2132017744;

        public static final int STYLE_d = 2132017747;

        public static final int STYLE_e = 2132017749;

        public static final int STYLE_f = 2132018142;

        public static final int STYLE_g = 2132018143;

        private StyleIds() {
        }
    }

    /**
     * Each int array is in ascending order and is followed by index constants counting from 0 up
     * to its length minus 1. An index constant reads the array entry at that position, so
     * inserting, removing or reordering entries shifts which entry every later index selects.
     */
    public static final class StyleableIds {
        /**
         * Five entries, the fourth of which, 2130968624, equals ATTR_a; STYLEABLE_b to STYLEABLE_f
         * are indices 0 to 4, so STYLEABLE_e, 3, selects that entry.
         */
        public static final int[] STYLEABLE_a = {16843173, 16843551, 16844359, 2130968624, 2130969292};

        public static final int STYLEABLE_b = 0;

        public static final int STYLEABLE_c = 1;

        public static final int STYLEABLE_d = 2;

        public static final int STYLEABLE_e = 3;

        public static final int STYLEABLE_f = 4;

        /**
         * Also 0, and it follows the run b to f, which ended at 4, without a new array between
         * them.
         */
        public static final int STYLEABLE_Q = 0;

        /**
         * Seven entries: the first six equal ATTR_c to ATTR_h, and the last, 2130969181, matches
         * no AttrIds field; STYLEABLE_h to STYLEABLE_n are indices 0 to 6.
         */
        public static final int[] STYLEABLE_g = {2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};

        public static final int STYLEABLE_h = 0;

        public static final int STYLEABLE_i = 1;

        public static final int STYLEABLE_j = 2;

        public static final int STYLEABLE_k = 3;

        public static final int STYLEABLE_l = 4;

        public static final int STYLEABLE_m = 5;

        public static final int STYLEABLE_n = 6;

        /**
         * Ten entries whose last five equal ATTR_b, ATTR_i, ATTR_j, ATTR_k and ATTR_m; STYLEABLE_p
         * to STYLEABLE_y are indices 0 to 9, so STYLEABLE_u, 5, selects ATTR_b's value.
         */
        public static final int[] STYLEABLE_o = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973};

        public static final int STYLEABLE_p = 0;

        public static final int STYLEABLE_q = 1;

        public static final int STYLEABLE_r = 2;

        public static final int STYLEABLE_s = 3;

        public static final int STYLEABLE_t = 4;

        public static final int STYLEABLE_u = 5;

        public static final int STYLEABLE_v = 6;

        public static final int STYLEABLE_w = 7;

        public static final int STYLEABLE_x = 8;

        public static final int STYLEABLE_y = 9;

        /**
         * Twelve entries, none of which matches an AttrIds field; STYLEABLE_A to STYLEABLE_L are
         * indices 0 to 11.
         */
        public static final int[] STYLEABLE_z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int STYLEABLE_A = 0;

        public static final int STYLEABLE_B = 1;

        public static final int STYLEABLE_C = 2;

        public static final int STYLEABLE_D = 3;

        public static final int STYLEABLE_E = 4;

        public static final int STYLEABLE_F = 5;

        public static final int STYLEABLE_G = 6;

        public static final int STYLEABLE_H = 7;

        public static final int STYLEABLE_I = 8;

        public static final int STYLEABLE_J = 9;

        public static final int STYLEABLE_K = 10;

        public static final int STYLEABLE_L = 11;

        /**
         * Two entries, the first of which, 16843173, is also the first entry of STYLEABLE_a;
         * STYLEABLE_N and STYLEABLE_O are indices 0 and 1.
         */
        public static final int[] STYLEABLE_M = {16843173, 16844052};

        public static final int STYLEABLE_N = 0;

        public static final int STYLEABLE_O = 1;

        /**
         * A single entry equal to ATTR_l, with no index constant declared after it.
         */
        public static final int[] STYLEABLE_P = {2130969779};

        private StyleableIds() {
        }
    }
}
