/*
 * Listens for one layout pass and then detaches itself. The variant picks what is read: 0 reads
 * the bottom navigation's height, and any other value reads the toolbar's height, both from the
 * binding passed in.
 */
package app.pdf.viewer;

import android.view.View;

import com.prilanix.pdfreader.databinding.FragmentViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Chooses the branch in onLayoutChange: 0 means bottomNav, and every other value means
     * toolbar.
     */
    public final int variant;
    public final ViewerFragment fragment;
    public final FragmentViewerBinding binding;

    public LayoutChangeListener(ViewerFragment viewerFragment, FragmentViewerBinding viewerBinding, int variant) {
        this.variant = variant;
        this.fragment = viewerFragment;
        this.binding = viewerBinding;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Removing the listener first makes each instance act on only one layout change,
                // even if the view lays out again later.
                view.removeOnLayoutChangeListener(this);
                this.binding.bottomNav.getHeight();
                return;
            default:
                // Same null check and self-removal as variant 0; only the measured view differs.
                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener(this);
                this.binding.toolbar.getHeight();
                return;
        }
    }
}
