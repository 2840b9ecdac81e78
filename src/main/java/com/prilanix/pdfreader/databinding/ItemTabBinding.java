/*
 * Inflates one tab row and keeps its thumbnail and name views for the tabs sheet's adapter.
 */
package com.prilanix.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.prilanix.pdfreader.R;

/**
 * View binding of layout item_tab, one row of the tabs sheet.
 */
public final class ItemTabBinding {
    public final MaterialCardView root;
    public final ImageView thumbnail;
    public final TextView name;

    private ItemTabBinding(View root) {
        // The layout's root must be a MaterialCardView, or this cast throws.
        this.root = (MaterialCardView) root;
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.name = root.findViewById(R.id.name);
    }

    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the row, so callers pass
        // false.
        return new ItemTabBinding(inflater.inflate(R.layout.item_tab, parent, attachToParent));
    }
}
