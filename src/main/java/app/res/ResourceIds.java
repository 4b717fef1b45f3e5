/*
 * Groups integer resource ids by kind in nested holders that only carry constants and cannot be
 * instantiated. StyleableIds adds attribute id arrays plus index constants that give each id's
 * position within its array, so code reading styled attributes pairs an array with its indexes.
 * All scalar values are compile-time constants that Java inlines into the code using them, so
 * changing one here means recompiling that code.
 */
package app.res;

// Resource id constants; each field name carries its id in hex.
public final class ResourceIds {
    /**
     * Private, so the outer class serves only as a namespace for the nested holders.
     */
    private ResourceIds() {
    }

    /**
     * Attribute ids, several of which reappear as entries in the StyleableIds arrays; for example,
     * 2130969291 (id_7f0402cb) is element 0 of attrs_7f04049c.
     */
    public static final class AttrIds {
        /**
         * Worked check: 0x7f000000 is 2130706432 and 0x040030 is 262192, and their sum is
         * 2130968624. A value edited without its name breaks this pairing.
         */
        public static final int id_7f040030 = 2130968624;
        public static final int id_7f040197 = 2130968983;
        public static final int id_7f040254 = 2130969172;
        public static final int id_7f040257 = 2130969175;
        public static final int id_7f040258 = 2130969176;
        public static final int id_7f040259 = 2130969177;
        public static final int id_7f04025a = 2130969178;
        public static final int id_7f04025b = 2130969179;
        public static final int id_7f04025c = 2130969180;
        public static final int id_7f04025e = 2130969182;
        public static final int id_7f04025f = 2130969183;
        public static final int id_7f040260 = 2130969184;
        public static final int id_7f0402cb = 2130969291;
        public static final int id_7f0402d7 = 2130969303;
        public static final int id_7f0402d8 = 2130969304;
        public static final int id_7f0402d9 = 2130969305;
        public static final int id_7f04030a = 2130969354;
        public static final int id_7f040314 = 2130969364;
        public static final int id_7f040315 = 2130969365;
        public static final int id_7f04049c = 2130969756;
        /**
         * Also the last entry of attrs_7f040575, which is where that array gets its name.
         */
        public static final int id_7f040575 = 2130969973;

        private AttrIds() {
        }
    }

    /**
     * Check: 0x060389 is 394121, and adding 2130706432 gives 2131100553 for id_7f060389.
     */
    public static final class ColorIds {
        public static final int id_7f060389 = 2131100553;
        public static final int id_7f06038a = 2131100554;
        public static final int id_7f060399 = 2131100569;
        public static final int id_7f06039b = 2131100571;

        private ColorIds() {
        }
    }

    /**
     * Both runs, 7f07008d to 7f070093 and 7f0703da to 7f0703e8, are consecutive, so each value is
     * one more than the one before it.
     */
    public static final class DimenIds {
        public static final int id_7f07008d = 2131165325;
        public static final int id_7f07008e = 2131165326;
        public static final int id_7f07008f = 2131165327;
        public static final int id_7f070090 = 2131165328;
        public static final int id_7f070091 = 2131165329;
        public static final int id_7f070092 = 2131165330;
        public static final int id_7f070093 = 2131165331;
        public static final int id_7f0703da = 2131166170;
        public static final int id_7f0703db = 2131166171;
        public static final int id_7f0703dc = 2131166172;
        public static final int id_7f0703dd = 2131166173;
        public static final int id_7f0703de = 2131166174;
        public static final int id_7f0703df = 2131166175;
        public static final int id_7f0703e0 = 2131166176;
        public static final int id_7f0703e1 = 2131166177;
        public static final int id_7f0703e2 = 2131166178;
        public static final int id_7f0703e3 = 2131166179;
        public static final int id_7f0703e4 = 2131166180;
        public static final int id_7f0703e5 = 2131166181;
        public static final int id_7f0703e6 = 2131166182;
        public static final int id_7f0703e7 = 2131166183;
        public static final int id_7f0703e8 = 2131166184;

        private DimenIds() {
        }
    }

    /**
     * The run skips 7f080364 and 7f080366, so the values jump by two there, for example from
     * 2131231587 to 2131231589.
     */
    public static final class DrawableIds {
        public static final int id_7f08035d = 2131231581;
        public static final int id_7f08035e = 2131231582;
        public static final int id_7f08035f = 2131231583;
        public static final int id_7f080360 = 2131231584;
        public static final int id_7f080361 = 2131231585;
        public static final int id_7f080362 = 2131231586;
        public static final int id_7f080363 = 2131231587;
        public static final int id_7f080365 = 2131231589;
        public static final int id_7f080367 = 2131231591;
        public static final int id_7f080368 = 2131231592;
        public static final int id_7f080369 = 2131231593;
        public static final int id_7f08036a = 2131231594;

        private DrawableIds() {
        }
    }

    /**
     * Not in ascending order: 7f0a04c5 comes before 7f0a003f. Code refers to these ids only by
     * name, so their order here has no effect, unlike the order of entries in the StyleableIds
     * arrays.
     */
    public static final class ViewIds {
        public static final int id_7f0a0441 = 2131362881;
        public static final int id_7f0a047c = 2131362940;
        public static final int id_7f0a047d = 2131362941;
        public static final int id_7f0a047e = 2131362942;
        public static final int id_7f0a0481 = 2131362945;
        public static final int id_7f0a0482 = 2131362946;
        public static final int id_7f0a04b4 = 2131362996;
        public static final int id_7f0a04b7 = 2131362999;
        public static final int id_7f0a04c5 = 2131363013;
        public static final int id_7f0a003f = 2131361855;
        public static final int id_7f0a0041 = 2131361857;
        public static final int id_7f0a0042 = 2131361858;
        public static final int id_7f0a0048 = 2131361864;
        public static final int id_7f0a0049 = 2131361865;
        public static final int id_7f0a007b = 2131361915;
        public static final int id_7f0a0095 = 2131361941;
        public static final int id_7f0a0099 = 2131361945;
        public static final int id_7f0a0118 = 2131362072;
        public static final int id_7f0a019a = 2131362202;
        public static final int id_7f0a01fb = 2131362299;
        public static final int id_7f0a0241 = 2131362369;
        public static final int id_7f0a0243 = 2131362371;
        public static final int id_7f0a025d = 2131362397;
        public static final int id_7f0a0261 = 2131362401;
        public static final int id_7f0a0278 = 2131362424;
        public static final int id_7f0a027c = 2131362428;
        public static final int id_7f0a027d = 2131362429;
        public static final int id_7f0a034f = 2131362639;
        public static final int id_7f0a0350 = 2131362640;
        public static final int id_7f0a0358 = 2131362648;
        public static final int id_7f0a0359 = 2131362649;
        public static final int id_7f0a035a = 2131362650;
        public static final int id_7f0a03cc = 2131362764;
        public static final int id_7f0a03ce = 2131362766;
        public static final int id_7f0a03cf = 2131362767;

        private ViewIds() {
        }
    }

    /**
     * Check: 0x0b0054 is 720980, and adding 2130706432 gives 2131427412.
     */
    public static final class IntegerIds {
        public static final int id_7f0b0054 = 2131427412;

        private IntegerIds() {
        }
    }

    /**
     * Consecutive names differ by one in value, for example 2131558654 and 2131558655.
     */
    public static final class LayoutIds {
        public static final int id_7f0d00fe = 2131558654;
        public static final int id_7f0d00ff = 2131558655;
        public static final int id_7f0d0106 = 2131558662;
        public static final int id_7f0d0107 = 2131558663;
        public static final int id_7f0d010b = 2131558667;
        public static final int id_7f0d010c = 2131558668;

        private LayoutIds() {
        }
    }

    /**
     * Check: 0x130372 is 1246066, so the value is 2130706432 plus 1246066, which is 2131952498.
     */
    public static final class StringIds {
        public static final int id_7f130372 = 2131952498;

        private StringIds() {
        }
    }

    /**
     * These follow the same name-to-value rule; 7f14024d and 7f14024e are 2132017741 and
     * 2132017742.
     */
    public static final class StyleIds {
        public static final int id_7f14024d = 2132017741;
        public static final int id_7f14024e = 2132017742;
        public static final int id_7f140250 = 2132017744;
        public static final int id_7f140253 = 2132017747;
        public static final int id_7f140255 = 2132017749;
        public static final int id_7f1403de = 2132018142;
        public static final int id_7f1403df = 2132018143;
        public static final int id_7f140518 = 2132018456;

        private StyleIds() {
        }
    }

    // Attribute arrays are named after their last attribute id; each index constant
    // is named after its array and the attribute id it points at.
    public static final class StyleableIds {
        /**
         * These indexes come before the attrs_7f040575 array itself. That is harmless because they
         * are plain int literals and do not depend on the array. They run from 0 to 9, one for
         * each of its ten entries.
         */
        public static final int attrs_7f040575_01010532 = 0;
        public static final int attrs_7f040575_01010533 = 1;
        public static final int attrs_7f040575_0101053f = 2;
        public static final int attrs_7f040575_0101056f = 3;
        public static final int attrs_7f040575_01010570 = 4;
        public static final int attrs_7f040575_7f040254 = 5;
        public static final int attrs_7f040575_7f04025e = 6;
        public static final int attrs_7f040575_7f04025f = 7;
        public static final int attrs_7f040575_7f040260 = 8;
        /**
         * The last index names the array's own id and equals the array's length minus one; every
         * array in this class follows that rule.
         */
        public static final int attrs_7f040575_7f040575 = 9;
        /**
         * Indexes into attrs_01010513; for example, index 11 holds 16844051, which is 0x01010513.
         */
        public static final int attrs_01010513_0101019d = 0;
        public static final int attrs_01010513_0101019e = 1;
        public static final int attrs_01010513_010101a1 = 2;
        public static final int attrs_01010513_010101a2 = 3;
        public static final int attrs_01010513_010101a3 = 4;
        public static final int attrs_01010513_010101a4 = 5;
        public static final int attrs_01010513_01010201 = 6;
        public static final int attrs_01010513_0101020b = 7;
        public static final int attrs_01010513_01010510 = 8;
        public static final int attrs_01010513_01010511 = 9;
        public static final int attrs_01010513_01010512 = 10;
        public static final int attrs_01010513_01010513 = 11;
        /**
         * attrs_01010514 has two entries: 16843173 (0x010101a5) at index 0 and 16844052
         * (0x01010514) at index 1.
         */
        public static final int attrs_01010514_010101a5 = 0;
        public static final int attrs_01010514_01010514 = 1;
        /**
         * Mixes ids beginning 0101 with ids beginning 7f and stays ascending; the 7f ids sort last
         * because 2130968624 is larger than any 0101 value.
         */
        public static final int[] attrs_7f0402cc = {16843173, 16843551, 16844359, 2130968624, 2130969292};
        /**
         * If an id is inserted into this array, every later index constant must move up by one, or
         * lookups will read the neighbouring attribute.
         */
        public static final int attrs_7f0402cc_010101a5 = 0;
        public static final int attrs_7f0402cc_0101031f = 1;
        public static final int attrs_7f0402cc_01010647 = 2;
        public static final int attrs_7f0402cc_7f040030 = 3;
        public static final int attrs_7f0402cc_7f0402cc = 4;
        /**
         * Both entries are AttrIds values: id_7f0402cb at index 0 and id_7f04049c at index 1.
         */
        public static final int[] attrs_7f04049c = {2130969291, 2130969756};
        public static final int attrs_7f04049c_7f0402cb = 0;
        public static final int attrs_7f04049c_7f04049c = 1;
        /**
         * 16842931 is 0x010100b3, the only 0101 id in this array, so it sits at index 0.
         */
        public static final int[] attrs_7f040315 = {16842931, 2130969303, 2130969304, 2130969305, 2130969354,
                2130969364, 2130969365};
        public static final int attrs_7f040315_010100b3 = 0;
        public static final int attrs_7f040315_7f0402d7 = 1;
        public static final int attrs_7f040315_7f0402d8 = 2;
        public static final int attrs_7f040315_7f0402d9 = 3;
        /**
         * Check: element 4 is 2130969354, and 0x7f04030a is 2130706432 plus 778, which is
         * 2130969354.
         */
        public static final int attrs_7f040315_7f04030a = 4;
        public static final int attrs_7f040315_7f040314 = 5;
        public static final int attrs_7f040315_7f040315 = 6;
        /**
         * Seven consecutive ids from 2130969175 to 2130969181, so each index below equals its id's
         * value minus 2130969175.
         */
        public static final int[] attrs_7f04025d = {2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                2130969180, 2130969181};
        public static final int attrs_7f04025d_7f040257 = 0;
        public static final int attrs_7f04025d_7f040258 = 1;
        public static final int attrs_7f04025d_7f040259 = 2;
        public static final int attrs_7f04025d_7f04025a = 3;
        public static final int attrs_7f04025d_7f04025b = 4;
        public static final int attrs_7f04025d_7f04025c = 5;
        public static final int attrs_7f04025d_7f04025d = 6;
        /**
         * The 7f entries match AttrIds id_7f040254, id_7f04025e, id_7f04025f, id_7f040260 and
         * id_7f040575, which sit at indexes 5 to 9.
         */
        public static final int[] attrs_7f040575 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172,
                2130969182, 2130969183, 2130969184, 2130969973};
        /**
         * Twelve ascending 0101 ids; for example, attrs_01010513_01010201 is 6, and element 6 is
         * 16843265, which is 0x01010201.
         */
        public static final int[] attrs_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first id, 16843173, with attrs_7f0402cc, where that id also sits at index 0.
         */
        public static final int[] attrs_01010514 = {16843173, 16844052};

        /**
         * Private like the other holders, so StyleableIds is never instantiated and only groups
         * these constants.
         */
        private StyleableIds() {
        }
    }
}
