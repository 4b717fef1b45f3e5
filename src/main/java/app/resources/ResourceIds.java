/*
 * Holds integer resource identifiers as compile-time constants, grouped by resource type in nested
 * classes that act only as namespaces. Styleable also holds int arrays of attribute ids and, for
 * each array, index constants naming the position of each entry. The arrays are built once, when
 * Styleable is initialized; everything else is a constant.
 */
package app.resources;

/**
 * Final with a private constructor, so the class is neither subclassed nor instantiated; each
 * nested class repeats the pattern.
 */
public final class ResourceIds {
  private ResourceIds() {}

  /**
   * Static final int fields with constant initializers are inlined into the code that reads them
   * at compile time, so changing a value here needs its callers recompiled.
   */
  public static final class Color {
    public static final int color_7f060389 = 2131100553;
    public static final int color_7f06038a = 2131100554;
    public static final int color_7f060399 = 2131100569;
    public static final int color_7f06039b = 2131100571;

    private Color() {}
  }

  public static final class Dimen {
    public static final int dimen_7f07008d = 2131165325;
    public static final int dimen_7f07008e = 2131165326;
    public static final int dimen_7f07008f = 2131165327;
    public static final int dimen_7f070090 = 2131165328;
    public static final int dimen_7f070091 = 2131165329;
    public static final int dimen_7f070092 = 2131165330;
    public static final int dimen_7f070093 = 2131165331;
    public static final int dimen_7f0703da = 2131166170;
    public static final int dimen_7f0703db = 2131166171;
    public static final int dimen_7f0703dc = 2131166172;
    public static final int dimen_7f0703dd = 2131166173;
    public static final int dimen_7f0703de = 2131166174;
    public static final int dimen_7f0703df = 2131166175;
    public static final int dimen_7f0703e0 = 2131166176;
    public static final int dimen_7f0703e1 = 2131166177;
    public static final int dimen_7f0703e2 = 2131166178;
    public static final int dimen_7f0703e3 = 2131166179;
    public static final int dimen_7f0703e4 = 2131166180;
    public static final int dimen_7f0703e5 = 2131166181;
    public static final int dimen_7f0703e6 = 2131166182;
    public static final int dimen_7f0703e7 = 2131166183;
    public static final int dimen_7f0703e8 = 2131166184;

    private Dimen() {}
  }

  public static final class Drawable {
    public static final int drawable_7f08035d = 2131231581;
    public static final int drawable_7f08035e = 2131231582;
    public static final int drawable_7f08035f = 2131231583;
    public static final int drawable_7f080360 = 2131231584;
    public static final int drawable_7f080361 = 2131231585;
    public static final int drawable_7f080362 = 2131231586;
    public static final int drawable_7f080363 = 2131231587;
    public static final int drawable_7f080365 = 2131231589;
    public static final int drawable_7f080367 = 2131231591;
    public static final int drawable_7f080368 = 2131231592;
    public static final int drawable_7f080369 = 2131231593;
    public static final int drawable_7f08036a = 2131231594;

    private Drawable() {}
  }

  public static final class Attr {
    public static final int attr_7f040030 = 2130968624;
    public static final int attr_7f040254 = 2130969172;
    public static final int attr_7f040257 = 2130969175;
    public static final int attr_7f040258 = 2130969176;
    public static final int attr_7f040259 = 2130969177;
    public static final int attr_7f04025a = 2130969178;
    public static final int attr_7f04025b = 2130969179;
    public static final int attr_7f04025c = 2130969180;
    public static final int attr_7f04025e = 2130969182;
    public static final int attr_7f04025f = 2130969183;
    public static final int attr_7f040260 = 2130969184;
    public static final int attr_7f040575 = 2130969973;

    private Attr() {}
  }

  /**
   * Like every group here, these are plain ints, so nothing at compile time stops a layout id
   * being passed where another resource type is expected.
   */
  public static final class Layout {
    public static final int layout_7f0d00fe = 2131558654;
    public static final int layout_7f0d00ff = 2131558655;
    public static final int layout_7f0d0106 = 2131558662;
    public static final int layout_7f0d0107 = 2131558663;
    public static final int layout_7f0d010b = 2131558667;
    public static final int layout_7f0d010c = 2131558668;

    private Layout() {}
  }

  /**
   * Named Integer, so inside ResourceIds the simple name Integer means this class, not
   * java.lang.Integer.
   */
  public static final class Integer {
    public static final int integer_7f0b0054 = 2131427412;

    private Integer() {}
  }

  /**
   * Each attrs_X array lists attribute ids, and each attrs_X_n constant equals n, the position of
   * one entry in attrs_X. That position is the index for TypedArray getters after attributes are
   * obtained with attrs_X.
   */
  public static final class Styleable {
    /**
     * attrs_01010513 has 12 entries, so its indices run from 0 to 11.
     */
    public static final int attrs_01010513_0 = 0;
    public static final int attrs_01010513_1 = 1;
    public static final int attrs_01010513_2 = 2;
    public static final int attrs_01010513_3 = 3;
    public static final int attrs_01010513_4 = 4;
    public static final int attrs_01010513_5 = 5;
    public static final int attrs_01010513_6 = 6;
    public static final int attrs_01010513_7 = 7;
    public static final int attrs_01010513_8 = 8;
    public static final int attrs_01010513_9 = 9;
    public static final int attrs_01010513_10 = 10;
    public static final int attrs_01010513_11 = 11;
    /**
     * attrs_01010514 has 2 entries, at indices 0 and 1.
     */
    public static final int attrs_01010514_0 = 0;
    public static final int attrs_01010514_1 = 1;
    /**
     * attrs_7f0402cc has 5 entries, at indices 0 to 4; entry 3 equals Attr.attr_7f040030.
     */
    public static final int attrs_7f0402cc_0 = 0;
    public static final int attrs_7f0402cc_1 = 1;
    public static final int attrs_7f0402cc_2 = 2;
    public static final int attrs_7f0402cc_3 = 3;
    public static final int attrs_7f0402cc_4 = 4;
    /**
     * attrs_7f04025d has 7 entries, at indices 0 to 6; entries 0 to 5 equal Attr.attr_7f040257
     * through attr_7f04025c.
     */
    public static final int attrs_7f04025d_0 = 0;
    public static final int attrs_7f04025d_1 = 1;
    public static final int attrs_7f04025d_2 = 2;
    public static final int attrs_7f04025d_3 = 3;
    public static final int attrs_7f04025d_4 = 4;
    public static final int attrs_7f04025d_5 = 5;
    public static final int attrs_7f04025d_6 = 6;
    /**
     * attrs_7f040575 has 10 entries, at indices 0 to 9. Entries 5 to 9 equal attr_7f040254,
     * attr_7f04025e, attr_7f04025f, attr_7f040260 and attr_7f040575 in Attr.
     */
    public static final int attrs_7f040575_0 = 0;
    public static final int attrs_7f040575_1 = 1;
    public static final int attrs_7f040575_2 = 2;
    public static final int attrs_7f040575_3 = 3;
    public static final int attrs_7f040575_4 = 4;
    public static final int attrs_7f040575_5 = 5;
    public static final int attrs_7f040575_6 = 6;
    public static final int attrs_7f040575_7 = 7;
    public static final int attrs_7f040575_8 = 8;
    public static final int attrs_7f040575_9 = 9;
    /**
     * Each array is in ascending order, which obtainStyledAttributes requires. A new id must go in
     * at its sorted place, and every index constant after it must then rise by one.
     */
    public static final int[] attrs_7f0402cc = {16843173, 16843551, 16844359, 2130968624, 2130969292};
    public static final int[] attrs_7f04025d = {2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
        2130969180, 2130969181};
    public static final int[] attrs_7f040575 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172,
        2130969182, 2130969183, 2130969184, 2130969973};
    public static final int[] attrs_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Its first entry equals the first entry of attrs_7f0402cc, so one attribute can sit in
     * several arrays, each time at its own index.
     */
    public static final int[] attrs_01010514 = {16843173, 16844052};

    private Styleable() {}
  }

  public static final class Style {
    public static final int style_7f14024d = 2132017741;
    public static final int style_7f14024e = 2132017742;
    public static final int style_7f140250 = 2132017744;
    public static final int style_7f140253 = 2132017747;
    public static final int style_7f140255 = 2132017749;
    public static final int style_7f1403de = 2132018142;
    public static final int style_7f1403df = 2132018143;

    private Style() {}
  }

  /**
   * Shadows java.lang.String inside ResourceIds, so a text field added here must be declared as
   * java.lang.String.
   */
  public static final class String {
    public static final int string_7f130372 = 2131952498;

    private String() {}
  }

  /**
   * Listed out of numeric order at the top; source order has no effect on these constants or how
   * they are looked up.
   */
  public static final class Id {
    public static final int id_7f0a04b4 = 2131362996;
    public static final int id_7f0a04b7 = 2131362999;
    public static final int id_7f0a003f = 2131361855;
    public static final int id_7f0a0041 = 2131361857;
    public static final int id_7f0a0042 = 2131361858;
    public static final int id_7f0a0048 = 2131361864;
    public static final int id_7f0a0049 = 2131361865;
    public static final int id_7f0a007b = 2131361915;
    public static final int id_7f0a0095 = 2131361941;
    public static final int id_7f0a0118 = 2131362072;
    public static final int id_7f0a01fb = 2131362299;
    public static final int id_7f0a0241 = 2131362369;
    public static final int id_7f0a0243 = 2131362371;
    public static final int id_7f0a025d = 2131362397;
    public static final int id_7f0a0261 = 2131362401;
    public static final int id_7f0a027c = 2131362428;
    public static final int id_7f0a027d = 2131362429;
    public static final int id_7f0a0350 = 2131362640;
    public static final int id_7f0a0358 = 2131362648;
    public static final int id_7f0a0359 = 2131362649;
    public static final int id_7f0a035a = 2131362650;
    public static final int id_7f0a03ce = 2131362766;
    public static final int id_7f0a03cf = 2131362767;
    public static final int id_7f0a047c = 2131362940;
    public static final int id_7f0a047d = 2131362941;
    public static final int id_7f0a047e = 2131362942;
    public static final int id_7f0a0481 = 2131362945;
    public static final int id_7f0a0482 = 2131362946;

    private Id() {}
  }
}
