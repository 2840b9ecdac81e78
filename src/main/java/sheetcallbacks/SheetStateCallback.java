/*
 * Watches a bottom sheet's state. When the sheet reaches hidden while the main screen's view model
 * still counts selected rows, it clears the selection through the view model. Slide progress is
 * ignored.
 */
package sheetcallbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilanix.pdfreader.ui.main.MainFragment;

/**
 * Kind 1: once MainFragment's selection sheet is hidden (swiped away or closed), a selection still
 * open is cleared.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainFragment fragment;
    public final int kind;

    public SheetStateCallback(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // The count check means a hide that follows an already emptied selection does not clear it
        // again.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && this.fragment.getViewModel().getSelectedCount() > 0) {
            this.fragment.getViewModel().deselectAll();
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
