/*
 * Applies each ViewerEvent to the fragment's views as a Kotlin suspend lambda. create copies the
 * collector and stores the event in value. invoke calls create and then runs invokeSuspend
 * directly, because the body never suspends. invokeSuspend dispatches on the event: it hides or
 * shows the toolbar and bottom navigation, sets the pages icon, refreshes the page counters and
 * buttons, or jumps the PDF view to a page. Any other event does nothing. Every view access
 * re-reads viewBinding and throws UninitializedPropertyAccessException naming "binding" if it is
 * null, so an event that arrives without a view fails instead of being dropped.
 */
package app.pdf.viewer;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.databinding.FragmentViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerUiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerFragment fragment;
    /**
     * The event for this run; each call works on its own copy made by create, so calls do not
     * share it.
     */
    public Object value;

    public ViewerUiStateCollector(ViewerFragment viewerFragment, Continuation<Object> continuation) {
        super(2, continuation);
        this.fragment = viewerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ViewerUiStateCollector viewerUiStateCollector = new ViewerUiStateCollector(this.fragment, (Continuation<Object>) continuation);
        viewerUiStateCollector.value = obj;
        return viewerUiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewerEvent viewerEvent = (ViewerEvent) obj;
        // The second argument is the caller's continuation, passed on so the copy resumes into it.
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
        // ControlsVisibilityEvent does not override equals, so this compares identity with the
        // shared hideControls instance.
        boolean isHideControls = Intrinsics.areEqual(viewerEvent, ControlsVisibilityEvent.hideControls);
        ViewerFragment viewerFragment = this.fragment;
        if (isHideControls) {
            FragmentViewerBinding viewerBinding = viewerFragment.viewBinding;
            if (viewerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // While the user is typing in the page field, hiding is skipped entirely, so the
            // controls stay on screen.
            if (!viewerBinding.pageInput.isFocused()) {
                FragmentViewerBinding viewerBinding2 = viewerFragment.viewBinding;
                if (viewerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewerBinding2.toolbar.setVisibility(View.GONE);
                FragmentViewerBinding viewerBinding3 = viewerFragment.viewBinding;
                if (viewerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewerBinding3.bottomNav.setVisibility(View.GONE);
                FragmentViewerBinding viewerBinding4 = viewerFragment.viewBinding;
                if (viewerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Focus is cleared only after both bars are gone.
                viewerBinding4.pageInput.clearFocus();
            }
        } else {
            boolean isShowControls = Intrinsics.areEqual(viewerEvent, ControlsVisibilityEvent.showControls);
            boolean hasPrevious = false;
            if (isShowControls) {
                FragmentViewerBinding viewerBinding5 = viewerFragment.viewBinding;
                if (viewerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Showing does not check or change focus.
                viewerBinding5.toolbar.setVisibility(View.VISIBLE);
                FragmentViewerBinding viewerBinding6 = viewerFragment.viewBinding;
                if (viewerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewerBinding6.bottomNav.setVisibility(View.VISIBLE);
            } else if (viewerEvent instanceof UpdateIcon) {
                FragmentViewerBinding viewerBinding7 = viewerFragment.viewBinding;
                if (viewerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Menu menu = viewerBinding7.bottomNav.getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                // The pages item gets its icon from the event's value, which ViewerTabsCallback
                // picks by the number of open tabs.
                menu.findItem(R.id.viewer_control_nav_pages).setIcon(((UpdateIcon) viewerEvent).icon);
            } else if (viewerEvent instanceof UpdatePageChangeViews) {
                UpdatePageChangeViews updatePageChangeViews = (UpdatePageChangeViews) viewerEvent;
                int pageNo = updatePageChangeViews.pageNo;
                FragmentViewerBinding viewerBinding8 = viewerFragment.viewBinding;
                if (viewerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int pageCount = updatePageChangeViews.pageCount;
                // For example, pageCount 12 shows "/12" next to the input.
                String totalText = "/" + pageCount;
                viewerBinding8.pageTotal.setText(totalText);
                FragmentViewerBinding viewerBinding10 = viewerFragment.viewBinding;
                if (viewerBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Text the user is typing is never overwritten; combined with PageInputWatcher's
                // focus check, this keeps the two classes from triggering each other.
                if (!viewerBinding10.pageInput.isFocused()) {
                    FragmentViewerBinding viewerBinding11 = viewerFragment.viewBinding;
                    if (viewerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // pageNo is zero-based, so index 4 shows as "5".
                    String pageText = String.valueOf(pageNo + 1);
                    viewerBinding11.pageInput.setText(pageText);
                }
                FragmentViewerBinding viewerBinding12 = viewerFragment.viewBinding;
                if (viewerBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Menu menu2 = viewerBinding12.bottomNav.getMenu();
                int nextId = R.id.viewer_control_nav_next;
                int nextPage = pageNo + 1;
                // For example, pageNo 11 of 12 gives 12 < 12, which is false, so on the last page
                // next is neither checkable nor enabled.
                boolean hasNext = nextPage < pageCount;
                MenuItem findItem = menu2.findItem(nextId);
                findItem.setCheckable(hasNext);
                FragmentViewerBinding viewerBinding13 = viewerFragment.viewBinding;
                if (viewerBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Enabled uses the same condition as checkable, so the two states always agree.
                viewerBinding13.bottomNav.getMenu().findItem(nextId).setEnabled(nextPage < pageCount);
                FragmentViewerBinding viewerBinding14 = viewerFragment.viewBinding;
                if (viewerBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Menu menu3 = viewerBinding14.bottomNav.getMenu();
                int previousId = R.id.viewer_control_nav_prev;
                int previousPage = pageNo - 1;
                // On the first page, pageNo 0 gives -1, so previous stays false and the button is
                // disabled.
                if (previousPage >= 0) {
                    hasPrevious = true;
                }
                MenuItem findItem2 = menu3.findItem(previousId);
                findItem2.setCheckable(hasPrevious);
                FragmentViewerBinding viewerBinding15 = viewerFragment.viewBinding;
                if (viewerBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewerBinding15.bottomNav.getMenu().findItem(previousId).setEnabled(previousPage >= 0);
            } else if (viewerEvent instanceof UpdatePageNumber) {
                FragmentViewerBinding viewerBinding16 = viewerFragment.viewBinding;
                if (viewerBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // UpdatePageNumber carries a one-based number, so UpdatePageNumber(5) jumps to
                // index 4.
                viewerBinding16.pdfView.jumpTo(((UpdatePageNumber) viewerEvent).pageNo - 1);
            }
        }
        return Unit.INSTANCE;
    }
}
