/*
 * Shows one PDF tab with the AndroidPdfViewer PDFView: onViewCreated binds the layout, shows
 * MainActivity's interstitial ad if one is loaded, sets up the toolbar and wires listeners,
 * collectors and observers. ViewerViewModel holds isFirstLoad, isControlLayoutVisible and
 * currentEntry, so they outlive view recreation, while the binding belongs to the current view.
 * loadPdf clears the view and builds a fresh load from the entry's path, page and password plus
 * the user's preferences. toggleControls flips the control bar and writes the new state back to
 * the view model, which onViewCreated uses to bring the bar back after recreation.
 */
package com.prilanix.pdfreader.ui.viewer

import ads.AdContentCallback
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.pdf.viewer.ToolbarCollector
import app.pdf.viewer.ViewerFlowCollector
import app.pdf.viewer.ViewerTabsCallback
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import callbacks.PdfCallback
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import com.prilanix.pdfreader.databinding.FragmentViewerBinding
import listeners.Owner
import app.prefs.UserPreferences
import app.pdf.viewer.LayoutChangeListener
import viewer.Listener
import app.pdf.viewer.PageInputWatcher
import app.pdf.viewer.PdfTouchListener
import app.pdf.viewer.ViewerFragmentArgs
import java.io.File

@AndroidEntryPoint(Fragment::class)
class ViewerFragment : Hilt_ViewerFragment(R.layout.fragment_viewer) {
    /**
     * Set in onViewCreated; reading binding before that throws through the non-null assertion.
     */
    @JvmField var viewBinding: FragmentViewerBinding? = null
    val binding get() = viewBinding!!
    /**
     * Scoped to this fragment, so its fields survive configuration changes.
     */
    val viewModel by viewModels<ViewerViewModel>()

    fun loadPdf(myFile: TabEntry, settings: UserPreferences) {
        // Clears the previous document before a new one is loaded into the same view.
        binding.pdfView.recycle()
        binding.buttonToolbarTitle.text = myFile.name

        val file = File(myFile.path)
        val pdfView = binding.pdfView
        val uri = Uri.fromFile(file)
        // Options set on this configurator take effect only when load() runs, so that call must
        // stay last.
        val configurator = pdfView.fromUri(uri)

        pdfView.useBestQuality(settings.useBestQuality)
        pdfView.setMinZoom(0.5f)
        pdfView.setMidZoom(2.0f)
        pdfView.setMaxZoom(5.0f)

        configurator.defaultPage(myFile.pageNumber)
        configurator.onError(Owner(this, myFile))
        configurator.enableAnnotationRendering(true)
        configurator.enableAntialiasing(settings.isAntiAliasing)
        configurator.onPageScroll(Listener(this))
        configurator.onPageChange(Listener(this))

        // Scroll handle showing the current page next to the document
        val viewContext = context
        // An anonymous subclass sets the label's alpha in its init block, after the base
        // constructor has created textView.
        val scrollHandle = object : DefaultScrollHandle(viewContext) { init { textView.alpha = 0.87f } }
        scrollHandle.visibility = View.INVISIBLE
        scrollHandle.setTextColor(Color.BLACK)
        scrollHandle.setTextSize(14)
        configurator.scrollHandle(scrollHandle)

        configurator.spacing(16)
        val swipeHorizontal = settings.isHorizontalScrolling
        configurator.onLoad(Listener(this))
        configurator.onRender(PdfCallback(3))
        // Each page is scaled to the view's width.
        configurator.pageFitPolicy(FitPolicy.WIDTH)
        configurator.password(myFile.pdfPassword)
        configurator.swipeHorizontal(swipeHorizontal)
        // Page snap and fling both follow the single isPageFling setting.
        configurator.pageSnap(settings.isPageFling)
        configurator.pageFling(settings.isPageFling)
        configurator.nightMode(settings.isPageNightView)
        configurator.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = FragmentViewerBinding.bind(view)

        // The callback is attached before show so it is in place when the ad is displayed; with no
        // ad loaded only a log line is written.
        val mainActivity = activity as MainActivity
        mainActivity.interstitialAd?.fullScreenContentCallback = AdContentCallback(mainActivity, 0)
        if (mainActivity.interstitialAd != null) {
            Log.d("TAG", "Showing ads")
            mainActivity.interstitialAd?.show(mainActivity)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }

        val toolbar: MaterialToolbar = binding.toolbar
        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The first creation (flag false) opens the controls; after recreation the kept state is
        // applied again.
        if (!viewModel.isFirstLoad) viewModel.isControlLayoutVisible = !viewModel.isControlLayoutVisible
        // Trace after recreation with a stored value of true: the line above flips it to false,
        // and this call shows the bar and sets it back to true, so the view matches the kept
        // state.
        toggleControls()

        // The argument is applied only on first load, so a tab chosen later is not replaced by the
        // original argument after recreation.
        val myFile = ViewerFragmentArgs.fromBundle(requireArguments()).myFile
        if (viewModel.isFirstLoad) viewModel.currentEntry = myFile
        viewModel.isFirstLoad = false


        // Receives a TabEntry result left in this back stack entry's saved state, observed only
        // while the view exists.
        NavHostFragment.findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<TabEntry>("106")
            ?.observe(viewLifecycleOwner) { ViewerTabsCallback(this, 0).invoke(it) }

        binding.pageInput.addTextChangedListener(PageInputWatcher(binding, this))

        // Read the size now if already laid out, otherwise wait for the next layout pass
        val bottomNavigationView = binding.bottomNav
        // Once laid out with no pending layout, the height is current; otherwise the listener
        // waits for layout, with index 0 for the bottom bar and 1 for the toolbar.
        if (ViewCompat.isLaidOut(bottomNavigationView) && !bottomNavigationView.isLayoutRequested) {
            bottomNavigationView.height
        } else {
            bottomNavigationView.addOnLayoutChangeListener(LayoutChangeListener(this, binding, 0))
        }

        val topComponent: View = binding.toolbar
        if (ViewCompat.isLaidOut(topComponent) && !topComponent.isLayoutRequested) {
            topComponent.height
        } else {
            topComponent.addOnLayoutChangeListener(LayoutChangeListener(this, binding, 1))
        }

        binding.buttonSearch.setOnClickListener {
            toggleControls()
        }

        binding.buttonToolbarTitle.text = viewModel.currentEntry.name

        binding.touchArea.setOnTouchListener(PdfTouchListener(binding, this))

        val menu = bottomNavigationView.menu
        menu.findItem(R.id.jump).setIcon(R.drawable.ic_jump)

        // The same Owner type used for load errors is built here with the binding to handle bottom
        // menu selections.
        bottomNavigationView.setOnNavigationItemSelectedListener(Owner(this, binding))

        // Both collectors run in the view's lifecycle scope, paused below STARTED and cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ToolbarCollector(this@ViewerFragment).collectPages() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ViewerFlowCollector(this@ViewerFragment).collectDocument() }

        viewModel.state.observe(viewLifecycleOwner, { ViewerTabsCallback(this, 1).invoke(it) })
    }

    /**
     * Shown controls get the down-arrow icon and hidden ones the search icon; the state is stored
     * in the view model, where onViewCreated reads it after recreation.
     */
    fun toggleControls() {
        if (!viewModel.isControlLayoutVisible){
            binding.buttonSearch.setImageResource(R.drawable.ic_arrow_down)
            binding.layoutControls.visibility = View.VISIBLE
            viewModel.isControlLayoutVisible = true
        } else {
            binding.buttonSearch.setImageResource(R.drawable.ic_search)
            binding.layoutControls.visibility = View.GONE
            viewModel.isControlLayoutVisible = false
        }
    }
}
