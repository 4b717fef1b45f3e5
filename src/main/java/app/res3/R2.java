/*
 * Holds only int constants and int arrays, grouped into nested final classes that code elsewhere
 * reads by qualified name, such as R2.Id.a. Nothing here runs beyond static initialization of the
 * Styleable arrays. Within Styleable, each int[] is a list of values, and the plain int fields
 * that follow it are positions in that list, so a lookup pairs an array with one of its index
 * constants. Several array entries repeat values declared in Attr, which ties those two classes
 * together.
 */
package app.res3;

public final class R2 {
    /**
     * The private constructor, repeated in every nested class, keeps these holders from being
     * instantiated, so they serve only as namespaces for static fields.
     */
    private R2() {
    }

    public static final class Bool {
        /**
         * Every int field initialized with a literal here is a compile-time constant, so javac
         * copies its value into each class that references it; a changed value takes effect there
         * only after that class is recompiled.
         */
        public static final int a = 2130771998;

        private Bool() {
        }
    }

    public static final class Drawable2 {
        public static final int a = 2130837508;
        public static final int b = 2130837509;
        public static final int c = 2130837510;
        public static final int d = 2130837511;
        public static final int e = 2130837512;
        public static final int f = 2130837513;

        private Drawable2() {
        }
    }

    /**
     * Values in Attr rise in declaration order, and every one of them except n reappears inside a
     * Styleable array, for example b, j, k, l and q in array r; renumbering one here without the
     * matching array entry breaks that link.
     */
    public static final class Attr {
        public static final int a = 2130968624;
        public static final int b = 2130969172;
        public static final int c = 2130969175;
        public static final int d = 2130969176;
        public static final int e = 2130969177;
        public static final int f = 2130969178;
        public static final int g = 2130969179;
        public static final int h = 2130969180;
        public static final int i = 2130969181;
        public static final int j = 2130969182;
        public static final int k = 2130969183;
        public static final int l = 2130969184;
        public static final int m = 2130969292;
        public static final int n = 2130969550;
        public static final int o = 2130969617;
        public static final int p = 2130969683;
        public static final int q = 2130969973;

        private Attr() {
        }
    }

    public static final class Color2 {
        public static final int a = 2131099682;
        public static final int b = 2131099683;
        public static final int c = 2131099734;
        public static final int d = 2131099735;
        public static final int e = 2131100553;
        public static final int f = 2131100554;
        public static final int g = 2131100569;
        public static final int h = 2131100571;

        private Color2() {
        }
    }

    public static final class Dimen {
        public static final int a = 2131165325;
        public static final int b = 2131165326;
        public static final int c = 2131165327;
        public static final int d = 2131165328;
        public static final int e = 2131165329;
        public static final int f = 2131165330;
        public static final int g = 2131165331;
        public static final int h = 2131166170;
        public static final int i = 2131166171;
        public static final int j = 2131166172;
        public static final int k = 2131166173;
        public static final int l = 2131166174;
        public static final int m = 2131166175;
        public static final int n = 2131166176;
        public static final int o = 2131166177;
        public static final int p = 2131166178;
        public static final int q = 2131166179;
        public static final int r = 2131166180;
        public static final int s = 2131166181;
        public static final int t = 2131166182;
        public static final int u = 2131166183;
        public static final int v = 2131166184;

        private Dimen() {
        }
    }

    /**
     * Icon2 values fall into two runs, a to f and g to s, and within the second run n skips one
     * value after m.
     */
    public static final class Icon2 {
        public static final int a = 2131231103;
        public static final int b = 2131231104;
        public static final int c = 2131231105;
        public static final int d = 2131231106;
        public static final int e = 2131231107;
        public static final int f = 2131231108;
        public static final int g = 2131231581;
        public static final int h = 2131231582;
        public static final int i = 2131231583;
        public static final int j = 2131231584;
        public static final int k = 2131231585;
        public static final int l = 2131231586;
        public static final int m = 2131231587;
        public static final int n = 2131231589;
        public static final int o = 2131231590;
        public static final int p = 2131231591;
        public static final int q = 2131231592;
        public static final int r = 2131231593;
        public static final int s = 2131231594;

        private Icon2() {
        }
    }

    /**
     * Id runs its names through a to z, then A to Z, then letter-plus-zero names from a0 to C0;
     * values rise in that same order but leave gaps, such as between G and H.
     */
    public static final class Id {
        public static final int a = 2131361807;
        public static final int b = 2131361808;
        public static final int c = 2131361809;
        public static final int d = 2131361810;
        public static final int e = 2131361811;
        public static final int f = 2131361812;
        public static final int g = 2131361813;
        public static final int h = 2131361814;
        public static final int i = 2131361815;
        public static final int j = 2131361816;
        public static final int k = 2131361817;
        public static final int l = 2131361818;
        public static final int m = 2131361819;
        public static final int n = 2131361820;
        public static final int o = 2131361821;
        public static final int p = 2131361822;
        public static final int q = 2131361823;
        public static final int r = 2131361824;
        public static final int s = 2131361825;
        public static final int t = 2131361826;
        public static final int u = 2131361827;
        public static final int v = 2131361828;
        public static final int w = 2131361829;
        public static final int x = 2131361830;
        public static final int y = 2131361831;
        public static final int z = 2131361832;
        public static final int A = 2131361833;
        public static final int B = 2131361834;
        public static final int C = 2131361835;
        public static final int D = 2131361836;
        public static final int E = 2131361837;
        public static final int F = 2131361838;
        public static final int G = 2131361839;
        public static final int H = 2131361855;
        public static final int I = 2131361857;
        public static final int J = 2131361858;
        public static final int K = 2131361864;
        public static final int L = 2131361865;
        public static final int M = 2131361915;
        public static final int N = 2131361941;
        public static final int O = 2131362072;
        public static final int P = 2131362148;
        public static final int Q = 2131362193;
        public static final int R = 2131362299;
        public static final int S = 2131362303;
        public static final int T = 2131362361;
        public static final int U = 2131362369;
        public static final int V = 2131362371;
        public static final int W = 2131362397;
        public static final int X = 2131362401;
        public static final int Y = 2131362428;
        public static final int Z = 2131362429;
        public static final int a0 = 2131362640;
        public static final int b0 = 2131362648;
        public static final int c0 = 2131362649;
        public static final int d0 = 2131362650;
        public static final int e0 = 2131362766;
        public static final int f0 = 2131362767;
        public static final int g0 = 2131362867;
        public static final int h0 = 2131362931;
        public static final int i0 = 2131362932;
        public static final int j0 = 2131362933;
        public static final int k0 = 2131362934;
        public static final int l0 = 2131362935;
        public static final int m0 = 2131362936;
        public static final int n0 = 2131362937;
        public static final int o0 = 2131362938;
        public static final int p0 = 2131362939;
        public static final int q0 = 2131362940;
        public static final int r0 = 2131362941;
        public static final int s0 = 2131362942;
        public static final int t0 = 2131362943;
        public static final int u0 = 2131362945;
        public static final int v0 = 2131362946;
        public static final int w0 = 2131362996;
        public static final int x0 = 2131362999;
        public static final int y0 = 2131363107;
        public static final int z0 = 2131363108;
        public static final int A0 = 2131363109;
        public static final int B0 = 2131363110;
        public static final int C0 = 2131363112;

        private Id() {
        }
    }

    public static final class Layout {
        public static final int a = 2131427412;

        private Layout() {
        }
    }

    public static final class Mipmap {
        public static final int a = 2131558465;
        public static final int b = 2131558530;
        public static final int c = 2131558531;
        public static final int d = 2131558654;
        public static final int e = 2131558655;
        public static final int f = 2131558662;
        public static final int g = 2131558663;
        public static final int h = 2131558667;
        public static final int i = 2131558668;

        private Mipmap() {
        }
    }

    /**
     * Because this nested class is named String, an unqualified String anywhere inside R2 refers
     * to R2.String rather than java.lang.String, so code added to R2 that needs text must write
     * java.lang.String.
     */
    public static final class String {
        public static final int a = 2131951716;
        public static final int b = 2131951717;
        public static final int c = 2131951718;
        public static final int d = 2131951719;
        public static final int e = 2131951720;
        public static final int f = 2131951721;
        public static final int g = 2131951722;
        public static final int h = 2131952498;

        private String() {
        }
    }

    public static final class Style {
        public static final int a = 2132017741;
        public static final int b = 2132017742;
        public static final int c = 2132017744;
        public static final int d = 2132017747;
        public static final int e = 2132017749;
        public static final int f = 2132018142;
        public static final int g = 2132018143;

        private Style() {
        }
    }

    /**
     * The final modifier on each array fixes only the reference, not the elements; the index
     * constants after each array stay correct only while that array keeps its order and length.
     */
    public static final class Styleable {
        /**
         * Both entries equal Attr values: a[b] is 2130969617, the same as Attr.o, and a[c] is
         * 2130969683, the same as Attr.p.
         */
        public static final int[] a = new int[]{2130969617, 2130969683};
        /**
         * b and c are the only indexes for array a; reading a[2] or beyond throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int b = 0;
        public static final int c = 1;
        /**
         * Five entries indexed by e through i; the first three are not declared elsewhere in R2,
         * while d[h] equals Attr.a and d[i] equals Attr.m.
         */
        public static final int[] d = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969292};
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        public static final int h = 3;
        public static final int i = 4;
        /**
         * Seven consecutive Attr values, c through i, so j[k] is Attr.c and j[q], at index 6, is
         * Attr.i.
         */
        public static final int[] j = new int[]{2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        /**
         * Ten entries indexed s through B: the first five appear nowhere else in R2, and positions
         * 5 to 9 hold Attr.b, Attr.j, Attr.k, Attr.l and Attr.q.
         */
        public static final int[] r = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973};
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        /**
         * For example, r[x] reads index 5 and yields 2130969172, which is Attr.b.
         */
        public static final int x = 5;
        public static final int y = 6;
        public static final int z = 7;
        public static final int A = 8;
        public static final int B = 9;
        /**
         * Three entries indexed by D, E and F.
         */
        public static final int[] C = new int[]{16842755, 16842960, 16842961};
        public static final int D = 0;
        public static final int E = 1;
        public static final int F = 2;
        /**
         * G repeats the first and last entries of C, so G[H] equals C[D] and G[I] equals C[F],
         * although those two index constants differ (1 against 2).
         */
        public static final int[] G = new int[]{16842755, 16842961};
        public static final int H = 0;
        public static final int I = 1;
        /**
         * The largest array, with twelve entries indexed by K through V as 0 to 11; none of its
         * values appear elsewhere in R2.
         */
        public static final int[] J = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int K = 0;
        public static final int L = 1;
        public static final int M = 2;
        public static final int N = 3;
        public static final int O = 4;
        public static final int P = 5;
        public static final int Q = 6;
        public static final int R = 7;
        public static final int S = 8;
        public static final int T = 9;
        public static final int U = 10;
        public static final int V = 11;
        /**
         * W[X] holds 16843173, the same value as d[e], the first entry of d.
         */
        public static final int[] W = new int[]{16843173, 16844052};
        public static final int X = 0;
        public static final int Y = 1;

        private Styleable() {
        }
    }
}
