/*
 * Shows a bottom sheet that lists tab entries, with an adaptive banner ad above the list.
 * onViewCreated binds three required views, sizes and loads the banner, and reads a required
 * TabEntry argument. It then wires an adapter, a click listener and a swipe helper to the
 * RecyclerView, which gets every list TabViewModel's state emits while the view is alive. The rest
 * ties the fragment into Hilt: getContext and onGetLayoutInflater hand out a component-aware
 * ContextWrapper that initComponentContext builds once, and onAttach fetches the component a
 * single time.
 */
package com.prilanix.pdfreader.ui.tab;

import com.prilanix.pdfreader.databinding.TabBottomSheetBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabAdapter;
import tabs.TabClickListener;
import tabs.TabSheetArgs;
import tabs.TabSwipeCallback;

import dagger.hilt.android.AndroidEntryPoint;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.model.TabEntry;
import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.io.Serializable;

@AndroidEntryPoint
public final class TabBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Resolved on the first getValue call, which happens in onViewCreated, so the view model is
     * looked up only after the fragment is attached.
     */
    public final ViewModelLazy<TabViewModel> viewModel;
    public TabBottomSheetBinding binding;
    /**
     * Created in onViewCreated; the state observer reads this field each time a new list arrives.
     */
    public TabAdapter tabAdapter;
    public AdView adView;

    /**
     * The three suppliers run only when viewModel.getValue() is first called, so building the lazy
     * here touches no store or factory yet.
     */
    public TabBottomSheetFragment() {
        // The store, the factory and the extras all come from this fragment.
        this.viewModel = new ViewModelLazy<>(
                JvmClassMappingKt.getKotlinClass(TabViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras()
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_bottom_sheet, container, false);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the Hilt wrapper makes views inflated from this inflater see the fragment's
        // component context instead of the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each required view is checked in turn; a missing one throws with its resource name, so a
        // layout that lacks it fails here instead of at first use.
        RelativeLayout adContainer = (RelativeLayout) view.findViewById(2131230799);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230799)));
        }
        MaterialButton button = (MaterialButton) view.findViewById(2131230850);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230850)));
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131231147);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231147)));
        }
        // The root view must be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        TabBottomSheetBinding binding = new TabBottomSheetBinding(root, adContainer, button, recyclerView);
        this.binding = binding;

        adView = new AdView(requireContext());
        binding.adContainer.addView(adView);

        adView.setAdUnitId(getString(R.string.admob_ads_banner_id));

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidth;
        // Before layout the container width is still 0, which is usual in onViewCreated, so the
        // full display width is used instead.
        if (binding.adContainer.getWidth() == 0f) {
            adWidth = widthPixels;
        } else {
            adWidth = binding.adContainer.getWidth();
        }

        // Pixels are turned into dp and truncated: a 1080 px wide display at density 2.75 gives
        // 392.7, so 392 dp.
        int adWidthDp = (int) (adWidth / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidthDp));

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        // A missing bundle raises IllegalStateException, while a missing tabEntry key or a null
        // value raises IllegalArgumentException.
        Bundle argsBundle = getArguments();
        if (argsBundle == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }

        Intrinsics.checkNotNullParameter(argsBundle, "bundle");
        // The class loader is set before get so a parcelled TabEntry can be read back with the
        // app's classes.
        argsBundle.setClassLoader(TabSheetArgs.class.getClassLoader());

        if (!argsBundle.containsKey("tabEntry")) {
            throw new IllegalArgumentException("Required argument \"tabEntry\" is missing and does not have an android:defaultValue");
        }

        // This tests the TabEntry class, not the value, and throws only when the class implements
        // neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(TabEntry.class) && !Serializable.class.isAssignableFrom(TabEntry.class)) {
            throw new UnsupportedOperationException(TabEntry.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        TabEntry fetchedTab = (TabEntry) argsBundle.get("tabEntry");
        if (fetchedTab == null) {
            throw new IllegalArgumentException("Argument \"tabEntry\" is marked as non-null but was passed a null value.");
        }

        TabSheetArgs args = new TabSheetArgs(fetchedTab);

        // Setup Adapter
        TabEntry targetTab = args.tabEntry;
        // The view lifecycle scope ties any coroutine the adapter starts to this view, so it ends
        // when the view is destroyed.
        tabAdapter = new TabAdapter(this, targetTab, LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));

        // Setup Button
        TabClickListener listener = new TabClickListener(this, 0);
        binding.actionButton.setOnClickListener(listener);

        // Setup RecyclerView
        binding.recyclerView.setAdapter(tabAdapter);
        // Fails early when the fragment has no context.
        requireContext();
        // requireContext goes through the overridden getContext, so the layout manager gets the
        // Hilt context wrapper.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setHasFixedSize(true);

        TabSwipeCallback callback = new TabSwipeCallback(this);
        ItemTouchHelper swipeHelper = new ItemTouchHelper(callback);
        swipeHelper.attachToRecyclerView(binding.recyclerView);

        // Bound to the view lifecycle owner, so no list reaches the adapter after onDestroyView;
        // each emission replaces the adapter's list.
        viewModel.getValue().state.observe(getViewLifecycleOwner(), list -> tabAdapter.submitList(list));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once a
        // manager exists, and the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs its body only while contextWrapper is still null; later calls leave the wrapper and the
     * flag unchanged.
     */
    public final void initComponentContext() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            // When this flag is true, getContext keeps returning the wrapper even after the
            // fragment's own context becomes null.
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper contextWrapper;
    public boolean hasComponentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's, which builds @HiltViewModel classes such as
        // TabViewModel with their injected constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only while super.getContext() is null and hasComponentContext is false; otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }

        initComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails this check, since the wrapper stays bound
        // to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentContext();
        // The injected flag makes the component lookup happen once across both onAttach overloads;
        // the cast throws ClassCastException if the component does not implement the injector
        // type.
        if (!injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment.
            TabBottomSheetFragment_GeneratedInjector injector = ((TabBottomSheetFragment_GeneratedInjector) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment.
            TabBottomSheetFragment_GeneratedInjector injector = ((TabBottomSheetFragment_GeneratedInjector) this.generatedComponent());
        }
    }

    public boolean injected = false;
}
