package uiresources;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int ATTR_A = 2130968624;

    public static final int ATTR_B = 2130969172;

    public static final int ATTR_C = 2130969175;

    public static final int ATTR_D = 2130969176;

    public static final int ATTR_E = 2130969177;

    public static final int ATTR_F = 2130969178;

    public static final int ATTR_G = 2130969179;

    public static final int ATTR_H = 2130969180;

    public static final int ATTR_I = 2130969182;

    public static final int ATTR_J = 2130969183;

    public static final int ATTR_K = 2130969184;

    public static final int ATTR_L = 2130969973;

    private attr() {
    }
  }

  public static final class color {
    public static final int COLOR_A = 2131100553;

    public static final int COLOR_B = 2131100554;

    public static final int COLOR_C = 2131100569;

    public static final int COLOR_D = 2131100571;

    private color() {
    }
  }

  public static final class dimen {
    public static final int DIMEN_A = 2131165325;

    public static final int DIMEN_B = 2131165326;

    public static final int DIMEN_C = 2131165327;

    public static final int DIMEN_D = 2131165328;

    public static final int DIMEN_E = 2131165329;

    public static final int DIMEN_F = 2131165330;

    public static final int DIMEN_G = 2131165331;

    public static final int DIMEN_H = 2131166170;

    public static final int DIMEN_I = 2131166171;

    public static final int DIMEN_J = 2131166172;

    public static final int DIMEN_K = 2131166173;

    public static final int DIMEN_L = 2131166174;

    public static final int DIMEN_M = 2131166175;

    public static final int DIMEN_N = 2131166176;

    public static final int DIMEN_O = 2131166177;

    public static final int DIMEN_P = 2131166178;

    public static final int DIMEN_Q = 2131166179;

    public static final int DIMEN_R = 2131166180;

    public static final int DIMEN_S = 2131166181;

    public static final int DIMEN_T = 2131166182;

    public static final int DIMEN_U = 2131166183;

    public static final int DIMEN_V = 2131166184;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int DRAWABLE_A = 2131231581;

    public static final int DRAWABLE_B = 2131231582;

    public static final int DRAWABLE_C = 2131231583;

    public static final int DRAWABLE_D = 2131231584;

    public static final int DRAWABLE_E = 2131231585;

    public static final int DRAWABLE_F = 2131231586;

    public static final int DRAWABLE_G = 2131231587;

    public static final int DRAWABLE_H = 2131231589;

    public static final int DRAWABLE_I = 2131231591;

    public static final int DRAWABLE_J = 2131231592;

    public static final int DRAWABLE_K = 2131231593;

    public static final int DRAWABLE_L = 2131231594;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ID_A = 2131361833;

    public static final int ID_B = 2131361834;

    public static final int ID_C = 2131361835;

    public static final int ID_D = 2131361836;

    public static final int ID_E = 2131361837;

    public static final int ID_F = 2131361838;

    public static final int ID_G = 2131361839;

    public static final int ID_H = 2131361855;

    public static final int ID_I = 2131361857;

    public static final int ID_J = 2131361858;

    public static final int ID_K = 2131361864;

    public static final int ID_L = 2131361865;

    public static final int ID_M = 2131361915;

    public static final int ID_N = 2131361941;

    public static final int ID_O = 2131362072;

    public static final int ID_P = 2131362148;

    public static final int ID_Q = 2131362299;

    public static final int ID_R = 2131362369;

    public static final int ID_S = 2131362371;

    public static final int ID_T = 2131362397;

    public static final int ID_U = 2131362401;

    public static final int ID_V = 2131362428;

    public static final int ID_W = 2131362429;

    public static final int ID_X = 2131362640;

    public static final int ID_Y = 2131362648;

    public static final int ID_Z = 2131362649;

    public static final int ID_a = 2131361807;

    public static final int ID_a0 = 2131362650;

    public static final int ID_b = 2131361808;

    public static final int ID_b0 = 2131362766;

    public static final int ID_c = 2131361809;

    public static final int ID_c0 = 2131362767;

    public static final int ID_d = 2131361810;

    public static final int ID_d0 = 2131362931;

    public static final int ID_e = 2131361811;

    public static final int ID_e0 = 2131362932;

    public static final int ID_f = 2131361812;

    public static final int ID_f0 = 2131362933;

    public static final int ID_g = 2131361813;

    public static final int ID_g0 = 2131362934;

    public static final int ID_h = 2131361814;

    public static final int ID_h0 = 2131362938;

    public static final int ID_i = 2131361815;

    public static final int ID_i0 = 2131362940;

    public static final int ID_j = 2131361816;

    public static final int ID_j0 = 2131362941;

    public static final int ID_k = 2131361817;

    public static final int ID_k0 = 2131362942;

    public static final int ID_l = 2131361818;

    public static final int ID_l0 = 2131362945;

    public static final int ID_m = 2131361819;

    public static final int ID_m0 = 2131362946;

    public static final int ID_n = 2131361820;

    public static final int ID_n0 = 2131362996;

    public static final int ID_o = 2131361821;

    public static final int ID_o0 = 2131362999;

    public static final int ID_p = 2131361822;

    public static final int ID_q = 2131361823;

    public static final int ID_r = 2131361824;

    public static final int ID_s = 2131361825;

    public static final int ID_t = 2131361826;

    public static final int ID_u = 2131361827;

    public static final int ID_v = 2131361828;

    public static final int ID_w = 2131361829;

    public static final int ID_x = 2131361830;

    public static final int ID_y = 2131361831;

    public static final int ID_z = 2131361832;

    private id() {
    }
  }

  public static final class integer {
    public static final int INTEGER_A = 2131427412;

    private integer() {
    }
  }

  public static final class layout {
    public static final int LAYOUT_A = 2131558465;

    public static final int LAYOUT_B = 2131558654;

    public static final int LAYOUT_C = 2131558655;

    public static final int LAYOUT_D = 2131558662;

    public static final int LAYOUT_E = 2131558663;

    public static final int LAYOUT_F = 2131558667;

    public static final int LAYOUT_G = 2131558668;

    private layout() {
    }
  }

  public static final class string {
    public static final int STRING_A = 2131952498;

    private string() {
    }
  }

  public static final class style {
    public static final int STYLE_A = 2132017741;

    public static final int STYLE_B = 2132017742;

    public static final int STYLE_C = 2132017744;

    public static final int STYLE_D = 2132017747;

    public static final int STYLE_E = 2132017749;

    public static final int STYLE_F = 2132018142;

    public static final int STYLE_G = 2132018143;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] ATTRS_A = {16843173, 16843551, 16844359, 2130968624, 2130969292};

    public static final int INDEX_A = 0;

    public static final int INDEX_B = 1;

    public static final int INDEX_C = 2;

    public static final int INDEX_D = 3;

    public static final int INDEX_E = 4;

    public static final int INDEX_F = 5;

    public static final int INDEX_G = 6;

    public static final int[] ATTRS_G = {2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};

    public static final int INDEX_H = 7;

    public static final int INDEX_I = 8;

    public static final int INDEX_J = 9;

    public static final int INDEX_K = 10;

    public static final int INDEX_L = 11;

    public static final int INDEX_N = 0;

    public static final int INDEX_O = 1;

    public static final int[] ATTRS_O = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973};

    public static final int INDEX_b = 0;

    public static final int INDEX_c = 1;

    public static final int INDEX_d = 2;

    public static final int INDEX_e = 3;

    public static final int INDEX_f = 4;

    public static final int INDEX_h = 0;

    public static final int INDEX_i = 1;

    public static final int INDEX_j = 2;

    public static final int INDEX_k = 3;

    public static final int INDEX_l = 4;

    public static final int INDEX_m = 5;

    public static final int INDEX_n = 6;

    public static final int[] ATTRS_Z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int INDEX_p = 0;

    public static final int INDEX_q = 1;

    public static final int INDEX_r = 2;

    public static final int INDEX_s = 3;

    public static final int INDEX_t = 4;

    public static final int INDEX_u = 5;

    public static final int INDEX_v = 6;

    public static final int INDEX_w = 7;

    public static final int INDEX_x = 8;

    public static final int INDEX_y = 9;

    public static final int[] ATTRS_M = {16843173, 16844052};

    private styleable() {
    }
  }
}
