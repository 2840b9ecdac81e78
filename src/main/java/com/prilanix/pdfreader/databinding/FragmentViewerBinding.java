/*
 * Holds the viewer screen's views, found by id once in the constructor from the root passed to
 * bind. The root is kept as a plain View, so bind accepts any root without a cast. Each lookup is
 * a generic findViewById, so a view of the wrong type under an id throws ClassCastException at its
 * assignment.
 */
package com.prilanix.pdfreader.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilanix.pdfreader.R;

/**
 * View binding of layout fragment_viewer.
 */
public final class FragmentViewerBinding {
    public final View root;
    public final PDFView pdfView;
    public final View touchArea;
    public final MaterialToolbar toolbar;
    public final TextView buttonToolbarTitle;
    public final ImageButton buttonSearch;
    public final LinearLayout layoutControls;
    public final EditText pageInput;
    public final TextView pageTotal;
    public final BottomNavigationView bottomNav;

    private FragmentViewerBinding(View root) {
        this.root = root;
        // A null here means the layout has no view with this id.
        this.pdfView = root.findViewById(R.id.pdfView);
        this.touchArea = root.findViewById(R.id.touchArea);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.buttonToolbarTitle = root.findViewById(R.id.buttonToolbarTitle);
        this.buttonSearch = root.findViewById(R.id.buttonSearch);
        this.layoutControls = root.findViewById(R.id.layoutControls);
        this.pageInput = root.findViewById(R.id.pageInput);
        this.pageTotal = root.findViewById(R.id.pageTotal);
        this.bottomNav = root.findViewById(R.id.bottomNav);
    }

    public static FragmentViewerBinding bind(View root) {
        return new FragmentViewerBinding(root);
    }
}
