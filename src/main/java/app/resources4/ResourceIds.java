/*
 * Holds integer resource identifiers as constants, grouped into nested holder classes named by
 * resource kind. Every class has a private constructor and only static final fields, so no
 * instance is ever made and code reads the values directly. Lookups with these numbers work only
 * while they match the ids in the packaged resources. If an id changes, these values must change
 * with it, or a lookup fails or returns another resource.
 */
package app.resources4;

public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * These ids are written in decimal, while every other group uses hexadecimal. The type is
     * still a plain int.
     */
    public static final class Str {
        private Str() {
        }

        /**
         * The values are not contiguous: c skips one value after b, d and e skip further, and f
         * jumps much higher. The constants therefore cannot be derived by adding an offset to a.
         */
        public static final int a = 2132017741;
        public static final int b = 2132017742;
        public static final int c = 2132017744;
        public static final int d = 2132017747;
        public static final int e = 2132017749;
        public static final int f = 2132018142;
        public static final int g = 2132018143;
    }

    /**
     * Twenty-eight constants, named a to z and then A and B, in ascending order of value.
     */
    public static final class Id {
        private Id() {
        }

        public static final int a = 0x7f0a003f;
        public static final int b = 0x7f0a0041;
        public static final int c = 0x7f0a0042;
        public static final int d = 0x7f0a0048;
        public static final int e = 0x7f0a0049;
        public static final int f = 0x7f0a007b;
        public static final int g = 0x7f0a0095;
        public static final int h = 0x7f0a0118;
        public static final int i = 0x7f0a01fb;
        public static final int j = 0x7f0a0241;
        public static final int k = 0x7f0a0243;
        public static final int l = 0x7f0a025d;
        public static final int m = 0x7f0a0261;
        public static final int n = 0x7f0a027c;
        public static final int o = 0x7f0a027d;
        public static final int p = 0x7f0a0350;
        public static final int q = 0x7f0a0358;
        public static final int r = 0x7f0a0359;
        public static final int s = 0x7f0a035a;
        public static final int t = 0x7f0a03ce;
        public static final int u = 0x7f0a03cf;
        public static final int v = 0x7f0a047c;
        public static final int w = 0x7f0a047d;
        public static final int x = 0x7f0a047e;
        public static final int y = 0x7f0a0481;
        public static final int z = 0x7f0a0482;
        public static final int A = 0x7f0a04b4;
        public static final int B = 0x7f0a04b7;
    }

    /**
     * Six ids in ascending order, forming three pairs of neighbouring values.
     */
    public static final class Raw {
        private Raw() {
        }

        public static final int a = 0x7f0d00fe;
        public static final int b = 0x7f0d00ff;
        public static final int c = 0x7f0d0106;
        public static final int d = 0x7f0d0107;
        public static final int e = 0x7f0d010b;
        public static final int f = 0x7f0d010c;
    }

    public static final class Style {
        private Style() {
        }

        public static final int a = 0x7f130372;
    }

    /**
     * Each int[] lists attribute ids for one obtainStyledAttributes call. The int constants after
     * each array are indexes into the returned TypedArray, one per array entry, in the same order.
     */
    public static final class Styleable {
        private Styleable() {
        }

        /**
         * Five entries, so b to f run from 0 to 4. The fourth entry, read with e, equals Attr.a.
         */
        public static final int[] a = {
                0x010101a5,
                0x0101031f,
                0x01010647,
                0x7f040030,
                0x7f0402cc
        };

        public static final int b = 0x00000000;
        public static final int c = 0x00000001;
        public static final int d = 0x00000002;
        public static final int e = 0x00000003;
        public static final int f = 0x00000004;

        /**
         * Seven entries, indexed by h to n, which run from 0 to 6. The first six equal Attr.c to
         * Attr.h. For example, k is 3 and reads the entry equal to Attr.f.
         */
        public static final int[] g = {
                0x7f040257,
                0x7f040258,
                0x7f040259,
                0x7f04025a,
                0x7f04025b,
                0x7f04025c,
                0x7f04025d
        };

        public static final int h = 0x00000000;
        public static final int i = 0x00000001;
        public static final int j = 0x00000002;
        public static final int k = 0x00000003;
        public static final int l = 0x00000004;
        public static final int m = 0x00000005;
        public static final int n = 0x00000006;

        /**
         * Ten entries, indexed by p to y, which run from 0 to 9. The values are sorted ascending,
         * so inserting an entry shifts every later index. For example, u is 5 and reads the entry
         * equal to Attr.b.
         */
        public static final int[] o = {
                0x01010532,
                0x01010533,
                0x0101053f,
                0x0101056f,
                0x01010570,
                0x7f040254,
                0x7f04025e,
                0x7f04025f,
                0x7f040260,
                0x7f040575
        };

        public static final int p = 0x00000000;
        public static final int q = 0x00000001;
        public static final int r = 0x00000002;
        public static final int s = 0x00000003;
        public static final int t = 0x00000004;
        public static final int u = 0x00000005;
        public static final int v = 0x00000006;
        public static final int w = 0x00000007;
        public static final int x = 0x00000008;
        public static final int y = 0x00000009;

        /**
         * Twelve entries, indexed by A to L. K and L are written 0x0A and 0x0B, which are 10 and
         * 11.
         */
        public static final int[] z = {
                0x0101019d,
                0x0101019e,
                0x010101a1,
                0x010101a2,
                0x010101a3,
                0x010101a4,
                0x01010201,
                0x0101020b,
                0x01010510,
                0x01010511,
                0x01010512,
                0x01010513
        };

        public static final int A = 0x00000000;
        public static final int B = 0x00000001;
        public static final int C = 0x00000002;
        public static final int D = 0x00000003;
        public static final int E = 0x00000004;
        public static final int F = 0x00000005;
        public static final int G = 0x00000006;
        public static final int H = 0x00000007;
        public static final int I = 0x00000008;
        public static final int J = 0x00000009;
        public static final int K = 0x0000000A;
        public static final int L = 0x0000000B;

        /**
         * Two entries, read with N as 0 and O as 1.
         */
        public static final int[] M = {
                0x010101a5,
                0x01010514
        };

        public static final int N = 0x00000000;
        public static final int O = 0x00000001;
    }

    public static final class Color2 {
        private Color2() {
        }

        public static final int a = 0x7f060389;
        public static final int b = 0x7f06038a;
        public static final int c = 0x7f060399;
        public static final int d = 0x7f06039b;
    }

    /**
     * The values skip 0x7f080364 and 0x7f080366, so neighbouring names do not always differ by
     * one.
     */
    public static final class Drawable2 {
        private Drawable2() {
        }

        public static final int a = 0x7f08035d;
        public static final int b = 0x7f08035e;
        public static final int c = 0x7f08035f;
        public static final int d = 0x7f080360;
        public static final int e = 0x7f080361;
        public static final int f = 0x7f080362;
        public static final int g = 0x7f080363;
        public static final int h = 0x7f080365;
        public static final int i = 0x7f080367;
        public static final int j = 0x7f080368;
        public static final int k = 0x7f080369;
        public static final int l = 0x7f08036a;
    }

    public static final class Layout {
        private Layout() {
        }

        public static final int a = 0x7f0b0054;
    }

    /**
     * Every attribute id here also appears in one of the Styleable arrays, so changing a value
     * here means changing the matching array entry.
     */
    public static final class Attr {
        private Attr() {
        }

        public static final int a = 0x7f040030;
        public static final int b = 0x7f040254;
        public static final int c = 0x7f040257;
        public static final int d = 0x7f040258;
        public static final int e = 0x7f040259;
        public static final int f = 0x7f04025a;
        public static final int g = 0x7f04025b;
        public static final int h = 0x7f04025c;
        public static final int i = 0x7f04025e;
        public static final int j = 0x7f04025f;
        public static final int k = 0x7f040260;
        public static final int l = 0x7f040575;
    }

    /**
     * Two runs of consecutive values separated by a gap: a to g are seven consecutive ids, and h
     * to v are fifteen more.
     */
    public static final class Dimen {
        private Dimen() {
        }

        public static final int a = 0x7f07008d;
        public static final int b = 0x7f07008e;
        public static final int c = 0x7f07008f;
        public static final int d = 0x7f070090;
        public static final int e = 0x7f070091;
        public static final int f = 0x7f070092;
        public static final int g = 0x7f070093;

        public static final int h = 0x7f0703da;
        public static final int i = 0x7f0703db;
        public static final int j = 0x7f0703dc;
        public static final int k = 0x7f0703dd;
        public static final int l = 0x7f0703de;
        public static final int m = 0x7f0703df;
        public static final int n = 0x7f0703e0;
        public static final int o = 0x7f0703e1;
        public static final int p = 0x7f0703e2;
        public static final int q = 0x7f0703e3;
        public static final int r = 0x7f0703e4;
        public static final int s = 0x7f0703e5;
        public static final int t = 0x7f0703e6;
        public static final int u = 0x7f0703e7;
        public static final int v = 0x7f0703e8;
    }
}
