package analytics;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int COLOR_A = 2131099676;

    public static final int COLOR_B = 2131099677;

    public static final int COLOR_C = 2131099678;

    public static final int COLOR_D = 2131099679;

    public static final int COLOR_E = 2131099680;

    public static final int COLOR_F = 2131099681;

    private color() {
    }
  }

  public static final class drawable {
    public static final int DRAWABLE_A = 2131230858;

    public static final int DRAWABLE_B = 2131230859;

    public static final int DRAWABLE_C = 2131230860;

    public static final int DRAWABLE_D = 2131230861;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ID_A = 2131361888;

    public static final int ID_B = 2131361889;

    public static final int ID_C = 2131361890;

    public static final int ID_D = 2131361891;

    public static final int ID_E = 2131361892;

    private id() {
    }
  }

  public static final class layout {
    public static final int LAYOUT_A = 2131558435;

    public static final int LAYOUT_B = 2131558436;

    private layout() {
    }
  }

  public static final class string {
    public static final int STRING_A = 2131951657;

    public static final int STRING_B = 2131951658;

    public static final int STRING_C = 2131951659;

    public static final int STRING_D = 2131951660;

    public static final int STRING_E = 2131951661;

    public static final int STRING_F = 2131951662;

    private string() {
    }
  }
}
