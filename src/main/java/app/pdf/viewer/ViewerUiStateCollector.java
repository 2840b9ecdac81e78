package app.pdf.viewer;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.databinding.ViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import continuations.Resumable;
import core.VoidResult;
import functions.BinaryFunction;
import lang.Checks;
import suspending.SuspendBlock;

/**
 * Applies each ViewerEvent to the fragment's views. Every binding read throws if the view binding
 * is not set.
 */
public final class ViewerUiStateCollector extends SuspendBlock implements BinaryFunction {
    public final ViewerFragment fragment;
    public Object value;

    public ViewerUiStateCollector(ViewerFragment viewerFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = viewerFragment;
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        // Each run gets a fresh instance that holds its own event in value.
        ViewerUiStateCollector viewerUiStateCollector = new ViewerUiStateCollector(this.fragment, continuation);
        viewerUiStateCollector.value = obj;
        return viewerUiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewerEvent viewerEvent = (ViewerEvent) obj;
        // Runs the block at once and always returns unit.
        ViewerUiStateCollector viewerUiStateCollector = (ViewerUiStateCollector) create((Resumable) obj2, viewerEvent);
        VoidResult unit = VoidResult.INSTANCE;
        viewerUiStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure.
        com.bumptech.glide.d_2.I(obj);
        ViewerEvent viewerEvent = (ViewerEvent) this.value;
        boolean areEqual = Checks.areEqual(viewerEvent, ControlsVisibilityEvent.hideControls);
        ViewerFragment viewerFragment = this.fragment;
        // hideControls is ignored while the page field has focus, so the bars stay visible while a
        // page number is typed.
        if (areEqual) {
            ViewerBinding viewerBinding = viewerFragment.viewBinding;
            if (viewerBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            if (!((EditText) viewerBinding.pageInput).isFocused()) {
                ViewerBinding viewerBinding2 = viewerFragment.viewBinding;
                if (viewerBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((MaterialToolbar) viewerBinding2.toolbar).setVisibility(8);
                ViewerBinding viewerBinding3 = viewerFragment.viewBinding;
                if (viewerBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding3.bottomNav).setVisibility(8);
                ViewerBinding viewerBinding4 = viewerFragment.viewBinding;
                if (viewerBinding4 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((EditText) viewerBinding4.pageInput).clearFocus();
            }
        } else {
            boolean areEqual2 = Checks.areEqual(viewerEvent, ControlsVisibilityEvent.showControls);
            boolean z = false;
            if (areEqual2) {
                ViewerBinding viewerBinding5 = viewerFragment.viewBinding;
                if (viewerBinding5 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((MaterialToolbar) viewerBinding5.toolbar).setVisibility(0);
                ViewerBinding viewerBinding6 = viewerFragment.viewBinding;
                if (viewerBinding6 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding6.bottomNav).setVisibility(0);
            } else if (viewerEvent instanceof UpdateIcon) {
                ViewerBinding viewerBinding7 = viewerFragment.viewBinding;
                if (viewerBinding7 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Menu menu = ((BottomNavigationView) viewerBinding7.bottomNav).getMenu();
                Checks.checkExpressionNotNull(menu, "getMenu(...)");
                // The pages item takes the icon that was chosen from the tab count.
                menu.findItem(R.id.viewer_control_nav_pages).setIcon(((UpdateIcon) viewerEvent).icon);
            } else if (viewerEvent instanceof UpdatePageChangeViews) {
                UpdatePageChangeViews updatePageChangeViews = (UpdatePageChangeViews) viewerEvent;
                // pageNo is zero-based and pageCount is the total. Example: pageNo 4 with
                // pageCount 10 shows "/10" and "5".
                int i = updatePageChangeViews.pageNo;
                ViewerBinding viewerBinding8 = viewerFragment.viewBinding;
                if (viewerBinding8 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                int i2 = updatePageChangeViews.pageCount;
                String str = "/" + i2;
                ((TextView) viewerBinding8.pageTotal).setText(str);
                ViewerBinding viewerBinding10 = viewerFragment.viewBinding;
                if (viewerBinding10 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The field is left alone while it has focus, so the user's typing is not
                // overwritten.
                if (!((EditText) viewerBinding10.pageInput).isFocused()) {
                    ViewerBinding viewerBinding11 = viewerFragment.viewBinding;
                    if (viewerBinding11 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // PageInputWatcher acts only on a focused field, so this setText does not
                    // select a page again.
                    String valueOf = String.valueOf(i + 1);
                    ((EditText) viewerBinding11.pageInput).setText(valueOf);
                }
                ViewerBinding viewerBinding12 = viewerFragment.viewBinding;
                if (viewerBinding12 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Menu menu2 = ((BottomNavigationView) viewerBinding12.bottomNav).getMenu();
                int i3 = R.id.viewer_control_nav_next;
                int i4 = i + 1;
                // Next is enabled only before the last page. Example: pageNo 9 of 10 gives 10 <
                // 10, which is false.
                boolean z2 = i4 < i2;
                MenuItem findItem = menu2.findItem(i3);
                findItem.setCheckable(z2);
                ViewerBinding viewerBinding13 = viewerFragment.viewBinding;
                if (viewerBinding13 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding13.bottomNav).getMenu().findItem(i3).setEnabled(i4 < i2);
                ViewerBinding viewerBinding14 = viewerFragment.viewBinding;
                if (viewerBinding14 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Menu menu3 = ((BottomNavigationView) viewerBinding14.bottomNav).getMenu();
                int i5 = R.id.viewer_control_nav_prev;
                int i6 = i - 1;
                // Previous is enabled only after the first page. Example: pageNo 0 gives -1, which
                // is false.
                if (i6 >= 0) {
                    z = true;
                }
                MenuItem findItem2 = menu3.findItem(i5);
                findItem2.setCheckable(z);
                ViewerBinding viewerBinding15 = viewerFragment.viewBinding;
                if (viewerBinding15 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding15.bottomNav).getMenu().findItem(i5).setEnabled(i6 >= 0);
            } else if (viewerEvent instanceof UpdatePageNumber) {
                ViewerBinding viewerBinding16 = viewerFragment.viewBinding;
                if (viewerBinding16 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((PDFView) viewerBinding16.pdfView).o(((UpdatePageNumber) viewerEvent).pageNo - 1);
            }
        }
        // Any other event type changes nothing.
        return VoidResult.INSTANCE;
    }
}
