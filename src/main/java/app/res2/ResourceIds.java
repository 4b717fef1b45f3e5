/*
 * Holds Android resource ids as int constants, grouped in nested classes by resource kind, plus
 * styleable attribute arrays and index constants that point into them. Each id constant's decimal
 * value equals the hexadecimal number in its name, so ID_7F040030 holds 2130968624. Every id in a
 * group shares its top two bytes: package 0x7F and then a type byte, so AttrIds are 0x7F04xxxx,
 * BoolIds 0x7F06xxxx, DimenIds 0x7F07xxxx and so on. The low two bytes number the entry within
 * that type. Everything is static final data behind private constructors, so nothing is created or
 * changed at run time.
 */
package app.res2;

/**
 * Resource identifiers, each named after its hexadecimal value.
 */
public final class ResourceIds {
    /**
     * Private constructor, so the outer class cannot be instantiated outside this file and serves
     * only to group the nested classes.
     */
    private ResourceIds() {
    }

    /**
     * Attribute ids, type byte 0x04. Several of these values reappear inside the StyleableIds
     * arrays; for example, ID_7F040254 is entry 5 of attrsFifth.
     */
    public static final class AttrIds {
        /**
         * Worked check: 0x7F000000 (2130706432) + 0x040000 (262144) + 0x30 (48) = 2130968624.
         */
        public static final int ID_7F040030 = 2130968624;
        public static final int ID_7F040197 = 2130968983;
        public static final int ID_7F040254 = 2130969172;
        public static final int ID_7F040257 = 2130969175;
        public static final int ID_7F040258 = 2130969176;
        public static final int ID_7F040259 = 2130969177;
        public static final int ID_7F04025A = 2130969178;
        public static final int ID_7F04025B = 2130969179;
        public static final int ID_7F04025C = 2130969180;
        public static final int ID_7F04025E = 2130969182;
        public static final int ID_7F04025F = 2130969183;
        public static final int ID_7F040260 = 2130969184;
        public static final int ID_7F0402CB = 2130969291;
        public static final int ID_7F0402D7 = 2130969303;
        public static final int ID_7F0402D8 = 2130969304;
        public static final int ID_7F0402D9 = 2130969305;
        public static final int ID_7F04030A = 2130969354;
        public static final int ID_7F040314 = 2130969364;
        public static final int ID_7F040315 = 2130969365;
        public static final int ID_7F04049C = 2130969756;
        public static final int ID_7F040575 = 2130969973;

        /**
         * Each nested group has its own private constructor, so none of the groups can be
         * instantiated outside this file.
         */
        private AttrIds() {
        }
    }

    /**
     * Boolean resource ids, type byte 0x06; for example, 0x7F060389 = 2131099648 + 0x389 (905) =
     * 2131100553.
     */
    public static final class BoolIds {
        public static final int ID_7F060389 = 2131100553;
        public static final int ID_7F06038A = 2131100554;
        public static final int ID_7F060399 = 2131100569;
        public static final int ID_7F06039B = 2131100571;

        private BoolIds() {
        }
    }

    /**
     * Dimension ids, type byte 0x07. The entries form two runs that rise by one per constant: 0x8D
     * to 0x93, and 0x3DA to 0x3E8.
     */
    public static final class DimenIds {
        public static final int ID_7F07008D = 2131165325;
        public static final int ID_7F07008E = 2131165326;
        public static final int ID_7F07008F = 2131165327;
        public static final int ID_7F070090 = 2131165328;
        public static final int ID_7F070091 = 2131165329;
        public static final int ID_7F070092 = 2131165330;
        public static final int ID_7F070093 = 2131165331;
        public static final int ID_7F0703DA = 2131166170;
        public static final int ID_7F0703DB = 2131166171;
        public static final int ID_7F0703DC = 2131166172;
        public static final int ID_7F0703DD = 2131166173;
        public static final int ID_7F0703DE = 2131166174;
        public static final int ID_7F0703DF = 2131166175;
        public static final int ID_7F0703E0 = 2131166176;
        public static final int ID_7F0703E1 = 2131166177;
        public static final int ID_7F0703E2 = 2131166178;
        public static final int ID_7F0703E3 = 2131166179;
        public static final int ID_7F0703E4 = 2131166180;
        public static final int ID_7F0703E5 = 2131166181;
        public static final int ID_7F0703E6 = 2131166182;
        public static final int ID_7F0703E7 = 2131166183;
        public static final int ID_7F0703E8 = 2131166184;

        private DimenIds() {
        }
    }

    /**
     * Drawable ids, type byte 0x08. Entry numbers run from 0x35D to 0x36A, with 0x364 and 0x366
     * absent, so the run is not contiguous.
     */
    public static final class DrawableIds {
        public static final int ID_7F08035D = 2131231581;
        public static final int ID_7F08035E = 2131231582;
        public static final int ID_7F08035F = 2131231583;
        public static final int ID_7F080360 = 2131231584;
        public static final int ID_7F080361 = 2131231585;
        public static final int ID_7F080362 = 2131231586;
        public static final int ID_7F080363 = 2131231587;
        public static final int ID_7F080365 = 2131231589;
        public static final int ID_7F080367 = 2131231591;
        public static final int ID_7F080368 = 2131231592;
        public static final int ID_7F080369 = 2131231593;
        public static final int ID_7F08036A = 2131231594;

        private DrawableIds() {
        }
    }

    /**
     * Single layout id, type byte 0x0B: 0x7F0B0054 = 2131427328 + 84 = 2131427412.
     */
    public static final class LayoutIds {
        public static final int ID_7F0B0054 = 2131427412;

        private LayoutIds() {
        }
    }

    /**
     * Raw resource ids, type byte 0x0D; entry 0x41 gives 2131558400 + 65 = 2131558465.
     */
    public static final class RawIds {
        public static final int ID_7F0D0041 = 2131558465;
        public static final int ID_7F0D00FE = 2131558654;
        public static final int ID_7F0D00FF = 2131558655;
        public static final int ID_7F0D0106 = 2131558662;
        public static final int ID_7F0D0107 = 2131558663;
        public static final int ID_7F0D010B = 2131558667;
        public static final int ID_7F0D010C = 2131558668;

        private RawIds() {
        }
    }

    /**
     * Single string id, type byte 0x13: 0x7F130372 = 2131951616 + 882 = 2131952498.
     */
    public static final class StringIds {
        public static final int ID_7F130372 = 2131952498;

        private StringIds() {
        }
    }

    /**
     * Style ids, type byte 0x14; for example, 0x7F14024D = 2132017152 + 589 = 2132017741.
     */
    public static final class StyleIds {
        public static final int ID_7F14024D = 2132017741;
        public static final int ID_7F14024E = 2132017742;
        public static final int ID_7F140250 = 2132017744;
        public static final int ID_7F140253 = 2132017747;
        public static final int ID_7F140255 = 2132017749;
        public static final int ID_7F1403DE = 2132018142;
        public static final int ID_7F1403DF = 2132018143;
        public static final int ID_7F140518 = 2132018456;

        private StyleIds() {
        }
    }

    /**
     * Each array lists the attribute ids read together for one styleable, and each constant named
     * after an array with suffix _i is position i inside that array. Values such as 16843173
     * (0x010101A5) carry package byte 0x01, which marks the Android framework's own attributes,
     * and they sort ahead of the app's 0x7F04 attribute ids.
     */
    public static final class StyleableIds {
        /**
         * Every array is in ascending order, with framework ids first wherever it has any. The
         * index constants below depend on these positions, so inserting or reordering entries
         * changes which attribute each index reads.
         */
        public static final int[] attrsFirst = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969292};
        /**
         * Both entries are app attributes: 2130969291 is AttrIds.ID_7F0402CB and 2130969756 is
         * AttrIds.ID_7F04049C.
         */
        public static final int[] attrsSecond = new int[]{2130969291, 2130969756};
        public static final int[] attrsSeventh = new int[]{16843173, 16844052};
        /**
         * Five framework ids come first, followed by five app attributes that match AttrIds
         * ID_7F040254, ID_7F04025E, ID_7F04025F, ID_7F040260 and ID_7F040575.
         */
        public static final int[] attrsFifth = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973};
        /**
         * Seven consecutive app attribute ids from 0x7F040257 upward; the first six equal the
         * AttrIds constants ID_7F040257 through ID_7F04025C.
         */
        public static final int[] attrsFourth = new int[]{2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};
        /**
         * Twelve entries, all with package byte 0x01, so this styleable reads only framework
         * attributes.
         */
        public static final int[] attrsSixth = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * One framework id (16842931) comes first, followed by six app attributes that equal
         * AttrIds ID_7F0402D7, ID_7F0402D8, ID_7F0402D9, ID_7F04030A, ID_7F040314 and ID_7F040315.
         */
        public static final int[] attrsThird = new int[]{16842931, 2130969303, 2130969304, 2130969305, 2130969354, 2130969364, 2130969365};

        // Positions of the attributes within the matching array above.
        public static final int attrsFirst_0 = 0;
        /**
         * For example, attrsFirst_3 = 3 picks attrsFirst[3], which is 2130968624, the value of
         * AttrIds.ID_7F040030.
         */
        public static final int attrsFirst_1 = 1;
        public static final int attrsFirst_2 = 2;
        public static final int attrsFirst_3 = 3;
        public static final int attrsFirst_4 = 4;
        public static final int attrsSecond_0 = 0;
        public static final int attrsSecond_1 = 1;
        public static final int attrsThird_0 = 0;
        public static final int attrsThird_1 = 1;
        public static final int attrsThird_2 = 2;
        public static final int attrsThird_3 = 3;
        public static final int attrsThird_4 = 4;
        public static final int attrsThird_5 = 5;
        public static final int attrsThird_6 = 6;
        public static final int attrsFourth_0 = 0;
        public static final int attrsFourth_1 = 1;
        public static final int attrsFourth_2 = 2;
        public static final int attrsFourth_3 = 3;
        public static final int attrsFourth_4 = 4;
        public static final int attrsFourth_5 = 5;
        public static final int attrsFourth_6 = 6;
        public static final int attrsFifth_0 = 0;
        public static final int attrsFifth_1 = 1;
        public static final int attrsFifth_2 = 2;
        public static final int attrsFifth_3 = 3;
        public static final int attrsFifth_4 = 4;
        /**
         * attrsFifth_5 selects 2130969172 (AttrIds.ID_7F040254), the first app attribute after the
         * five framework ids at positions 0 to 4.
         */
        public static final int attrsFifth_5 = 5;
        public static final int attrsFifth_6 = 6;
        public static final int attrsFifth_7 = 7;
        public static final int attrsFifth_8 = 8;
        public static final int attrsFifth_9 = 9;
        /**
         * attrsSixth has twelve entries, so its indices run from 0 to 11; indexing the array
         * directly with a value past 11 throws ArrayIndexOutOfBoundsException.
         */
        public static final int attrsSixth_0 = 0;
        public static final int attrsSixth_1 = 1;
        public static final int attrsSixth_2 = 2;
        public static final int attrsSixth_3 = 3;
        public static final int attrsSixth_4 = 4;
        public static final int attrsSixth_5 = 5;
        public static final int attrsSixth_6 = 6;
        public static final int attrsSixth_7 = 7;
        public static final int attrsSixth_8 = 8;
        public static final int attrsSixth_9 = 9;
        public static final int attrsSixth_10 = 10;
        public static final int attrsSixth_11 = 11;
        /**
         * attrsSeventh holds two framework ids, reached through indices 0 and 1.
         */
        public static final int attrsSeventh_0 = 0;
        public static final int attrsSeventh_1 = 1;

        private StyleableIds() {
        }
    }

    /**
     * View ids, type byte 0x0A. The constants are not in numeric order, since low entries 0x0F to
     * 0x28 are interleaved among higher ones; declaration order carries no meaning, and only each
     * name and value matter.
     */
    public static final class ViewIds {
        /**
         * 0x7F0A0029 = 2131361792 + 41 = 2131361833.
         */
        public static final int ID_7F0A0029 = 2131361833;
        public static final int ID_7F0A002A = 2131361834;
        public static final int ID_7F0A002B = 2131361835;
        public static final int ID_7F0A002C = 2131361836;
        public static final int ID_7F0A002D = 2131361837;
        public static final int ID_7F0A002E = 2131361838;
        public static final int ID_7F0A002F = 2131361839;
        public static final int ID_7F0A003F = 2131361855;
        public static final int ID_7F0A0041 = 2131361857;
        public static final int ID_7F0A0042 = 2131361858;
        public static final int ID_7F0A0048 = 2131361864;
        public static final int ID_7F0A0049 = 2131361865;
        public static final int ID_7F0A007B = 2131361915;
        public static final int ID_7F0A0095 = 2131361941;
        public static final int ID_7F0A0099 = 2131361945;
        public static final int ID_7F0A0118 = 2131362072;
        public static final int ID_7F0A0164 = 2131362148;
        public static final int ID_7F0A019A = 2131362202;
        public static final int ID_7F0A01FB = 2131362299;
        public static final int ID_7F0A0241 = 2131362369;
        public static final int ID_7F0A0243 = 2131362371;
        public static final int ID_7F0A025D = 2131362397;
        public static final int ID_7F0A0261 = 2131362401;
        public static final int ID_7F0A0278 = 2131362424;
        public static final int ID_7F0A027C = 2131362428;
        public static final int ID_7F0A027D = 2131362429;
        /**
         * From here on, low entries alternate with high ones; for example, ID_7F0A000F
         * (2131361807) sits next to ID_7F0A034F (2131362639).
         */
        public static final int ID_7F0A000F = 2131361807;
        public static final int ID_7F0A034F = 2131362639;
        public static final int ID_7F0A0010 = 2131361808;
        public static final int ID_7F0A0350 = 2131362640;
        public static final int ID_7F0A0011 = 2131361809;
        public static final int ID_7F0A0358 = 2131362648;
        public static final int ID_7F0A0012 = 2131361810;
        public static final int ID_7F0A0359 = 2131362649;
        public static final int ID_7F0A0013 = 2131361811;
        public static final int ID_7F0A035A = 2131362650;
        public static final int ID_7F0A0014 = 2131361812;
        public static final int ID_7F0A03CC = 2131362764;
        public static final int ID_7F0A0015 = 2131361813;
        public static final int ID_7F0A03CE = 2131362766;
        public static final int ID_7F0A0016 = 2131361814;
        public static final int ID_7F0A03CF = 2131362767;
        public static final int ID_7F0A0017 = 2131361815;
        public static final int ID_7F0A0441 = 2131362881;
        public static final int ID_7F0A0018 = 2131361816;
        public static final int ID_7F0A0473 = 2131362931;
        public static final int ID_7F0A0019 = 2131361817;
        public static final int ID_7F0A0474 = 2131362932;
        public static final int ID_7F0A001A = 2131361818;
        public static final int ID_7F0A0475 = 2131362933;
        public static final int ID_7F0A001B = 2131361819;
        public static final int ID_7F0A0476 = 2131362934;
        public static final int ID_7F0A001C = 2131361820;
        public static final int ID_7F0A047A = 2131362938;
        public static final int ID_7F0A001D = 2131361821;
        public static final int ID_7F0A047C = 2131362940;
        public static final int ID_7F0A001E = 2131361822;
        public static final int ID_7F0A047D = 2131362941;
        public static final int ID_7F0A001F = 2131361823;
        public static final int ID_7F0A047E = 2131362942;
        public static final int ID_7F0A0020 = 2131361824;
        public static final int ID_7F0A0481 = 2131362945;
        public static final int ID_7F0A0021 = 2131361825;
        public static final int ID_7F0A0482 = 2131362946;
        public static final int ID_7F0A0022 = 2131361826;
        public static final int ID_7F0A04B4 = 2131362996;
        public static final int ID_7F0A0023 = 2131361827;
        public static final int ID_7F0A04B7 = 2131362999;
        public static final int ID_7F0A0024 = 2131361828;
        public static final int ID_7F0A04C5 = 2131363013;
        public static final int ID_7F0A0025 = 2131361829;
        public static final int ID_7F0A0026 = 2131361830;
        public static final int ID_7F0A0027 = 2131361831;
        public static final int ID_7F0A0028 = 2131361832;

        private ViewIds() {
        }
    }
}
