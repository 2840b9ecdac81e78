/*
 * Holds the tab sheet's root, ad container, action button and tab list, passed in by the caller
 * rather than looked up. Arguments are stored as given, so the caller must match each view to its
 * parameter.
 */
package com.prilanix.pdfreader.databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout tab_bottom_sheet.
 */
public final class TabBottomSheetBinding {
    public final ConstraintLayout root;
    public final RelativeLayout adContainer;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;

    public TabBottomSheetBinding(ConstraintLayout root, RelativeLayout adContainer, MaterialButton actionButton, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
