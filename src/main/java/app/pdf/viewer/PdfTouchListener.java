package app.pdf.viewer;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.prilanix.pdfreader.databinding.ViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.github.barteksc.pdfviewer.PDFView;

import lang.Checks;

/**
 * Forwards every touch to the PDF view and sets rendering only while a single pointer is down.
 */
public final class PdfTouchListener implements View.OnTouchListener {
    public final ViewerFragment fragment;
    public final ViewerBinding binding;

    public PdfTouchListener(ViewerBinding viewerBinding, ViewerFragment viewerFragment) {
        this.fragment = viewerFragment;
        this.binding = viewerBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewerFragment viewerFragment = this.fragment;
        Checks.checkParameterNotNull(viewerFragment, "this$0");
        ViewerBinding viewerBinding = this.binding;
        Checks.checkParameterNotNull(viewerBinding, "$this_apply");
        Log.d("ViewerFragment", "onViewCreated: " + motionEvent.getPointerCount());
        // Two or more pointers clear isRendering; a later one-pointer event sets it again.
        viewerFragment.getViewModel().isRendering = motionEvent.getPointerCount() == 1;
        // The touch counts as consumed only if the PDF view says so.
        return ((PDFView) viewerBinding.pdfView).dispatchTouchEvent(motionEvent);
    }
}
