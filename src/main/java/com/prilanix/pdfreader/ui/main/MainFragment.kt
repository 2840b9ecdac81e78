/*
 * Shows a list of PDF files on one of two tabs, with multi-selection, sharing, deleting, search
 * and a banner ad. onViewCreated does the setup in order: it opens a file from a VIEW launch
 * intent, looks up every view by hand to build the binding, then creates the adapter, ad and
 * selection sheet, and attaches listeners and observers to the view model's live data and
 * coroutine loops. Selection flows from the adapter into onFileSelectionChanged, then to the view
 * model, and back into the adapter mode and the sheet state; view-model events arrive at
 * handleEvent. binding, mainAdapter and selectedBottomSheet are lateinit and set only in
 * onViewCreated, so calling updateEmptyState, onFileSelectionChanged or handleEvent earlier throws
 * UninitializedPropertyAccessException. The rest is Hilt plumbing: a context wrapper made lazily
 * by inject() and a component manager made once under a lock.
 */
package com.prilanix.pdfreader.ui.main

import adapters.CallbackAdapter
import com.google.android.gms.ads.AdRequest
import app.filelist.ClearSelection
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.filelist.DismissPrompt
import app.filelist.NavigateToViewFragment
import app.filelist.OpenFileAction
import app.filelist.ShareSelectedFiles
import app.filelist.ShowToast
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.ui.MainActivity
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.prilanix.pdfreader.databinding.SelectedSheetBinding
import app.filelist.FileAdapter
import app.filelist.MainClickListener
import app.filelist.MainStateObserver
import app.filelist.MainFragmentUpdater
import app.filelist.MainFragmentObserver
import androidx.navigation.fragment.NavHostFragment
import resultcallbacks.ResultCallback
import sheetcallbacks.SheetStateCallback
import com.prilanix.pdfreader.databinding.FragmentMainBinding

/**
 * Hilt entry-point fragment whose generatedComponent() yields its component through a lazily
 * created FragmentComponentManager.
 */
@AndroidEntryPoint
class MainFragment : Fragment(R.layout.fragment_main), GeneratedComponentManager<Any> {

    /**
     * Built by hand in onViewCreated from the looked-up views, not by an inflate call.
     */
    lateinit var binding: FragmentMainBinding

    /**
     * Behavior of the selection sheet: expanded while viewModel.selectedCount is above zero,
     * hidden otherwise.
     */
    lateinit var selectedBottomSheet: BottomSheetBehavior<ConstraintLayout>

    lateinit var mainAdapter: FileAdapter

    /**
     * A new AdView is created and added to adContainer on each onViewCreated.
     */
    lateinit var adView: AdView

    /**
     * viewModels() uses defaultViewModelProviderFactory, so the Hilt factory overridden below
     * builds this view model.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(RequestMultiplePermissions(), ResultCallback(2))

    /**
     * Guards the one-time block in both onAttach overloads, so the component is fetched only on
     * the first attach.
     */
    var injected = false

    /**
     * inject() runs right after super so the context wrapper exists before anything asks
     * getContext for it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            // resolves the generated injector for this fragment
            generatedComponent() as MainFragment_GeneratedInjector
        }
    }

    /**
     * Called only because onViewCreated ends with setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.apply {
            inflater.inflate(R.menu.menu_main, this)
            val searchItem = menu.findItem(R.id.search)
            // Assumes the search item's action view is a SearchView; any other view type throws
            // ClassCastException.
            val searchView = searchItem.actionView as SearchView
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit is consumed without further work because the query was already pushed on
                // each text change.
                override fun onQueryTextSubmit(query: String?) = true

                // Each change of the text re-runs the list query with it.
                override fun onQueryTextChange(newText: String?): Boolean {
                    // A cleared or null text becomes "", so searchQuery never holds null.
                    viewModel.searchQuery.value = newText ?: ""
                    return true
                }
            })
        }
    }

    /**
     * Clones the inflater with a Hilt context wrapper, so views inflated for this fragment see
     * that wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Returns true for every item, including ids it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.settings -> {
                // Navigates only when the current destination's id equals the fixed id checked
                // here; with no current destination, nothing happens.
                val destination = NavHostFragment.findNavController(this).currentDestination
                if (destination != null && destination.id == 2131231021) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_mainFragment_to_settingsFragment)
                }
            }
            R.id.delete -> {
                viewModel.deleteSelected()
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val intent = activity?.intent
        // A VIEW launch intent with a data Uri opens that file; clearing the activity intent stops
        // a later onViewCreated from opening it again.
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            intent.data?.let { uri ->
                viewModel.openFile(uri)
            }
            activity?.intent = null
        }

        // looks up every required view; a missing one is reported by its resource name
        val adContainer = ViewBindings.findChildViewById<View>(view, 2131230799) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230799))
        val bottomNav = ViewBindings.findChildViewById<View>(view, 2131230829) as BottomNavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230829))
        // The sheet's two buttons are searched inside the sheet view, not the fragment root.
        val sheetView = ViewBindings.findChildViewById<View>(view, 2131230838)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230838))
        val sheetFirstButton = ViewBindings.findChildViewById<View>(sheetView, 2131230851) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(2131230851))
        val sheetSecondButton = ViewBindings.findChildViewById<View>(sheetView, 2131230853) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(2131230853))
        // The sheet root must be a ConstraintLayout, or this cast throws ClassCastException.
        val sheetBinding = SelectedSheetBinding(sheetView as ConstraintLayout, sheetFirstButton, sheetSecondButton)
        val fab = ViewBindings.findChildViewById<View>(view, 2131230852) as ExtendedFloatingActionButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230852))
        val card = ViewBindings.findChildViewById<View>(view, 2131230936) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230936))
        ViewBindings.findChildViewById<View>(view, 2131230937) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230937))
        val cardText = ViewBindings.findChildViewById<View>(view, 2131230938) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230938))
        val cardButton = ViewBindings.findChildViewById<View>(view, 2131231099) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231099))
        val emptyText = ViewBindings.findChildViewById<View>(view, 2131231100) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231100))
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131231147) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231147))
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131231287) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231287))
        val spacer = ViewBindings.findChildViewById<View>(view, 2131231314)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231314))
        val bottomButton = ViewBindings.findChildViewById<View>(view, 2131231337) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231337))
        // Throws ClassCastException unless the layout root is a CoordinatorLayout.
        view as CoordinatorLayout
        // Arguments are positional and must follow the constructor's order of views.
        binding = FragmentMainBinding(
            adContainer,
            bottomNav,
            sheetBinding,
            fab,
            card,
            cardText,
            cardButton,
            emptyText,
            recyclerView,
            toolbar,
            spacer,
            bottomButton
        )

        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Gets the view lifecycle scope, so coroutines the adapter launches there are cancelled
        // when this view is destroyed.
        mainAdapter = FileAdapter(
            this,
            viewModel.selectedCount,
            requireContext(),
            viewLifecycleOwner.lifecycleScope
        )
        adView = AdView(requireContext())
        binding.adContainer.addView(adView)
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id))
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container has usually not been laid out yet here, so a width of 0 falls back to the
        // screen width.
        var adWidthPixels: Float = binding.adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the ad size; for example, 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth))
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        val sheet = binding.selectedSheet
        selectedBottomSheet = BottomSheetBehavior.from(sheet.root)
        // Restores the sheet from the kept selection count, so selections that survive a new view
        // show the sheet again.
        when (viewModel.selectedCount > 0) {
            true -> selectedBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            else -> selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The sheet buttons and the fab share one listener class, told apart by the int passed
        // with this fragment.
        sheet.shareButton.setOnClickListener(MainClickListener(this, 0))

        sheet.deleteButton.setOnClickListener(MainClickListener(this, 1))

        binding.fab.setOnClickListener(MainClickListener(this, 2))
        binding.recyclerView.let {
            it.adapter = mainAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            // Declares that item changes never resize the RecyclerView itself, which lets it skip
            // relayout of its own size.
            it.setHasFixedSize(true)
        }
        val folder = viewModel.currentTab
        binding.bottomNav.apply {
            when (folder) {
                // currentTab 0 selects the recent item; any other value selects favorites.
                0 -> setSelectedItemId(R.id.nav_recent)
                else -> setSelectedItemId(R.id.nav_favorites)
            }
        }

        binding.emptyText.apply {
            when (folder) {
                // Sets the tab's empty message now, but its visibility is left to updateEmptyState
                // when a list arrives.
                0 -> text = "No recently opened PDFs"
                else -> text = "No PDFs in favorite list"

            }
        }
        // The listener is attached after setSelectedItemId, so restoring the tab above does not
        // fire it.
        binding.bottomNav.setOnNavigationItemSelectedListener(CallbackAdapter(this, 1))
        selectedBottomSheet.addBottomSheetCallback(SheetStateCallback(this, 1))
        // Reads a result left on this back-stack entry's SavedStateHandle under the key
        // "what_did_the_user_pressed?"; with no current entry, nothing is observed.
        val entry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (entry != null) {
            val savedStateHandle = entry.savedStateHandle
            savedStateHandle.getLiveData<Int>("what_did_the_user_pressed?")
                .observe(viewLifecycleOwner, CallbackAdapter(MainStateObserver(this, 0), 2))
        }
        // Both file lists are observed with the view lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.recentFiles.observe(viewLifecycleOwner, CallbackAdapter(MainStateObserver(this, 1), 3))
        viewModel.pinnedFiles.observe(viewLifecycleOwner, CallbackAdapter(MainStateObserver(this, 2), 4))
        // launchWhenStarted suspends the loop while the view lifecycle is below STARTED and
        // cancels it on destroy.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { MainFragmentObserver(this@MainFragment).observe() }
        // Tied to the view lifecycle, so the back callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MainBackCallback(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { MainFragmentUpdater(this@MainFragment).update() }

        setHasOptionsMenu(true)
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so view models can be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Fails if a fragment already wrapped for one activity is attached to a different one, as
     * happens with a retained fragment.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as MainFragment_GeneratedInjector
        }
    }

    /**
     * A null list counts as not empty and hides the message; only a non-null empty list shows it.
     * For example, an empty list on tab 0 shows "No recently opened PDFs".
     */
    fun updateEmptyState(files: List<*>?) {
        when (viewModel.currentTab) {
            0 -> {
                if (files?.isEmpty() == true) {
                    binding.emptyText.text = "No recently opened PDFs"
                    binding.emptyText.visibility = View.VISIBLE
                } else binding.emptyText.visibility = View.GONE
            }
            else -> {
                if (files?.isEmpty() == true) {
                    binding.emptyText.text = "No PDFs in favorite list"
                    binding.emptyText.visibility = View.VISIBLE
                } else binding.emptyText.visibility = View.GONE
            }
        }
    }

    /**
     * The view model is updated first, so selectedCount below already includes this change.
     */
    fun onFileSelectionChanged(
        file: MyFile,
        isSelected: Boolean
    ) {
        viewModel.onFileSelectionChanged(file, isSelected)
        // While files are selected, taps select too and the sheet is shown.
        mainAdapter.viewMode = viewModel.selectedCount
        // The count goes from 1 to 0 when the last file is deselected, which hides the sheet.
        selectedBottomSheet.state = if (viewModel.selectedCount > 0) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    // Carries out an event of the view model.
    fun handleEvent(event: Any) {
        // Event types other than those listed are ignored.
        when (event) {
            is NavigateToViewFragment -> NavHostFragment.findNavController(this).navigate(OpenFileAction(event.tabEntry))
            is ShareSelectedFiles -> {
                // Shares all selected files at once as PDFs and lets the user pick the receiving
                // app.
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "application/pdf"
                // Unchecked cast: the list is assumed to hold only Uri values.
                @Suppress("UNCHECKED_CAST")
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, event.uriList as ArrayList<Uri>)
                // Grants receivers read access to the content Uris for the shared files.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share PDF"))
            }
            is ShowToast -> Toast.makeText(requireContext(), event.msg, Toast.LENGTH_SHORT).show()
            is ClearSelection -> {
                // Resets the adapter mode to 0 and redraws every row so selection marks disappear.
                mainAdapter.viewMode = 0
                mainAdapter.notifyDataSetChanged()
                selectedBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            }
            is DismissPrompt -> binding.cardView.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3222 with a result intent is handled; data.data!! throws if that
        // intent carries no Uri.
        if (requestCode == 3222 && data != null) {
            viewModel.openFile(data.data!!)
        }
    }

    /**
     * Hilt context wrapper around the base context; null until inject() first runs.
     */
    var componentManager: ViewComponentManager.FragmentContextWrapper? = null

    /**
     * Set from Hilt's flag when the wrapper is made; getContext uses it when the base context is
     * null.
     */
    var hasBaseContext = false

    /**
     * Returns null when the fragment has no base context and the flag is false; otherwise returns
     * the Hilt wrapper, creating it on first call.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        inject()
        return this
            .componentManager
    }

    /**
     * Idempotent: the wrapper and the flag are set only on the first call that finds
     * componentManager null.
     */
    fun inject() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the volatile read avoids the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager =
                        FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Volatile so a manager set inside the lock is seen by threads that check it outside the lock.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null

    /**
     * Per-instance lock object used only when creating generatedComponentManager.
     */
    val componentLock = Any()

}
