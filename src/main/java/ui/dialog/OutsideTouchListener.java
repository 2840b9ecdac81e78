/*
 * Decides whether a touch lands outside the dialog's content area. If it does, a copy of the event
 * is sent to the dialog's onTouchEvent, whose result is returned. Touches inside return false, so
 * normal dispatch continues.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Passes touches that land outside the dialog's content on to the dialog.
public final class OutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;

  public final int left;
  public final int top;

  public final int touchSlop;

  public OutsideTouchListener(final Dialog dialog, final Rect frame) {

    this.dialog = dialog;

    this.left = frame.left;
    this.top = frame.top;

    // The window touch slop, used below to place the rewritten event beyond it.
    touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {

    final View content = v.findViewById(android.R.id.content);

    // The content view's position is shifted by the frame's left and top, both taken at
    // construction.
    final int dialogLeft = left + content.getLeft();
    final int dialogRight = dialogLeft + content.getWidth();

    final int dialogTop = top + content.getTop();
    final int dialogBottom = dialogTop + content.getHeight();

    final RectF bounds = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);
    final boolean isOutside = !bounds.contains(event.getX(), event.getY());

    // Returning false lets the touch reach the dialog's views.
    if (!isOutside) return false;

    // A copy is changed so the caller's event stays as it was.
    final MotionEvent e = MotionEvent.obtain(event);

    if (event.getAction() == MotionEvent.ACTION_UP) e.setAction(MotionEvent.ACTION_OUTSIDE);

    // Below Android P the copy becomes an ACTION_DOWN placed just beyond the slop, up and left of
    // the origin; with a slop of 16 it lands at (-17, -17).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      e.setAction(MotionEvent.ACTION_DOWN);
      e.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    v.performClick();
    return dialog.onTouchEvent(e);
  }
}
