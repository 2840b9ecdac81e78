package com.prilanix.pdfreader.ui.tab;

import bindings.TabBottomSheetBinding;

import functions.OwnerProducer;

import components.ComponentHolder;

import sheets.BaseBottomSheetFragment;

import lazy.LazyValue;

import observers.ObserverAdapter;

import listeners.ObserverCallback;

import viewmodels.LazyViewModel;

import factories.ViewModelFactories;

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
import androidx.lifecycle.j0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tabs.GeneratedInjector;
import tabs.TabAdapter;
import tabs.TabClickListener;
import tabs.TabSheetArgs;
import tabs.TabSwipeCallback;

import app.pelnoria.OwnerStoreSupplier;

import producers.FactoryProducer;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.model.TabEntry;
import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import runtime.Intrinsics;
import runtime.KotlinClasses;

import ads.AdLoadRequest;
import ads.BannerAdSize;
import ads.BannerAdView;

import requests.AdRequestBuilder;

import compat.HostContext;

import touch.SwipeTouchHelper;

import java.io.Serializable;

/**
 * Bottom sheet that lists tabs above a banner ad. It needs a non-null "tabEntry" argument and
 * redraws from TabViewModel.state.
 */
public final class TabBottomSheetFragment extends BaseBottomSheetFragment implements ComponentHolder {
    public final LazyViewModel viewModel;
    public TabBottomSheetBinding binding;
    public TabAdapter tabAdapter;
    public BannerAdView adView;

    public TabBottomSheetFragment() {
        OwnerProducer outer = new OwnerProducer(this, 9);
        // One lazy value feeds both store suppliers and the factory producer, so all three resolve
        // through the same owner.
        LazyValue vmStore = com.bumptech.glide.c_2.w(
                new OwnerProducer(outer, 10)
        );

        this.viewModel = new LazyViewModel(
                KotlinClasses.of(TabViewModel.class),
                new OwnerStoreSupplier(vmStore, 4),
                new FactoryProducer(this, 3, vmStore),
                new OwnerStoreSupplier(vmStore, 5)
        );
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the caller attaches the returned view; with true, the
        // container would be returned instead.
        return inflater.inflate(R.layout.tab_bottom_sheet, container, false);
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // Views inflated through this inflater get the wrapping context, not the plain one.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void M(View view) {
        // Each required child is checked before the binding is built, so a missing one fails here
        // with its resource name rather than later as a bare null.
        RelativeLayout adContainer = (RelativeLayout) com.bumptech.glide.e_2.k(view, 2131230799);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230799)));
        }
        MaterialButton button = (MaterialButton) com.bumptech.glide.e_2.k(view, 2131230850);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230850)));
        }
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.k(view, 2131231147);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231147)));
        }
        // The root view must be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        TabBottomSheetBinding binding = new TabBottomSheetBinding(adContainer, button, recyclerView, 10);
        this.binding = binding;

        adView = new BannerAdView(Q());
        ((RelativeLayout) binding.adContainer).addView(adView);

        adView.setAdUnitId(o(R.string.admob_ads_banner_id));

        Display display = P().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidth;
        // Before layout the container reports width 0, so the full display width is used instead.
        if (((RelativeLayout) binding.adContainer).getWidth() == 0f) {
            adWidth = widthPixels;
        } else {
            adWidth = ((RelativeLayout) binding.adContainer).getWidth();
        }

        // Adaptive banners take a width in dp. For example, 1080 px at density 2.625 is 411.43,
        // truncated to 411.
        int adWidthDp = (int) (adWidth / density);
        adView.setAdSize(BannerAdSize.adaptiveFor(Q(), adWidthDp));

        AdRequestBuilder builder = new AdRequestBuilder(17);

        AdLoadRequest adRequest = new AdLoadRequest(builder);
        adView.loadAd(adRequest);

        Bundle argsBundle = this.t;
        // A null bundle stops here with an error naming this fragment.
        if (argsBundle == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }

        Intrinsics.checkNotNullParameter(argsBundle, "bundle");
        // The class loader is set so the TabEntry value can be read back out of the bundle.
        argsBundle.setClassLoader(TabSheetArgs.class.getClassLoader());

        if (!argsBundle.containsKey("tabEntry")) {
            throw new IllegalArgumentException("Required argument \"tabEntry\" is missing and does not have an android:defaultValue");
        }

        // This test is on the class alone, so it passes or fails the same way on every call.
        if (!Parcelable.class.isAssignableFrom(TabEntry.class) && !Serializable.class.isAssignableFrom(TabEntry.class)) {
            throw new UnsupportedOperationException(TabEntry.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        TabEntry fetchedTab = (TabEntry) argsBundle.get("tabEntry");
        // A key that is present but holds null is rejected too.
        if (fetchedTab == null) {
            throw new IllegalArgumentException("Argument \"tabEntry\" is marked as non-null but was passed a null value.");
        }

        TabSheetArgs args = new TabSheetArgs(fetchedTab);

        // Setup Adapter
        TabEntry targetTab = args.tabEntry;
        tabAdapter = new TabAdapter(this, targetTab, u_2.f(p()));

        // Setup Button
        TabClickListener listener = new TabClickListener(this, 0);
        ((MaterialButton) binding.actionButton).setOnClickListener(listener);

        // Setup RecyclerView
        ((RecyclerView) binding.recyclerView).setAdapter(tabAdapter);
        // Fails early when the fragment has no context.
        Q();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);

        // Swipes on rows are handed to TabSwipeCallback.
        TabSwipeCallback callback = new TabSwipeCallback(this);
        SwipeTouchHelper swipeHelper = new SwipeTouchHelper(callback);
        swipeHelper.attachToRecyclerView((RecyclerView) binding.recyclerView);

        ((TabViewModel) viewModel.getValue()).state.e(p(), new ObserverAdapter(new ObserverCallback(this, 1), 5));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the second check see another thread's
        // write, so only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }

        return componentManager.a();
    }

    public volatile g_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs its body once. Later calls keep the first wrapper and the hasComponentContext value
     * recorded then.
     */
    public final void initComponentContext() {
        if (contextWrapper == null) {
            Context superContext = super.l();
            contextWrapper = new i_2(superContext, this);
            hasComponentContext = com.bumptech.glide.d_2.s(super.l());
        }
    }

    public i_2 contextWrapper;
    public boolean hasComponentContext;

    @Override
    public final j0_2 e() {
        return ViewModelFactories.fragmentFactory(this, super.e());
    }

    @Override
    public final Context l() {
        // Null only while super.l() is null and hasComponentContext is false; otherwise the
        // wrapper is built on demand.
        if (super.l() == null && !hasComponentContext) {
            return null;
        }

        initComponentContext();
        return contextWrapper;
    }

    @Override
    public final void x(Activity activity) {
        super.S = true;

        i_2 contextWrapper = this.contextWrapper;
        // The wrapper from the first attach is kept, so a second attach is allowed only with the
        // same activity.
        com.bumptech.glide.c_2.h(contextWrapper == null || g_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentContext();
        // The shared flag makes injection run once across both attach paths.
        if (!injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment.
            GeneratedInjector injector = ((GeneratedInjector) generatedComponent());
        }
    }

    @Override
    public final void y(HostContext context) {
        super.y(context);

        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment.
            GeneratedInjector injector = ((GeneratedInjector) this.generatedComponent());
        }
    }

    public boolean injected = false;
}
