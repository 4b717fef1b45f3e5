// Stand-in for com.reddit.indicatorfastscroll.FastScrollItemIndicator (reddit indicator-fast-scroll,
// not served here): one entry of the fast scroller, shown as text.
package com.reddit.indicatorfastscroll;

public abstract class FastScrollItemIndicator {
  FastScrollItemIndicator() {}

  public static final class Text extends FastScrollItemIndicator {
    private final String text;

    public Text(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Text && ((Text) other).text.equals(text);
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }
  }
}
