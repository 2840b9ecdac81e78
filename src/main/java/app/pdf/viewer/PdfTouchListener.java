/*
 * Forwards each touch on the view it is attached to into the PDF view. On every event it first
 * logs the pointer count and records in the view model whether exactly one pointer is down.
 */
package app.pdf.viewer;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.prilanix.pdfreader.databinding.FragmentViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.github.barteksc.pdfviewer.PDFView;

import kotlin.jvm.internal.Intrinsics;

public final class PdfTouchListener implements View.OnTouchListener {
    public final ViewerFragment fragment;
    public final FragmentViewerBinding binding;

    public PdfTouchListener(FragmentViewerBinding viewerBinding, ViewerFragment viewerFragment) {
        this.fragment = viewerFragment;
        this.binding = viewerBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewerFragment viewerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(viewerFragment, "this$0");
        FragmentViewerBinding viewerBinding = this.binding;
        Intrinsics.checkNotNullParameter(viewerBinding, "$this_apply");
        Log.d("ViewerFragment", "onViewCreated: " + motionEvent.getPointerCount());
        // A one-finger touch sets isRendering to true; a two-finger pinch reports 2 and sets it to
        // false.
        viewerFragment.getViewModel().isRendering = motionEvent.getPointerCount() == 1;
        // The PDF view's own result is returned, so the event counts as consumed only if the PDF
        // view handled it.
        return viewerBinding.pdfView.dispatchTouchEvent(motionEvent);
    }
}
