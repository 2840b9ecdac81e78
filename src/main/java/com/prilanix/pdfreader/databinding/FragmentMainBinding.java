/*
 * Holds the main screen's views, handed in ready-made through the constructor rather than looked
 * up by id. Whoever builds it must pass each view in parameter order; views of the same type, such
 * as negativeButton and positiveButton or message and emptyText, would compile and swap silently
 * if passed out of order.
 */
package com.prilanix.pdfreader.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of layout fragment_main; the fields are in MainFragment's constructor order.
 */
public final class FragmentMainBinding {
    public final RelativeLayout adContainer;
    public final BottomNavigationView bottomNav;
    /**
     * The included selection sheet's own binding, which holds its delete and share buttons.
     */
    public final SelectedSheetBinding selectedSheet;
    public final ExtendedFloatingActionButton fab;
    public final MaterialCardView cardView;
    public final TextView message;
    public final MaterialButton negativeButton;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final View spacer;
    public final MaterialButton positiveButton;

    /**
     * Every argument is stored exactly as given, with no null check.
     */
    public FragmentMainBinding(RelativeLayout adContainer, BottomNavigationView bottomNav, SelectedSheetBinding selectedSheet,
            ExtendedFloatingActionButton fab, MaterialCardView cardView, TextView message, MaterialButton negativeButton,
            TextView emptyText, RecyclerView recyclerView, MaterialToolbar toolbar, View spacer, MaterialButton positiveButton) {
        this.adContainer = adContainer;
        this.bottomNav = bottomNav;
        this.selectedSheet = selectedSheet;
        this.fab = fab;
        this.cardView = cardView;
        this.message = message;
        this.negativeButton = negativeButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.spacer = spacer;
        this.positiveButton = positiveButton;
    }
}
