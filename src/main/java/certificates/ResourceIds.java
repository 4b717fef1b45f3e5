/*
 * Holds two int resource identifiers in separate holder classes, none of which can be
 * instantiated.
 */
package certificates;

public final class ResourceIds {

  public static final class StringIds {

    public static final int ID;

    static {
      ID = 0x7F1300BB;
    }

    private StringIds() {}
  }

  public static final class LayoutIds {

    public static final int ID = 0x7F0B0012;

    private LayoutIds() {}
  }

  private ResourceIds() {}
}
