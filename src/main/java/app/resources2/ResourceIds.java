/*
 * Holds int constants grouped by resource type into nested classes; no class here has methods or
 * instance state, so the only behaviour is reading a field such as
 * ResourceIds.Layout.layout_7f0d00cb. Every field is a static final int set from a literal, so it
 * is a compile-time constant that javac copies into each class that reads it; changing a value
 * therefore means recompiling every user, or they keep the old number. Within each nested class
 * all values share their top 16 bits (every Attr value starts with 0x7f04, every Layout value with
 * 0x7f0d) and only the low 16 bits differ. Styleable pairs an int array with index constants that
 * must stay aligned with it.
 */
package app.resources2;

// Resource ids, one nested class per resource type. Each field is named after its id.
public final class ResourceIds {
    /**
     * The private constructor, together with final on the class, means ResourceIds can be neither
     * instantiated nor subclassed; callers only ever reach the static fields of the nested
     * classes, which need no outer instance because they are declared static.
     */
    private ResourceIds() {}

    /**
     * Two scattered values, 0x7f04021c and 0x7f04021d, are followed by a gap-free run from
     * 0x7f040377 to 0x7f040387, which is 17 entries because 0x387 minus 0x377 is 16. Three of
     * these values, 0x7f04021c, 0x7f04021d and 0x7f04037a, are also written as literals in
     * Styleable.attrs, so changing one here does not change the array.
     */
    public static final class Attr {
        /**
         * Each name is the type prefix plus the lowercase hex digits of its value without 0x, so a
         * value and its name must be edited together. Because of this scheme, two fields with the
         * same value within one class would also have the same name, which javac rejects as a
         * duplicate field.
         */
        public static final int attr_7f04021c = 0x7f04021c;
        public static final int attr_7f04021d = 0x7f04021d;
        public static final int attr_7f040377 = 0x7f040377;
        public static final int attr_7f040378 = 0x7f040378;
        public static final int attr_7f040379 = 0x7f040379;
        public static final int attr_7f04037a = 0x7f04037a;
        public static final int attr_7f04037b = 0x7f04037b;
        public static final int attr_7f04037c = 0x7f04037c;
        public static final int attr_7f04037d = 0x7f04037d;
        public static final int attr_7f04037e = 0x7f04037e;
        public static final int attr_7f04037f = 0x7f04037f;
        public static final int attr_7f040380 = 0x7f040380;
        public static final int attr_7f040381 = 0x7f040381;
        public static final int attr_7f040382 = 0x7f040382;
        public static final int attr_7f040383 = 0x7f040383;
        public static final int attr_7f040384 = 0x7f040384;
        public static final int attr_7f040385 = 0x7f040385;
        public static final int attr_7f040386 = 0x7f040386;
        public static final int attr_7f040387 = 0x7f040387;
        /**
         * As in every nested class here, the private constructor blocks instances; the class
         * exists only as a namespace for its constants.
         */
        private Attr() {}
    }

    /**
     * Holds a single entry, so any code that walks this class's fields will see exactly one value.
     */
    public static final class Bool {
        public static final int bool_7f050005 = 0x7f050005;
        private Bool() {}
    }

    /**
     * One gap-free run from 0x7f060341 to 0x7f060351, 17 entries, declared in ascending order; a
     * bounds check against the first and last field covers every entry and nothing else.
     */
    public static final class Color2 {
        public static final int color_7f060341 = 0x7f060341;
        public static final int color_7f060342 = 0x7f060342;
        public static final int color_7f060343 = 0x7f060343;
        public static final int color_7f060344 = 0x7f060344;
        public static final int color_7f060345 = 0x7f060345;
        public static final int color_7f060346 = 0x7f060346;
        public static final int color_7f060347 = 0x7f060347;
        public static final int color_7f060348 = 0x7f060348;
        public static final int color_7f060349 = 0x7f060349;
        public static final int color_7f06034a = 0x7f06034a;
        public static final int color_7f06034b = 0x7f06034b;
        public static final int color_7f06034c = 0x7f06034c;
        public static final int color_7f06034d = 0x7f06034d;
        public static final int color_7f06034e = 0x7f06034e;
        public static final int color_7f06034f = 0x7f06034f;
        public static final int color_7f060350 = 0x7f060350;
        public static final int color_7f060351 = 0x7f060351;
        private Color2() {}
    }

    /**
     * A gap-free run of 20 values from 0x7f0702fe to 0x7f070311, since 0x311 minus 0x2fe is 0x13,
     * which is 19, plus one for the first entry. The run crosses from 0x2ff to 0x300, so sorting
     * the field names as text still matches numeric order here only because all names have the
     * same length.
     */
    public static final class Dimen {
        public static final int dimen_7f0702fe = 0x7f0702fe;
        public static final int dimen_7f0702ff = 0x7f0702ff;
        public static final int dimen_7f070300 = 0x7f070300;
        public static final int dimen_7f070301 = 0x7f070301;
        public static final int dimen_7f070302 = 0x7f070302;
        public static final int dimen_7f070303 = 0x7f070303;
        public static final int dimen_7f070304 = 0x7f070304;
        public static final int dimen_7f070305 = 0x7f070305;
        public static final int dimen_7f070306 = 0x7f070306;
        public static final int dimen_7f070307 = 0x7f070307;
        public static final int dimen_7f070308 = 0x7f070308;
        public static final int dimen_7f070309 = 0x7f070309;
        public static final int dimen_7f07030a = 0x7f07030a;
        public static final int dimen_7f07030b = 0x7f07030b;
        public static final int dimen_7f07030c = 0x7f07030c;
        public static final int dimen_7f07030d = 0x7f07030d;
        public static final int dimen_7f07030e = 0x7f07030e;
        public static final int dimen_7f07030f = 0x7f07030f;
        public static final int dimen_7f070310 = 0x7f070310;
        public static final int dimen_7f070311 = 0x7f070311;
        private Dimen() {}
    }

    /**
     * Holds 213 fields whose declaration order does not follow their values: they come in rows of
     * four drawn from separate ranges, so the first four are 0x7f0801cc, 0x7f08021b, 0x7f08024f
     * and 0x7f0802df. Declaration order has no effect on any value, but it means the first and
     * last declared fields do not bound the set, so membership can only be tested value by value,
     * not by one range check.
     */
    public static final class Drawable2 {
        /**
         * Each row of four steps every column up by one, so the next row starts 0x7f0801cd,
         * 0x7f08021c, 0x7f080250; the fourth column, however, jumps from 0x7f0802df here to
         * 0x7f080319 in the next row.
         */
        public static final int drawable_7f0801cc = 0x7f0801cc;
        public static final int drawable_7f08021b = 0x7f08021b;
        public static final int drawable_7f08024f = 0x7f08024f;
        public static final int drawable_7f0802df = 0x7f0802df;
        public static final int drawable_7f0801cd = 0x7f0801cd;
        public static final int drawable_7f08021c = 0x7f08021c;
        public static final int drawable_7f080250 = 0x7f080250;
        public static final int drawable_7f080319 = 0x7f080319;
        public static final int drawable_7f0801ce = 0x7f0801ce;
        public static final int drawable_7f08021d = 0x7f08021d;
        public static final int drawable_7f080251 = 0x7f080251;
        public static final int drawable_7f08031a = 0x7f08031a;
        public static final int drawable_7f0801cf = 0x7f0801cf;
        public static final int drawable_7f08021e = 0x7f08021e;
        public static final int drawable_7f080252 = 0x7f080252;
        public static final int drawable_7f08031b = 0x7f08031b;
        public static final int drawable_7f0801d0 = 0x7f0801d0;
        public static final int drawable_7f08021f = 0x7f08021f;
        public static final int drawable_7f080253 = 0x7f080253;
        public static final int drawable_7f08031c = 0x7f08031c;
        public static final int drawable_7f0801d1 = 0x7f0801d1;
        public static final int drawable_7f080220 = 0x7f080220;
        public static final int drawable_7f080254 = 0x7f080254;
        public static final int drawable_7f08031d = 0x7f08031d;
        public static final int drawable_7f0801d2 = 0x7f0801d2;
        public static final int drawable_7f080221 = 0x7f080221;
        public static final int drawable_7f080255 = 0x7f080255;
        public static final int drawable_7f08031e = 0x7f08031e;
        public static final int drawable_7f0801d3 = 0x7f0801d3;
        public static final int drawable_7f080222 = 0x7f080222;
        public static final int drawable_7f080256 = 0x7f080256;
        public static final int drawable_7f08031f = 0x7f08031f;
        public static final int drawable_7f0801d4 = 0x7f0801d4;
        public static final int drawable_7f080223 = 0x7f080223;
        public static final int drawable_7f080257 = 0x7f080257;
        public static final int drawable_7f080320 = 0x7f080320;
        public static final int drawable_7f0801d5 = 0x7f0801d5;
        public static final int drawable_7f080224 = 0x7f080224;
        public static final int drawable_7f080258 = 0x7f080258;
        public static final int drawable_7f080321 = 0x7f080321;
        public static final int drawable_7f0801d6 = 0x7f0801d6;
        public static final int drawable_7f080225 = 0x7f080225;
        public static final int drawable_7f080259 = 0x7f080259;
        public static final int drawable_7f080322 = 0x7f080322;
        /**
         * The first column skips from 0x7f0801d6 to 0x7f0801e9 here, so the values in that column
         * are not a continuous range.
         */
        public static final int drawable_7f0801e9 = 0x7f0801e9;
        public static final int drawable_7f080226 = 0x7f080226;
        public static final int drawable_7f08025a = 0x7f08025a;
        public static final int drawable_7f080323 = 0x7f080323;
        public static final int drawable_7f0801ea = 0x7f0801ea;
        public static final int drawable_7f080227 = 0x7f080227;
        public static final int drawable_7f08025b = 0x7f08025b;
        public static final int drawable_7f080324 = 0x7f080324;
        public static final int drawable_7f0801eb = 0x7f0801eb;
        public static final int drawable_7f080228 = 0x7f080228;
        public static final int drawable_7f08025c = 0x7f08025c;
        public static final int drawable_7f080325 = 0x7f080325;
        public static final int drawable_7f0801ec = 0x7f0801ec;
        public static final int drawable_7f080229 = 0x7f080229;
        public static final int drawable_7f08025d = 0x7f08025d;
        public static final int drawable_7f080326 = 0x7f080326;
        public static final int drawable_7f0801f1 = 0x7f0801f1;
        public static final int drawable_7f08022a = 0x7f08022a;
        public static final int drawable_7f08025e = 0x7f08025e;
        public static final int drawable_7f080327 = 0x7f080327;
        public static final int drawable_7f0801f2 = 0x7f0801f2;
        public static final int drawable_7f08022b = 0x7f08022b;
        public static final int drawable_7f08025f = 0x7f08025f;
        public static final int drawable_7f080328 = 0x7f080328;
        public static final int drawable_7f0801f8 = 0x7f0801f8;
        public static final int drawable_7f08022c = 0x7f08022c;
        public static final int drawable_7f080260 = 0x7f080260;
        public static final int drawable_7f080329 = 0x7f080329;
        public static final int drawable_7f0801f9 = 0x7f0801f9;
        public static final int drawable_7f08022d = 0x7f08022d;
        public static final int drawable_7f080261 = 0x7f080261;
        public static final int drawable_7f08032a = 0x7f08032a;
        public static final int drawable_7f0801fa = 0x7f0801fa;
        public static final int drawable_7f08022e = 0x7f08022e;
        public static final int drawable_7f080262 = 0x7f080262;
        public static final int drawable_7f08032b = 0x7f08032b;
        public static final int drawable_7f0801fb = 0x7f0801fb;
        public static final int drawable_7f08022f = 0x7f08022f;
        public static final int drawable_7f080263 = 0x7f080263;
        public static final int drawable_7f08032c = 0x7f08032c;
        public static final int drawable_7f0801fc = 0x7f0801fc;
        public static final int drawable_7f080230 = 0x7f080230;
        public static final int drawable_7f080264 = 0x7f080264;
        public static final int drawable_7f08032d = 0x7f08032d;
        public static final int drawable_7f0801fd = 0x7f0801fd;
        public static final int drawable_7f080231 = 0x7f080231;
        public static final int drawable_7f080265 = 0x7f080265;
        public static final int drawable_7f08032e = 0x7f08032e;
        public static final int drawable_7f0801fe = 0x7f0801fe;
        public static final int drawable_7f080232 = 0x7f080232;
        public static final int drawable_7f080266 = 0x7f080266;
        public static final int drawable_7f08032f = 0x7f08032f;
        public static final int drawable_7f0801ff = 0x7f0801ff;
        public static final int drawable_7f080233 = 0x7f080233;
        public static final int drawable_7f080267 = 0x7f080267;
        public static final int drawable_7f080330 = 0x7f080330;
        public static final int drawable_7f080200 = 0x7f080200;
        public static final int drawable_7f080234 = 0x7f080234;
        public static final int drawable_7f080268 = 0x7f080268;
        public static final int drawable_7f080331 = 0x7f080331;
        /**
         * The first column drops back to 0x7f08017a here, below every earlier first-column value,
         * which shows that neither the whole class nor that column is sorted.
         */
        public static final int drawable_7f08017a = 0x7f08017a;
        public static final int drawable_7f080201 = 0x7f080201;
        public static final int drawable_7f080235 = 0x7f080235;
        public static final int drawable_7f080269 = 0x7f080269;
        public static final int drawable_7f080332 = 0x7f080332;
        public static final int drawable_7f08017b = 0x7f08017b;
        public static final int drawable_7f080202 = 0x7f080202;
        public static final int drawable_7f080236 = 0x7f080236;
        public static final int drawable_7f08026a = 0x7f08026a;
        public static final int drawable_7f080333 = 0x7f080333;
        public static final int drawable_7f080189 = 0x7f080189;
        public static final int drawable_7f080203 = 0x7f080203;
        public static final int drawable_7f080237 = 0x7f080237;
        public static final int drawable_7f08026b = 0x7f08026b;
        public static final int drawable_7f080334 = 0x7f080334;
        public static final int drawable_7f08018f = 0x7f08018f;
        public static final int drawable_7f080204 = 0x7f080204;
        public static final int drawable_7f080238 = 0x7f080238;
        public static final int drawable_7f08026c = 0x7f08026c;
        public static final int drawable_7f080335 = 0x7f080335;
        public static final int drawable_7f080190 = 0x7f080190;
        public static final int drawable_7f080205 = 0x7f080205;
        public static final int drawable_7f080239 = 0x7f080239;
        public static final int drawable_7f08026d = 0x7f08026d;
        public static final int drawable_7f080336 = 0x7f080336;
        /**
         * From here each row ends in the 0x7f08026e to 0x7f08027a range instead of the 0x7f0803xx
         * range used above, and this column stays in sequence until 0x7f08027a.
         */
        public static final int drawable_7f0801b7 = 0x7f0801b7;
        public static final int drawable_7f080206 = 0x7f080206;
        public static final int drawable_7f08023a = 0x7f08023a;
        public static final int drawable_7f08026e = 0x7f08026e;
        public static final int drawable_7f0801b8 = 0x7f0801b8;
        public static final int drawable_7f080207 = 0x7f080207;
        public static final int drawable_7f08023b = 0x7f08023b;
        public static final int drawable_7f08026f = 0x7f08026f;
        public static final int drawable_7f0801b9 = 0x7f0801b9;
        public static final int drawable_7f080208 = 0x7f080208;
        public static final int drawable_7f08023c = 0x7f08023c;
        public static final int drawable_7f080270 = 0x7f080270;
        public static final int drawable_7f0801ba = 0x7f0801ba;
        public static final int drawable_7f080209 = 0x7f080209;
        public static final int drawable_7f08023d = 0x7f08023d;
        public static final int drawable_7f080271 = 0x7f080271;
        public static final int drawable_7f0801bb = 0x7f0801bb;
        public static final int drawable_7f08020a = 0x7f08020a;
        public static final int drawable_7f08023e = 0x7f08023e;
        public static final int drawable_7f080272 = 0x7f080272;
        public static final int drawable_7f0801bc = 0x7f0801bc;
        public static final int drawable_7f08020b = 0x7f08020b;
        public static final int drawable_7f08023f = 0x7f08023f;
        public static final int drawable_7f080273 = 0x7f080273;
        public static final int drawable_7f0801bd = 0x7f0801bd;
        public static final int drawable_7f08020c = 0x7f08020c;
        public static final int drawable_7f080240 = 0x7f080240;
        public static final int drawable_7f080274 = 0x7f080274;
        public static final int drawable_7f0801be = 0x7f0801be;
        public static final int drawable_7f08020d = 0x7f08020d;
        public static final int drawable_7f080241 = 0x7f080241;
        public static final int drawable_7f080275 = 0x7f080275;
        public static final int drawable_7f0801bf = 0x7f0801bf;
        public static final int drawable_7f08020e = 0x7f08020e;
        public static final int drawable_7f080242 = 0x7f080242;
        public static final int drawable_7f080276 = 0x7f080276;
        public static final int drawable_7f0801c0 = 0x7f0801c0;
        public static final int drawable_7f08020f = 0x7f08020f;
        public static final int drawable_7f080243 = 0x7f080243;
        public static final int drawable_7f080277 = 0x7f080277;
        public static final int drawable_7f0801c1 = 0x7f0801c1;
        public static final int drawable_7f080210 = 0x7f080210;
        public static final int drawable_7f080244 = 0x7f080244;
        public static final int drawable_7f080278 = 0x7f080278;
        public static final int drawable_7f0801c2 = 0x7f0801c2;
        public static final int drawable_7f080211 = 0x7f080211;
        public static final int drawable_7f080245 = 0x7f080245;
        public static final int drawable_7f080279 = 0x7f080279;
        public static final int drawable_7f0801c3 = 0x7f0801c3;
        public static final int drawable_7f080212 = 0x7f080212;
        public static final int drawable_7f080246 = 0x7f080246;
        public static final int drawable_7f08027a = 0x7f08027a;
        public static final int drawable_7f0801c4 = 0x7f0801c4;
        public static final int drawable_7f080213 = 0x7f080213;
        public static final int drawable_7f080247 = 0x7f080247;
        /**
         * The fourth column jumps from 0x7f08027a to 0x7f0802d1 and then to 0x7f0802d8, continuing
         * to 0x7f0802de in the last row.
         */
        public static final int drawable_7f0802d1 = 0x7f0802d1;
        public static final int drawable_7f0801c5 = 0x7f0801c5;
        public static final int drawable_7f080214 = 0x7f080214;
        public static final int drawable_7f080248 = 0x7f080248;
        public static final int drawable_7f0802d8 = 0x7f0802d8;
        public static final int drawable_7f0801c6 = 0x7f0801c6;
        public static final int drawable_7f080215 = 0x7f080215;
        public static final int drawable_7f080249 = 0x7f080249;
        public static final int drawable_7f0802d9 = 0x7f0802d9;
        public static final int drawable_7f0801c7 = 0x7f0801c7;
        public static final int drawable_7f080216 = 0x7f080216;
        public static final int drawable_7f08024a = 0x7f08024a;
        public static final int drawable_7f0802da = 0x7f0802da;
        public static final int drawable_7f0801c8 = 0x7f0801c8;
        public static final int drawable_7f080217 = 0x7f080217;
        public static final int drawable_7f08024b = 0x7f08024b;
        public static final int drawable_7f0802db = 0x7f0802db;
        public static final int drawable_7f0801c9 = 0x7f0801c9;
        public static final int drawable_7f080218 = 0x7f080218;
        public static final int drawable_7f08024c = 0x7f08024c;
        public static final int drawable_7f0802dc = 0x7f0802dc;
        public static final int drawable_7f0801ca = 0x7f0801ca;
        public static final int drawable_7f080219 = 0x7f080219;
        public static final int drawable_7f08024d = 0x7f08024d;
        public static final int drawable_7f0802dd = 0x7f0802dd;
        public static final int drawable_7f0801cb = 0x7f0801cb;
        public static final int drawable_7f08021a = 0x7f08021a;
        public static final int drawable_7f08024e = 0x7f08024e;
        public static final int drawable_7f0802de = 0x7f0802de;
        /**
         * Like the other nested classes, this one can't be instantiated; all 213 values are
         * reached statically.
         */
        private Drawable2() {}
    }

    /**
     * Values run without gaps from 0x7f0a02e0 to 0x7f0a031c, which is 61 entries because 0x31c
     * minus 0x2e0 is 0x3c, or 60, and then one lone entry 0x7f0a0529 follows. A check such as id
     * >= id_7f0a02e0 && id <= id_7f0a031c therefore matches the 61-entry run but misses
     * id_7f0a0529.
     */
    public static final class Id {
        /**
         * The first value of the contiguous run; each following field adds one to it up to
         * 0x7f0a031c.
         */
        public static final int id_7f0a02e0 = 0x7f0a02e0;
        public static final int id_7f0a02e1 = 0x7f0a02e1;
        public static final int id_7f0a02e2 = 0x7f0a02e2;
        public static final int id_7f0a02e3 = 0x7f0a02e3;
        public static final int id_7f0a02e4 = 0x7f0a02e4;
        public static final int id_7f0a02e5 = 0x7f0a02e5;
        public static final int id_7f0a02e6 = 0x7f0a02e6;
        public static final int id_7f0a02e7 = 0x7f0a02e7;
        public static final int id_7f0a02e8 = 0x7f0a02e8;
        public static final int id_7f0a02e9 = 0x7f0a02e9;
        public static final int id_7f0a02ea = 0x7f0a02ea;
        public static final int id_7f0a02eb = 0x7f0a02eb;
        public static final int id_7f0a02ec = 0x7f0a02ec;
        public static final int id_7f0a02ed = 0x7f0a02ed;
        public static final int id_7f0a02ee = 0x7f0a02ee;
        public static final int id_7f0a02ef = 0x7f0a02ef;
        public static final int id_7f0a02f0 = 0x7f0a02f0;
        public static final int id_7f0a02f1 = 0x7f0a02f1;
        public static final int id_7f0a02f2 = 0x7f0a02f2;
        public static final int id_7f0a02f3 = 0x7f0a02f3;
        public static final int id_7f0a02f4 = 0x7f0a02f4;
        public static final int id_7f0a02f5 = 0x7f0a02f5;
        public static final int id_7f0a02f6 = 0x7f0a02f6;
        public static final int id_7f0a02f7 = 0x7f0a02f7;
        public static final int id_7f0a02f8 = 0x7f0a02f8;
        public static final int id_7f0a02f9 = 0x7f0a02f9;
        public static final int id_7f0a02fa = 0x7f0a02fa;
        public static final int id_7f0a02fb = 0x7f0a02fb;
        public static final int id_7f0a02fc = 0x7f0a02fc;
        public static final int id_7f0a02fd = 0x7f0a02fd;
        public static final int id_7f0a02fe = 0x7f0a02fe;
        public static final int id_7f0a02ff = 0x7f0a02ff;
        public static final int id_7f0a0300 = 0x7f0a0300;
        public static final int id_7f0a0301 = 0x7f0a0301;
        public static final int id_7f0a0302 = 0x7f0a0302;
        public static final int id_7f0a0303 = 0x7f0a0303;
        public static final int id_7f0a0304 = 0x7f0a0304;
        public static final int id_7f0a0305 = 0x7f0a0305;
        public static final int id_7f0a0306 = 0x7f0a0306;
        public static final int id_7f0a0307 = 0x7f0a0307;
        public static final int id_7f0a0308 = 0x7f0a0308;
        public static final int id_7f0a0309 = 0x7f0a0309;
        public static final int id_7f0a030a = 0x7f0a030a;
        public static final int id_7f0a030b = 0x7f0a030b;
        public static final int id_7f0a030c = 0x7f0a030c;
        public static final int id_7f0a030d = 0x7f0a030d;
        public static final int id_7f0a030e = 0x7f0a030e;
        public static final int id_7f0a030f = 0x7f0a030f;
        public static final int id_7f0a0310 = 0x7f0a0310;
        public static final int id_7f0a0311 = 0x7f0a0311;
        public static final int id_7f0a0312 = 0x7f0a0312;
        public static final int id_7f0a0313 = 0x7f0a0313;
        public static final int id_7f0a0314 = 0x7f0a0314;
        public static final int id_7f0a0315 = 0x7f0a0315;
        public static final int id_7f0a0316 = 0x7f0a0316;
        public static final int id_7f0a0317 = 0x7f0a0317;
        public static final int id_7f0a0318 = 0x7f0a0318;
        public static final int id_7f0a0319 = 0x7f0a0319;
        public static final int id_7f0a031a = 0x7f0a031a;
        public static final int id_7f0a031b = 0x7f0a031b;
        public static final int id_7f0a031c = 0x7f0a031c;
        /**
         * Lies far past the run above, 0x529 against 0x31c, so code that treats this class as one
         * range must handle it separately.
         */
        public static final int id_7f0a0529 = 0x7f0a0529;
        private Id() {}
    }

    /**
     * The nested name Integer hides java.lang.Integer for all code inside ResourceIds, so such
     * code has to write java.lang.Integer when it means the wrapper class. A file elsewhere that
     * imports app.resources2.ResourceIds.Integer by a single-type import hides it there too. The
     * class holds five values from 0x7f0b0039 to 0x7f0b003d.
     */
    public static final class Integer {
        public static final int integer_7f0b0039 = 0x7f0b0039;
        public static final int integer_7f0b003a = 0x7f0b003a;
        public static final int integer_7f0b003b = 0x7f0b003b;
        public static final int integer_7f0b003c = 0x7f0b003c;
        public static final int integer_7f0b003d = 0x7f0b003d;
        private Integer() {}
    }

    /**
     * Only two values, 0x7f0c000e and 0x7f0c000f, which are consecutive.
     */
    public static final class Interpolator {
        public static final int interpolator_7f0c000e = 0x7f0c000e;
        public static final int interpolator_7f0c000f = 0x7f0c000f;
        private Interpolator() {}
    }

    /**
     * Fifteen values without gaps from 0x7f0d00cb to 0x7f0d00d9, since 0xd9 minus 0xcb is 14; they
     * are declared in ascending order.
     */
    public static final class Layout {
        public static final int layout_7f0d00cb = 0x7f0d00cb;
        public static final int layout_7f0d00cc = 0x7f0d00cc;
        public static final int layout_7f0d00cd = 0x7f0d00cd;
        public static final int layout_7f0d00ce = 0x7f0d00ce;
        public static final int layout_7f0d00cf = 0x7f0d00cf;
        public static final int layout_7f0d00d0 = 0x7f0d00d0;
        public static final int layout_7f0d00d1 = 0x7f0d00d1;
        public static final int layout_7f0d00d2 = 0x7f0d00d2;
        public static final int layout_7f0d00d3 = 0x7f0d00d3;
        public static final int layout_7f0d00d4 = 0x7f0d00d4;
        public static final int layout_7f0d00d5 = 0x7f0d00d5;
        public static final int layout_7f0d00d6 = 0x7f0d00d6;
        public static final int layout_7f0d00d7 = 0x7f0d00d7;
        public static final int layout_7f0d00d8 = 0x7f0d00d8;
        public static final int layout_7f0d00d9 = 0x7f0d00d9;
        private Layout() {}
    }

    /**
     * One lone value, 0x7f13018b, comes first, then a gap-free run of 34 values from 0x7f1301f8 to
     * 0x7f130219, as 0x219 minus 0x1f8 is 0x21, which is 33.
     */
    public static final class Str {
        public static final int string_7f13018b = 0x7f13018b;
        /**
         * The contiguous run starts here; the lone entry above is below it by 0x6d, so a range
         * test that starts here leaves it out.
         */
        public static final int string_7f1301f8 = 0x7f1301f8;
        public static final int string_7f1301f9 = 0x7f1301f9;
        public static final int string_7f1301fa = 0x7f1301fa;
        public static final int string_7f1301fb = 0x7f1301fb;
        public static final int string_7f1301fc = 0x7f1301fc;
        public static final int string_7f1301fd = 0x7f1301fd;
        public static final int string_7f1301fe = 0x7f1301fe;
        public static final int string_7f1301ff = 0x7f1301ff;
        public static final int string_7f130200 = 0x7f130200;
        public static final int string_7f130201 = 0x7f130201;
        public static final int string_7f130202 = 0x7f130202;
        public static final int string_7f130203 = 0x7f130203;
        public static final int string_7f130204 = 0x7f130204;
        public static final int string_7f130205 = 0x7f130205;
        public static final int string_7f130206 = 0x7f130206;
        public static final int string_7f130207 = 0x7f130207;
        public static final int string_7f130208 = 0x7f130208;
        public static final int string_7f130209 = 0x7f130209;
        public static final int string_7f13020a = 0x7f13020a;
        public static final int string_7f13020b = 0x7f13020b;
        public static final int string_7f13020c = 0x7f13020c;
        public static final int string_7f13020d = 0x7f13020d;
        public static final int string_7f13020e = 0x7f13020e;
        public static final int string_7f13020f = 0x7f13020f;
        public static final int string_7f130210 = 0x7f130210;
        public static final int string_7f130211 = 0x7f130211;
        public static final int string_7f130212 = 0x7f130212;
        public static final int string_7f130213 = 0x7f130213;
        public static final int string_7f130214 = 0x7f130214;
        public static final int string_7f130215 = 0x7f130215;
        public static final int string_7f130216 = 0x7f130216;
        public static final int string_7f130217 = 0x7f130217;
        public static final int string_7f130218 = 0x7f130218;
        public static final int string_7f130219 = 0x7f130219;
        private Str() {}
    }

    /**
     * Nine consecutive values from 0x7f140297 to 0x7f14029f, followed by pairs from three other
     * ranges: 0x7f140388 and 0x7f140389, then 0x7f14030e to 0x7f140311, then 0x7f140516 and
     * 0x7f140517. The pairs are not in ascending order relative to each other.
     */
    public static final class Style {
        public static final int style_7f140297 = 0x7f140297;
        public static final int style_7f140298 = 0x7f140298;
        public static final int style_7f140299 = 0x7f140299;
        public static final int style_7f14029a = 0x7f14029a;
        public static final int style_7f14029b = 0x7f14029b;
        public static final int style_7f14029c = 0x7f14029c;
        public static final int style_7f14029d = 0x7f14029d;
        public static final int style_7f14029e = 0x7f14029e;
        public static final int style_7f14029f = 0x7f14029f;
        /**
         * This pair lies above the 0x7f14030e group declared after it, another place where
         * declaration order departs from value order.
         */
        public static final int style_7f140388 = 0x7f140388;
        public static final int style_7f140389 = 0x7f140389;
        public static final int style_7f14030e = 0x7f14030e;
        public static final int style_7f14030f = 0x7f14030f;
        /**
         * Declared before 0x7f140310 on the next line, so these four fields are out of numeric
         * order, yet together they still cover 0x7f14030e to 0x7f140311 with no gap; their order
         * has no effect on their values.
         */
        public static final int style_7f140311 = 0x7f140311;
        public static final int style_7f140310 = 0x7f140310;
        /**
         * The highest values in this class, declared last.
         */
        public static final int style_7f140516 = 0x7f140516;
        public static final int style_7f140517 = 0x7f140517;
        private Style() {}
    }

    /**
     * Pairs one int array with constants that give positions in it, so a caller reads an attribute
     * id as attrs[attrs_7f04037a], which is attrs[4], which is 0x7f04037a. The array is not a
     * compile-time constant; it is built once when Styleable is first initialized, while the index
     * constants are inlined into callers like the other fields.
     */
    public static final class Styleable {
        /**
         * Holds five values in ascending numeric order, from 0x101013f up to 0x7f04037a. The first
         * two have the prefix 0x0101 rather than 0x7f04 and have no matching field in Attr; the
         * last three repeat Attr values as literals rather than referring to the Attr fields.
         * Inserting or removing an element shifts every later position, so the index constants
         * below must be renumbered to match.
         */
        public static final int[] attrs = { 0x101013f, 0x1010140, 0x7f04021c, 0x7f04021d, 0x7f04037a };
        // Indices into attrs, named after the attribute id at that position.
        public static final int attrs_101013f = 0;
        /**
         * Points at the second element, 0x1010140; the name carries the id found at that position,
         * so it stays right only while the array order stays as it is.
         */
        public static final int attrs_1010140 = 1;
        /**
         * Position 2 holds 0x7f04021c, the first element that also exists as a field in Attr.
         */
        public static final int attrs_7f04021c = 2;
        public static final int attrs_7f04021d = 3;
        /**
         * The last index, 4, equals attrs.length minus one; an index past it would throw
         * ArrayIndexOutOfBoundsException when used on attrs.
         */
        public static final int attrs_7f04037a = 4;
        /**
         * Like the other nested classes, Styleable cannot be instantiated; its array and index
         * constants are reached only statically.
         */
        private Styleable() {}
    }
}
