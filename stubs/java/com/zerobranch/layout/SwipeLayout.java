// Stand-in for com.zerobranch.layout.SwipeLayout (zerobranch swipe-layout, not served here). A
// FrameLayout whose top (last) child can be dragged sideways to uncover the children beneath it,
// which act as the menu. Dragging past half the menu's width, or open(), opens it; close() and a
// drag back close it.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class SwipeLayout extends FrameLayout {
  public static final int LEFT = 1;
  public static final int RIGHT = 2;

  private final int touchSlop;
  private boolean enabledSwipe = true;
  private boolean open;
  @Nullable private SwipeActionsListener actionsListener;
  private float downX;
  private float downY;
  private float startTranslation;
  private boolean dragging;

  public SwipeLayout(Context context) {
    this(context, null);
  }

  public SwipeLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnActionsListener(@Nullable SwipeActionsListener listener) {
    actionsListener = listener;
  }

  public void setEnabledSwipe(boolean enabled) {
    enabledSwipe = enabled;
  }

  public void open() {
    settle(true, false);
  }

  public void close() {
    settle(false, false);
  }

  @Nullable
  private View draggedItem() {
    return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
  }

  /** Width of the widest child under the dragged item: how far the item moves to open. */
  private int menuWidth() {
    int width = 0;
    for (int i = 0; i < getChildCount() - 1; i++) {
      width = Math.max(width, getChildAt(i).getWidth());
    }
    return width;
  }

  private void settle(boolean toOpen, boolean fromUser) {
    View item = draggedItem();
    if (item == null) {
      return;
    }
    item.animate().translationX(toOpen ? -menuWidth() : 0).setDuration(200).start();
    if (toOpen != open) {
      open = toOpen;
      if (actionsListener != null) {
        if (toOpen) {
          actionsListener.onOpen(LEFT, fromUser);
        } else {
          actionsListener.onClose();
        }
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!enabledSwipe || draggedItem() == null) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        startTranslation = draggedItem().getTranslationX();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - downX;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
          dragging = true;
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    View item = draggedItem();
    if (!enabledSwipe || item == null) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        startTranslation = item.getTranslationX();
        return true;
      case MotionEvent.ACTION_MOVE:
        float translation = startTranslation + event.getX() - downX;
        item.setTranslationX(Math.max(-menuWidth(), Math.min(0, translation)));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        settle(-item.getTranslationX() > menuWidth() / 2f, true);
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** Told when the layout opens (with the side it opened to) and when it closes. */
  public interface SwipeActionsListener {
    void onOpen(int direction, boolean isContinuous);

    void onClose();
  }
}
