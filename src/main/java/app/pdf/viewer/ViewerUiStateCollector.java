package app.pdf.viewer;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.databinding.FragmentViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies each ViewerEvent to the fragment's views. Every binding read throws if the view binding
 * is not set.
 */
public final class ViewerUiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerFragment fragment;
    public Object value;

    public ViewerUiStateCollector(ViewerFragment viewerFragment, Continuation<Object> continuation) {
        super(2, continuation);
        this.fragment = viewerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance that holds its own event in value.
        ViewerUiStateCollector viewerUiStateCollector = new ViewerUiStateCollector(this.fragment, (Continuation<Object>) continuation);
        viewerUiStateCollector.value = obj;
        return viewerUiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewerEvent viewerEvent = (ViewerEvent) obj;
        // Runs the block at once and always returns unit.
        ViewerUiStateCollector viewerUiStateCollector = (ViewerUiStateCollector) create(viewerEvent, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        viewerUiStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure.
        ResultKt.throwOnFailure(obj);
        ViewerEvent viewerEvent = (ViewerEvent) this.value;
        boolean areEqual = Intrinsics.areEqual(viewerEvent, ControlsVisibilityEvent.hideControls);
        ViewerFragment viewerFragment = this.fragment;
        // hideControls is ignored while the page field has focus, so the bars stay visible while a
        // page number is typed.
        if (areEqual) {
            FragmentViewerBinding viewerBinding = viewerFragment.viewBinding;
            if (viewerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (!((EditText) viewerBinding.pageInput).isFocused()) {
                FragmentViewerBinding viewerBinding2 = viewerFragment.viewBinding;
                if (viewerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialToolbar) viewerBinding2.toolbar).setVisibility(8);
                FragmentViewerBinding viewerBinding3 = viewerFragment.viewBinding;
                if (viewerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding3.bottomNav).setVisibility(8);
                FragmentViewerBinding viewerBinding4 = viewerFragment.viewBinding;
                if (viewerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) viewerBinding4.pageInput).clearFocus();
            }
        } else {
            boolean areEqual2 = Intrinsics.areEqual(viewerEvent, ControlsVisibilityEvent.showControls);
            boolean z = false;
            if (areEqual2) {
                FragmentViewerBinding viewerBinding5 = viewerFragment.viewBinding;
                if (viewerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialToolbar) viewerBinding5.toolbar).setVisibility(0);
                FragmentViewerBinding viewerBinding6 = viewerFragment.viewBinding;
                if (viewerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding6.bottomNav).setVisibility(0);
            } else if (viewerEvent instanceof UpdateIcon) {
                FragmentViewerBinding viewerBinding7 = viewerFragment.viewBinding;
                if (viewerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Menu menu = ((BottomNavigationView) viewerBinding7.bottomNav).getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                // The pages item takes the icon that was chosen from the tab count.
                menu.findItem(R.id.viewer_control_nav_pages).setIcon(((UpdateIcon) viewerEvent).icon);
            } else if (viewerEvent instanceof UpdatePageChangeViews) {
                UpdatePageChangeViews updatePageChangeViews = (UpdatePageChangeViews) viewerEvent;
                // pageNo is zero-based and pageCount is the total. Example: pageNo 4 with
                // pageCount 10 shows "/10" and "5".
                int i = updatePageChangeViews.pageNo;
                FragmentViewerBinding viewerBinding8 = viewerFragment.viewBinding;
                if (viewerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int i2 = updatePageChangeViews.pageCount;
                String str = "/" + i2;
                ((TextView) viewerBinding8.pageTotal).setText(str);
                FragmentViewerBinding viewerBinding10 = viewerFragment.viewBinding;
                if (viewerBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field is left alone while it has focus, so the user's typing is not
                // overwritten.
                if (!((EditText) viewerBinding10.pageInput).isFocused()) {
                    FragmentViewerBinding viewerBinding11 = viewerFragment.viewBinding;
                    if (viewerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // PageInputWatcher acts only on a focused field, so this setText does not
                    // select a page again.
                    String valueOf = String.valueOf(i + 1);
                    ((EditText) viewerBinding11.pageInput).setText(valueOf);
                }
                FragmentViewerBinding viewerBinding12 = viewerFragment.viewBinding;
                if (viewerBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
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
                FragmentViewerBinding viewerBinding13 = viewerFragment.viewBinding;
                if (viewerBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding13.bottomNav).getMenu().findItem(i3).setEnabled(i4 < i2);
                FragmentViewerBinding viewerBinding14 = viewerFragment.viewBinding;
                if (viewerBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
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
                FragmentViewerBinding viewerBinding15 = viewerFragment.viewBinding;
                if (viewerBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BottomNavigationView) viewerBinding15.bottomNav).getMenu().findItem(i5).setEnabled(i6 >= 0);
            } else if (viewerEvent instanceof UpdatePageNumber) {
                FragmentViewerBinding viewerBinding16 = viewerFragment.viewBinding;
                if (viewerBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PDFView) viewerBinding16.pdfView).jumpTo(((UpdatePageNumber) viewerEvent).pageNo - 1);
            }
        }
        // Any other event type changes nothing.
        return Unit.INSTANCE;
    }
}
