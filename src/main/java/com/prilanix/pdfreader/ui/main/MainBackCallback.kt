package com.prilanix.pdfreader.ui.main

import androidx.activity.OnBackPressedCallback

/**
 * Back on the main screen: an open selection is cleared; otherwise the activity handles back.
 */
class MainBackCallback(private val fragment: MainFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.viewModel.selectedCount > 0) {
            // deselectAll sends ClearSelection, whose handling hides the sheet.
            fragment.viewModel.deselectAll()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
