package app.pdf.viewer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prilanix.pdfreader.databinding.ViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.prilanix.pdfreader.ui.viewer.ViewerViewModel;
import com.prilanix.pdfreader.util.PageNumbers;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.lifecycle.u_2;

import tasks.Launcher;
import text.Radix;

/**
 * Turns text typed into the page field into a page selection.
 */
public final class PageInputWatcher implements TextWatcher {
    public final ViewerBinding binding;
    public final ViewerFragment fragment;

    public PageInputWatcher(ViewerBinding viewerBinding, ViewerFragment viewerFragment) {
        this.binding = viewerBinding;
        this.fragment = viewerFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ViewerBinding viewerBinding = this.binding;
        // Only typing counts here; text set while the field is unfocused, such as on page changes,
        // is ignored.
        if (((EditText) viewerBinding.pageInput).isFocused()) {
            ViewerFragment viewerFragment = this.fragment;
            ViewerViewModel viewModel = viewerFragment.getViewModel();
            String valueOf = String.valueOf(charSequence);
            int pageCount = ((PDFView) viewerBinding.pdfView).getPageCount();
            viewModel.getClass();
            Radix.check(10);
            // Text that is not a valid int counts as no page number.
            Integer intOrNull;
            try {
                intOrNull = Integer.parseInt(valueOf);
            } catch (NumberFormatException e) {
                intOrNull = null;
            }
            // Parsed numbers are passed to PageNumbers.clamp with pageCount; empty or non-numeric
            // text such as "3a" gives 0.
            int page = intOrNull != null ? PageNumbers.clamp(intOrNull.intValue(), pageCount) : 0;
            Launcher.launch(u_2.h(viewModel), null, 0, new ViewerPageSelector(viewModel, page, null), 3);
        }
    }
}
