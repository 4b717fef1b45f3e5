// Stand-in for com.reddit.indicatorfastscroll.FastScrollerView (reddit indicator-fast-scroll, not
// served here). A vertical column of text indicators built from a RecyclerView's items (one per run
// of equal indicators). Touching or dragging along it selects the indicator under the finger, tells
// the callbacks, and (unless turned off) scrolls the list to that item's position.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Indicators are unstyled TextViews; the library also offers icon indicators and styles its
 * indicators from attributes, neither of which this stub supports.
 */
public class FastScrollerView extends LinearLayout {
  private final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks =
      new ArrayList<>();
  private final List<FastScrollItemIndicator> indicators = new ArrayList<>();
  private final List<Integer> positions = new ArrayList<>();
  private boolean useDefaultScroller = true;
  @Nullable private RecyclerView recyclerView;
  @Nullable private Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator;
  private int lastSelected = -1;

  private final RecyclerView.AdapterDataObserver dataObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
          bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
          bindItemIndicatorViews();
        }
      };

  public FastScrollerView(Context context) {
    this(context, null);
  }

  public FastScrollerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
  }

  public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
    return itemIndicatorSelectedCallbacks;
  }

  public boolean getUseDefaultScroller() {
    return useDefaultScroller;
  }

  public void setUseDefaultScroller(boolean useDefaultScroller) {
    this.useDefaultScroller = useDefaultScroller;
  }

  public void setupWithRecyclerView(
      RecyclerView recyclerView,
      Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator) {
    if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
      this.recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
    }
    this.recyclerView = recyclerView;
    this.getItemIndicator = getItemIndicator;
    if (recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
    }
    bindItemIndicatorViews();
  }

  private void bindItemIndicatorViews() {
    indicators.clear();
    positions.clear();
    removeAllViews();
    RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter() : null;
    if (adapter == null || getItemIndicator == null) {
      return;
    }
    FastScrollItemIndicator previous = null;
    for (int position = 0; position < adapter.getItemCount(); position++) {
      FastScrollItemIndicator indicator = getItemIndicator.invoke(position);
      if (indicator != null && !indicator.equals(previous) && !indicators.contains(indicator)) {
        indicators.add(indicator);
        positions.add(position);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        if (indicator instanceof FastScrollItemIndicator.Text) {
          view.setText(((FastScrollItemIndicator.Text) indicator).getText());
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      }
      if (indicator != null) {
        previous = indicator;
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      lastSelected = -1;
      return true;
    }
    if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
      return super.onTouchEvent(event);
    }
    int y = (int) event.getY();
    for (int i = 0; i < getChildCount(); i++) {
      TextView child = (TextView) getChildAt(i);
      if (y >= child.getTop() && y < child.getBottom() && i != lastSelected) {
        lastSelected = i;
        selectIndicator(i, child.getTop() + child.getHeight() / 2);
        break;
      }
    }
    return true;
  }

  private void selectIndicator(int index, int centerY) {
    int position = positions.get(index);
    if (useDefaultScroller && recyclerView != null) {
      recyclerView.scrollToPosition(position);
    }
    for (ItemIndicatorSelectedCallback callback : new ArrayList<>(itemIndicatorSelectedCallbacks)) {
      callback.onItemIndicatorSelected(indicators.get(index), centerY, position);
    }
  }

  public interface ItemIndicatorSelectedCallback {
    void onItemIndicatorSelected(
        FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
  }
}
