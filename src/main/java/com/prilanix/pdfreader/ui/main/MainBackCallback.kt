package com.prilanix.pdfreader.ui.main

import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Back on the main screen: an open selection is cleared; otherwise the activity handles back.
 */
class MainBackCallback(private val fragment: MainFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.viewModel.selectedCount > 0) {
            fragment.viewModel.deselectAll()
            fragment.selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
