/*
 * Holds the views of one file-list row, passed in through the constructor. The caller must keep
 * the order favorite, thumbnail, date, name, because date and name are both TextViews and would
 * swap silently.
 */
package com.prilanix.pdfreader.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout item_file: one row of the file list.
 */
public final class ItemFileBinding {
    public final MaterialCardView root;
    public final ImageButton favorite;
    public final ImageView thumbnail;
    public final TextView date;
    public final TextView name;

    public ItemFileBinding(MaterialCardView root, ImageButton favorite, ImageView thumbnail, TextView date, TextView name) {
        this.root = root;
        this.favorite = favorite;
        this.thumbnail = thumbnail;
        this.date = date;
        this.name = name;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
