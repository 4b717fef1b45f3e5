/*
 * Holds fixed integer constants grouped into nested classes named attr, color, dimen, drawable,
 * id, integer, layout, string, style and styleable. Only styleable also has int arrays. R2 and
 * each nested class is final with a private constructor, so the values are reached only as static
 * fields. Within every class from attr through style, the values rise as the names advance.
 * styleable ties the groups together: many of its array entries equal attr values declared here.
 */
package brarilix;

public final class R2 {
  /**
   * A private constructor keeps the holder from being instantiated outside this class. The same
   * holds for each nested class below.
   */
  private R2() {}

  /**
   * Has seventeen values, a through q. a sits apart at 2130968624, b is 2130969172, and c through
   * l run consecutively from 2130969175 to 2130969184. Most of them reappear inside the styleable
   * arrays.
   */
  public static final class attr {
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

    private attr() {}
  }

  /**
   * Has four values in two consecutive pairs, a and b then c and d.
   */
  public static final class color {
    public static final int a = 2131099682;
    public static final int b = 2131099683;
    public static final int c = 2131100553;
    public static final int d = 2131100554;

    private color() {}
  }

  /**
   * a through g run consecutively from 2131165325 to 2131165331. h through v run consecutively
   * from 2131166170 to 2131166184.
   */
  public static final class dimen {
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

    private dimen() {}
  }

  /**
   * a through g are consecutive from 2131231581. h is 2131231589, and i through l run from
   * 2131231591 to 2131231594.
   */
  public static final class drawable {
    public static final int a = 2131231581;
    public static final int b = 2131231582;
    public static final int c = 2131231583;
    public static final int d = 2131231584;
    public static final int e = 2131231585;
    public static final int f = 2131231586;
    public static final int g = 2131231587;
    public static final int h = 2131231589;
    public static final int i = 2131231591;
    public static final int j = 2131231592;
    public static final int k = 2131231593;
    public static final int l = 2131231594;

    private drawable() {}
  }

  /**
   * Names run a to z, then A to Z, then a0 to u0, and the values rise in that same order. They go
   * from 2131361807 for a up to 2131363107 for u0. a through G are thirty-three consecutive
   * values.
   */
  public static final class id {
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
    public static final int Q = 2131362299;
    public static final int R = 2131362369;
    public static final int S = 2131362371;
    public static final int T = 2131362397;
    public static final int U = 2131362401;
    public static final int V = 2131362428;
    public static final int W = 2131362429;
    public static final int X = 2131362640;
    public static final int Y = 2131362648;
    public static final int Z = 2131362649;
    public static final int a = 2131361807;
    public static final int a0 = 2131362650;
    public static final int b = 2131361808;
    public static final int b0 = 2131362766;
    public static final int c = 2131361809;
    public static final int c0 = 2131362767;
    public static final int d = 2131361810;
    public static final int d0 = 2131362931;
    public static final int e = 2131361811;
    public static final int e0 = 2131362932;
    public static final int f = 2131361812;
    public static final int f0 = 2131362933;
    public static final int g = 2131361813;
    public static final int g0 = 2131362934;
    public static final int h = 2131361814;
    public static final int h0 = 2131362935;
    public static final int i = 2131361815;
    public static final int i0 = 2131362936;
    public static final int j = 2131361816;
    public static final int j0 = 2131362937;
    public static final int k = 2131361817;
    public static final int k0 = 2131362938;
    public static final int l = 2131361818;
    public static final int l0 = 2131362939;
    public static final int m = 2131361819;
    public static final int m0 = 2131362940;
    public static final int n = 2131361820;
    public static final int n0 = 2131362941;
    public static final int o = 2131361821;
    public static final int o0 = 2131362942;
    public static final int p = 2131361822;
    public static final int p0 = 2131362943;
    public static final int q = 2131361823;
    public static final int q0 = 2131362945;
    public static final int r = 2131361824;
    public static final int r0 = 2131362946;
    public static final int s = 2131361825;
    public static final int s0 = 2131362996;
    public static final int t = 2131361826;
    public static final int t0 = 2131362999;
    public static final int u = 2131361827;
    public static final int u0 = 2131363107;
    public static final int v = 2131361828;
    public static final int w = 2131361829;
    public static final int x = 2131361830;
    public static final int y = 2131361831;
    public static final int z = 2131361832;

    private id() {}
  }

  /**
   * Has a single constant.
   */
  public static final class integer {
    public static final int a = 2131427412;

    private integer() {}
  }

  /**
   * Has seven values. d and e are consecutive, as are b and c and also f and g.
   */
  public static final class layout {
    public static final int a = 2131558465;
    public static final int b = 2131558654;
    public static final int c = 2131558655;
    public static final int d = 2131558662;
    public static final int e = 2131558663;
    public static final int f = 2131558667;
    public static final int g = 2131558668;

    private layout() {}
  }

  /**
   * a through i run consecutively from 2131951925. j stands apart at 2131952498.
   */
  public static final class string {
    public static final int a = 2131951925;
    public static final int b = 2131951926;
    public static final int c = 2131951927;
    public static final int d = 2131951928;
    public static final int e = 2131951929;
    public static final int f = 2131951930;
    public static final int g = 2131951931;
    public static final int h = 2131951932;
    public static final int i = 2131951933;
    public static final int j = 2131952498;

    private string() {}
  }

  /**
   * Has seven values. a and b are consecutive, as are f and g.
   */
  public static final class style {
    public static final int a = 2132017741;
    public static final int b = 2132017742;
    public static final int c = 2132017744;
    public static final int d = 2132017747;
    public static final int e = 2132017749;
    public static final int f = 2132018142;
    public static final int g = 2132018143;

    private style() {}
  }

  /**
   * Has six int arrays, named a, d, j, r, C and P. Each is matched by a run of int constants that
   * follow it in name order, with values from 0 to one less than the array's length, so each can
   * index its array. b and c go with a, e to i with d, k to q with j, s to z plus A and B with r,
   * D to O with C, and Q and R with P.
   */
  public static final class styleable {
    /**
     * A and B hold 8 and 9, the last two positions of the ten-entry array r, whose earlier
     * positions are s to z. L and M share the same numbers but belong to C.
     */
    public static final int A = 0x00000008;
    public static final int B = 0x00000009;
    public static final int D = 0x00000000;
    public static final int E = 0x00000001;
    public static final int F = 0x00000002;
    public static final int G = 0x00000003;
    public static final int H = 0x00000004;
    public static final int I = 0x00000005;
    public static final int J = 0x00000006;
    public static final int K = 0x00000007;
    public static final int L = 0x00000008;
    public static final int M = 0x00000009;
    public static final int N = 0x0000000a;
    public static final int O = 0x0000000b;
    /**
     * Q and R restart at 0 because they index the two-entry array P.
     */
    public static final int Q = 0x00000000;
    public static final int R = 0x00000001;
    public static final int b = 0;
    public static final int c = 1;
    public static final int e = 0;
    public static final int f = 1;
    public static final int g = 2;
    public static final int h = 3;
    public static final int i = 4;
    public static final int k = 0;
    public static final int l = 1;
    public static final int m = 2;
    public static final int n = 3;
    public static final int o = 4;
    public static final int p = 5;
    public static final int q = 6;
    public static final int s = 0;
    public static final int t = 1;
    public static final int u = 2;
    public static final int v = 3;
    public static final int w = 4;
    public static final int x = 5;
    public static final int y = 6;
    public static final int z = 7;
    /**
     * Both entries equal attr.o and attr.p, in that order.
     */
    public static final int[] a = { 2130969617, 2130969683 };
    /**
     * The last two entries equal attr.a and attr.m. The first three are smaller numbers that match
     * no constant in this class, and the first is also P's first entry.
     */
    public static final int[] d = { 16843173, 16843551, 16844359, 2130968624, 2130969292 };
    /**
     * The seven entries equal attr.c through attr.i in order.
     */
    public static final int[] j = { 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181 };
    /**
     * The first five entries match no constant here. The last five equal attr.b, attr.j, attr.k,
     * attr.l and attr.q.
     */
    public static final int[] r = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973 };
    /**
     * None of the twelve entries matches a constant in this class. They rise from 16843165 to
     * 16844051.
     */
    public static final int[] C = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    /**
     * The second entry matches no constant in this class.
     */
    public static final int[] P = { 16843173, 16844052 };

    private styleable() {}
  }
}
