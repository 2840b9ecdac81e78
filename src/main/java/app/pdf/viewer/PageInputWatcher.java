/*
 * Turns text typed into the page field into a page request. Only onTextChanged does any work, and
 * only while pageInput has focus. It parses the text as a decimal int, caps it at the PDF view's
 * page count and launches ViewerPageSelector in the view model's coroutine scope.
 */
package app.pdf.viewer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prilanix.pdfreader.databinding.FragmentViewerBinding;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.prilanix.pdfreader.ui.viewer.ViewerViewModel;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PageInputWatcher implements TextWatcher {
    public final FragmentViewerBinding binding;
    public final ViewerFragment fragment;

    public PageInputWatcher(FragmentViewerBinding viewerBinding, ViewerFragment viewerFragment) {
        this.binding = viewerBinding;
        this.fragment = viewerFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FragmentViewerBinding viewerBinding = this.binding;
        // The focus check lets only user typing through: ViewerUiStateCollector writes pageInput
        // only while it is unfocused, so its own updates never start a page request from here.
        if (viewerBinding.pageInput.isFocused()) {
            ViewerFragment viewerFragment = this.fragment;
            ViewerViewModel viewModel = viewerFragment.getViewModel();
            String text = String.valueOf(charSequence);
            // Read on every change, so the cap follows the document loaded at that moment.
            int pageCount = viewerBinding.pdfView.getPageCount();
            CharsKt.checkRadix(10);
            // Text that is not a valid int counts as no page number.
            Integer intOrNull;
            try {
                intOrNull = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                intOrNull = null;
            }
            // Parsed numbers are capped at pageCount; empty or non-numeric text such as "3a"
            // selects no page.
            if (intOrNull == null) return;
            // Only the upper bound is applied: with 12 pages, "40" becomes 12 while "7" stays 7.
            int page = RangesKt.coerceAtMost(intOrNull.intValue(), pageCount);
            // The request runs in the view model's scope, not the fragment's, and gets the capped
            // number.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ViewerPageSelector(viewModel, page).select(continuation));
        }
    }
}
