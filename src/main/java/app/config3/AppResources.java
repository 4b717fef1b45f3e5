/*
 * Holds integer constants in nested holder classes named after resource kinds: attributes,
 * booleans, dimensions, drawables, ids, integers, layouts, strings, styles and styleables. Each
 * class has a private constructor, so none can be instantiated. Attr values reappear inside the
 * Styleable arrays, and the Styleable index constants are positions within those arrays, so the
 * two groups must change together. Every field except the int arrays is a compile-time constant,
 * so other classes compile these values into their own code and only see a change here once they
 * are recompiled.
 */
package app.config3;

/**
 * Cannot be instantiated; the holders are reached only through static field access such as
 * AppResources.Id.id1.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * Every Attr value except attr14 appears in at least one Styleable array; attr3 through attr9
     * are seven consecutive values and make up styleableArray3 exactly, in the same order.
     */
    public static final class Attr {
        /**
         * Appears in styleableArray2 at position 3.
         */
        public static final int attr1 = 2130968624;
        /**
         * styleableArray4 holds attr2, attr10, attr11, attr12 and attr17 at its positions 5 to 9.
         */
        public static final int attr2 = 2130969172;
        public static final int attr3 = 2130969175;
        public static final int attr4 = 2130969176;
        public static final int attr5 = 2130969177;
        public static final int attr6 = 2130969178;
        public static final int attr7 = 2130969179;
        public static final int attr8 = 2130969180;
        public static final int attr9 = 2130969181;
        public static final int attr10 = 2130969182;
        public static final int attr11 = 2130969183;
        public static final int attr12 = 2130969184;
        public static final int attr13 = 2130969292;
        /**
         * The only Attr value not present in any Styleable array.
         */
        public static final int attr14 = 2130969550;
        public static final int attr15 = 2130969617;
        public static final int attr16 = 2130969683;
        public static final int attr17 = 2130969973;

        private Attr() {
        }
    }

    /**
     * Two pairs of adjacent values; each field is assigned its own literal, so changing one value
     * does not shift the others.
     */
    public static final class Bool {
        public static final int bool1 = 2131099682;
        public static final int bool2 = 2131099683;
        public static final int bool3 = 2131100553;
        public static final int bool4 = 2131100554;

        private Bool() {
        }
    }

    /**
     * Two runs of consecutive values: dimen1 to dimen7 and dimen8 to dimen22.
     */
    public static final class Dimen {
        public static final int dimen1 = 2131165325;
        public static final int dimen2 = 2131165326;
        public static final int dimen3 = 2131165327;
        public static final int dimen4 = 2131165328;
        public static final int dimen5 = 2131165329;
        public static final int dimen6 = 2131165330;
        public static final int dimen7 = 2131165331;
        public static final int dimen8 = 2131166170;
        public static final int dimen9 = 2131166171;
        public static final int dimen10 = 2131166172;
        public static final int dimen11 = 2131166173;
        public static final int dimen12 = 2131166174;
        public static final int dimen13 = 2131166175;
        public static final int dimen14 = 2131166176;
        public static final int dimen15 = 2131166177;
        public static final int dimen16 = 2131166178;
        public static final int dimen17 = 2131166179;
        public static final int dimen18 = 2131166180;
        public static final int dimen19 = 2131166181;
        public static final int dimen20 = 2131166182;
        public static final int dimen21 = 2131166183;
        public static final int dimen22 = 2131166184;

        private Dimen() {
        }
    }

    /**
     * drawable1 to drawable7 are consecutive, then the values skip one before drawable8 and again
     * before drawable9, so the field number is no offset: drawable8 is drawable1 plus 8, not plus
     * 7, and drawable9 is drawable1 plus 10.
     */
    public static final class Drawable2 {
        public static final int drawable1 = 2131231581;
        public static final int drawable2 = 2131231582;
        public static final int drawable3 = 2131231583;
        public static final int drawable4 = 2131231584;
        public static final int drawable5 = 2131231585;
        public static final int drawable6 = 2131231586;
        public static final int drawable7 = 2131231587;
        public static final int drawable8 = 2131231589;
        public static final int drawable9 = 2131231591;
        public static final int drawable10 = 2131231592;
        public static final int drawable11 = 2131231593;
        public static final int drawable12 = 2131231594;

        private Drawable2() {
        }
    }

    /**
     * Field order does not follow value order: id1 to id24 ascend, then id25 onward drop back and
     * interleave with a second rising sequence; no two values in this group are equal.
     */
    public static final class Id {
        public static final int id1 = 2131361835;
        public static final int id2 = 2131361836;
        public static final int id3 = 2131361837;
        public static final int id4 = 2131361838;
        public static final int id5 = 2131361839;
        public static final int id6 = 2131361855;
        public static final int id7 = 2131361857;
        public static final int id8 = 2131361858;
        public static final int id9 = 2131361864;
        public static final int id10 = 2131361865;
        public static final int id11 = 2131361915;
        public static final int id12 = 2131361941;
        public static final int id13 = 2131362072;
        public static final int id14 = 2131362148;
        public static final int id15 = 2131362299;
        public static final int id16 = 2131362369;
        public static final int id17 = 2131362371;
        public static final int id18 = 2131362397;
        public static final int id19 = 2131362401;
        public static final int id20 = 2131362428;
        public static final int id21 = 2131362429;
        public static final int id22 = 2131362640;
        public static final int id23 = 2131362648;
        public static final int id24 = 2131362649;
        /**
         * id25 and id26 sit just below id1 and continue the run that the odd fields from id27
         * start.
         */
        public static final int id25 = 2131361833;
        public static final int id26 = 2131361834;
        /**
         * The odd fields from id27 to id69, then id70 to id73, id25, id26 and id1 to id5, form one
         * unbroken run of 33 values, 2131361807 to 2131361839.
         */
        public static final int id27 = 2131361807;
        /**
         * The even fields from id28 to id68 form a separate rising sequence.
         */
        public static final int id28 = 2131362650;
        public static final int id29 = 2131361808;
        public static final int id30 = 2131362766;
        public static final int id31 = 2131361809;
        public static final int id32 = 2131362767;
        public static final int id33 = 2131361810;
        /**
         * id34 through id58 (even fields) are thirteen consecutive values; id60 then skips one
         * value.
         */
        public static final int id34 = 2131362931;
        public static final int id35 = 2131361811;
        public static final int id36 = 2131362932;
        public static final int id37 = 2131361812;
        public static final int id38 = 2131362933;
        public static final int id39 = 2131361813;
        public static final int id40 = 2131362934;
        public static final int id41 = 2131361814;
        public static final int id42 = 2131362935;
        public static final int id43 = 2131361815;
        public static final int id44 = 2131362936;
        public static final int id45 = 2131361816;
        public static final int id46 = 2131362937;
        public static final int id47 = 2131361817;
        public static final int id48 = 2131362938;
        public static final int id49 = 2131361818;
        public static final int id50 = 2131362939;
        public static final int id51 = 2131361819;
        public static final int id52 = 2131362940;
        public static final int id53 = 2131361820;
        public static final int id54 = 2131362941;
        public static final int id55 = 2131361821;
        public static final int id56 = 2131362942;
        public static final int id57 = 2131361822;
        public static final int id58 = 2131362943;
        public static final int id59 = 2131361823;
        public static final int id60 = 2131362945;
        public static final int id61 = 2131361824;
        public static final int id62 = 2131362946;
        public static final int id63 = 2131361825;
        public static final int id64 = 2131362996;
        public static final int id65 = 2131361826;
        public static final int id66 = 2131362999;
        public static final int id67 = 2131361827;
        public static final int id68 = 2131363107;
        public static final int id69 = 2131361828;
        public static final int id70 = 2131361829;
        public static final int id71 = 2131361830;
        public static final int id72 = 2131361831;
        public static final int id73 = 2131361832;

        private Id() {
        }
    }

    /**
     * This nested class shadows java.lang.Integer inside AppResources, so code in this file must
     * write java.lang.Integer to reach the boxed type.
     */
    public static final class Integer {
        public static final int integer1 = 2131427412;

        private Integer() {
        }
    }

    /**
     * After layout1 the values come in adjacent pairs: layout2 and layout3, layout4 and layout5,
     * layout6 and layout7.
     */
    public static final class Layout {
        public static final int layout1 = 2131558465;
        public static final int layout2 = 2131558654;
        public static final int layout3 = 2131558655;
        public static final int layout4 = 2131558662;
        public static final int layout5 = 2131558663;
        public static final int layout6 = 2131558667;
        public static final int layout7 = 2131558668;

        private Layout() {
        }
    }

    /**
     * Shadows java.lang.String throughout AppResources; any String-typed member declared in this
     * file must name java.lang.String explicitly, or it will refer to this holder class.
     */
    public static final class String {
        public static final int string1 = 2131951925;
        public static final int string2 = 2131951926;
        public static final int string3 = 2131951927;
        public static final int string4 = 2131951928;
        public static final int string5 = 2131951929;
        public static final int string6 = 2131951930;
        public static final int string7 = 2131951931;
        public static final int string8 = 2131951932;
        public static final int string9 = 2131951933;
        public static final int string10 = 2131952498;

        private String() {
        }
    }

    /**
     * style1 to style5 ascend with gaps between them; style6 and style7 are adjacent.
     */
    public static final class Style {
        public static final int style1 = 2132017741;
        public static final int style2 = 2132017742;
        public static final int style3 = 2132017744;
        public static final int style4 = 2132017747;
        public static final int style5 = 2132017749;
        public static final int style6 = 2132018142;
        public static final int style7 = 2132018143;

        private Style() {
        }
    }

    /**
     * Each array is in ascending order, and the index constants below are positions within them,
     * so inserting, removing or reordering an entry silently changes what an index reads. Unlike
     * the int fields, the arrays are shared objects: an element written by any code changes for
     * every reader.
     */
    public static final class Styleable {
        /**
         * Holds attr15 and attr16, in that order.
         */
        public static final int[] styleableArray1 = {2130969617, 2130969683};
        /**
         * Positions 3 and 4 hold attr1 and attr13; the values at positions 0 to 2 are not declared
         * in Attr.
         */
        public static final int[] styleableArray2 = {16843173, 16843551, 16844359, 2130968624, 2130969292};
        /**
         * Exactly attr3 through attr9; a loop over it visits them in that order.
         */
        public static final int[] styleableArray3 = {2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};
        /**
         * Positions 5 to 9 hold attr2, attr10, attr11, attr12 and attr17; the first five entries
         * are not declared in Attr.
         */
        public static final int[] styleableArray4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973};
        /**
         * The longest array, with twelve entries, none of them declared in Attr; index 11 is in
         * range only here.
         */
        public static final int[] styleableArray5 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first value with styleableArray2, where that value is also at position 0.
         */
        public static final int[] styleableArray6 = {16843173, 16844052};
        /**
         * Nothing ties an index to a particular array; 8 and 9 are in range only for arrays of ten
         * or more entries, which means styleableArray4 and styleableArray5.
         */
        public static final int styleable1 = 8;
        public static final int styleable2 = 9;
        /**
         * styleable3 to styleable14 count 0 to 11, a full run over twelve positions, which matches
         * the length of styleableArray5 only.
         */
        public static final int styleable3 = 0;
        public static final int styleable4 = 1;
        public static final int styleable5 = 2;
        public static final int styleable6 = 3;
        public static final int styleable7 = 4;
        public static final int styleable8 = 5;
        public static final int styleable9 = 6;
        public static final int styleable10 = 7;
        public static final int styleable11 = 8;
        public static final int styleable12 = 9;
        public static final int styleable13 = 10;
        public static final int styleable14 = 11;
        /**
         * This 0, 1 pair and the next one, styleable17 and styleable18, are in range for every
         * array, because the shortest array holds two entries.
         */
        public static final int styleable15 = 0;
        public static final int styleable16 = 1;
        public static final int styleable17 = 0;
        public static final int styleable18 = 1;
        /**
         * styleable19 to styleable23 run from 0 to 4; index 4 is in range for every array except
         * styleableArray1 and styleableArray6.
         */
        public static final int styleable19 = 0;
        public static final int styleable20 = 1;
        public static final int styleable21 = 2;
        public static final int styleable22 = 3;
        public static final int styleable23 = 4;
        /**
         * styleable24 to styleable30 run from 0 to 6; index 6 needs at least seven entries, which
         * styleableArray3, styleableArray4 and styleableArray5 have.
         */
        public static final int styleable24 = 0;
        public static final int styleable25 = 1;
        public static final int styleable26 = 2;
        public static final int styleable27 = 3;
        public static final int styleable28 = 4;
        public static final int styleable29 = 5;
        public static final int styleable30 = 6;
        /**
         * styleable31 to styleable38 run from 0 to 7; index 7 is in range only for styleableArray4
         * and styleableArray5.
         */
        public static final int styleable31 = 0;
        public static final int styleable32 = 1;
        public static final int styleable33 = 2;
        public static final int styleable34 = 3;
        public static final int styleable35 = 4;
        public static final int styleable36 = 5;
        public static final int styleable37 = 6;
        public static final int styleable38 = 7;

        private Styleable() {
        }
    }
}
