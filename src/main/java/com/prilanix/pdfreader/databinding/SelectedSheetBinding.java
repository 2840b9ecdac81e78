/*
 * Holds the selection sheet's root and its delete and share buttons, given by the caller in that
 * order. Both buttons share a type, so swapped arguments would compile and put each action on the
 * other button.
 */
package com.prilanix.pdfreader.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout selected_sheet, the selection sheet included in fragment_main.
 */
public final class SelectedSheetBinding {
    public final ConstraintLayout root;
    public final MaterialButton deleteButton;
    public final MaterialButton shareButton;

    public SelectedSheetBinding(ConstraintLayout root, MaterialButton deleteButton, MaterialButton shareButton) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
