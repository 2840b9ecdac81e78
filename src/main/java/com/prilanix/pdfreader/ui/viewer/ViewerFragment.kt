package com.prilanix.pdfreader.ui.viewer

import ads.AdContentCallback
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
import androidx.navigation.fragment.findNavController
import callbacks.PdfCallback
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentViewerBinding
import listeners.Owner
import app.prefs.UserPreferences
import app.pdf.viewer.LayoutChangeListener
import viewer.Listener
import app.pdf.viewer.PageInputWatcher
import app.pdf.viewer.PdfTouchListener
import app.pdf.viewer.ViewerFragmentArgs
import java.io.File

@AndroidEntryPoint
class ViewerFragment : Fragment(R.layout.fragment_viewer) {
    lateinit var binding: FragmentViewerBinding
    private val viewModel by viewModels<ViewerViewModel>()

    fun loadPdf(myFile: TabEntry, settings: UserPreferences) {
        binding.pdfViewPager.t()
        binding.buttonToolbarTitle.text = myFile.name

        val file = File(myFile.path)
        val pdfView = binding.pdfViewPager
        val uri = Uri.fromFile(file)
        val source = U0.f_2(8, false)
        source.p = uri
        val configurator = J1.f_2(pdfView, source)

        pdfView.R = settings.quality
        // Zoom is bounded to 0.5–5.0, with 2.0 as the middle step.
        pdfView.setMinZoom(0.5f)
        pdfView.setMidZoom(2.0f)
        pdfView.setMaxZoom(5.0f)

        configurator.h = myFile.pageNumber
        configurator.c = Owner(this, myFile)
        configurator.j = true
        configurator.m = settings.autoSpacing
        configurator.e = Listener(this)
        configurator.d = Listener(this)

        // Scroll handle showing the current page next to the document
        val viewContext = context
        val scrollHandle = O1.a_2(viewContext)
        scrollHandle.o = 0.0f
        scrollHandle.t = Handler()
        scrollHandle.u = B2.d_2(scrollHandle, 6)
        scrollHandle.q = viewContext
        val textView = TextView(viewContext)
        scrollHandle.p = textView
        scrollHandle.visibility = View.INVISIBLE
        scrollHandle.setTextColor(-16777216)
        scrollHandle.setTextSize(14)
        textView.alpha = 0.87f
        configurator.l = scrollHandle

        configurator.n = 16
        val swipeVertical = settings.isSwipeVertical
        // This and the next line both give 0 when swiping vertically and 64 otherwise.
        configurator.o = if (swipeVertical) 0 else 64
        configurator.p = if (!swipeVertical) 64 else 0
        configurator.b = Listener(this)
        configurator.f = PdfCallback(3)
        configurator.q = Q1.a_2.WIDTH
        configurator.k = myFile.pdfPassword
        configurator.i = swipeVertical
        configurator.s = settings.pageSnap
        configurator.r = settings.pageFling
        configurator.a()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentViewerBinding.bind(view)

        val mainActivity = activity as MainActivity
        // The callback is attached before show() so it is already in place when the ad is
        // displayed.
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

        // This call flips the stored flag, so the first creation (flag false) opens the controls;
        // after recreation it flips whatever state the ViewModel kept.
        toggleControls()

        val myFile = ViewerFragmentArgs.fromBundle(requireArguments()).myFile
        // Kept in the ViewModel so the entry outlives view recreation; the title below reads it
        // from there.
        viewModel.tabEntry = myFile


        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("106")
            ?.observe(viewLifecycleOwner) { }

        binding.editTextGoToPage.addTextChangedListener(PageInputWatcher(binding, this))

        // Read the size now if already laid out, otherwise wait for the next layout pass
        val bottomNavigationView = binding.bottomNavigationView
        // If the view is already measured its height is read now; otherwise the listener reads it
        // after layout, with 0 marking the bottom bar and 1 the toolbar.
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

        binding.buttonToolbarTitle.text = viewModel.tabEntry.name

        binding.touchArea.setOnTouchListener(PdfTouchListener(binding, this))

        val menu = bottomNavigationView.menu
        menu.findItem(R.id.jump).setIcon(R.drawable.ic_jump)

        bottomNavigationView.setOnNavigationItemSelectedListener(Owner(this, binding))

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {  }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {  }

        viewModel.settings.observe(viewLifecycleOwner, {  })
    }

    fun toggleControls() {
        // The state lives in the ViewModel, so each call toggles it and the icon and visibility
        // always change together.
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
