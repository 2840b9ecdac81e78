// Reaches appcompat's package-private menu listeners (ActionMenuView, Toolbar) and kotlinx's internal SafeCollector.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import adcallbacks.LoadListener
import adconfig.AdConfig
import adrequests.AdRequestData
import adruntime.AdRuntime
import adsignals.SignalGenerator
import adtasks.DeferredAdTask

import android.content.Context
import android.content.res.AssetManager
import android.os.Parcel
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.RecyclerView

import app.compat2.ToolbarActionBar
import app.compat2.ToolbarMenuListener

import binders.BinderProxy
import binders.ParcelHelper

import builders.ValueBuilder

import bundles.ComponentBundle

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache

import clients.BaseClient
import clients.RequestPayload

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher

import com.google.android.gms.internal.ads.Dv
import com.google.android.gms.internal.ads.Lb
import com.google.android.gms.internal.ads.R7
import com.google.android.gms.internal.ads.eb
import com.google.android.gms.internal.ads.o7
import com.google.android.gms.internal.ads.s7
import com.google.android.gms.internal.ads.xd
import com.google.android.gms.internal.measurement.e1_2

import completions.TaskSource

import components.Component

import kotlinx.coroutines.flow.internal.SafeCollector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import hosts.ComponentHost

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext

import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import androidx.appcompat.view.menu.MenuBuilder

import providers.InstanceProvider

import remotecalls.RemoteCall

import services.ServiceClient
import services.ServiceProxy

import settings.ComponentOptions

// kind picks which of the combined behaviours an instance performs; target is the object that behaviour works on.
class h(target: Any?, kind: Int) : MenuBuilder.Callback, Dv, ActionMenuView.OnMenuItemClickListener, InstanceProvider, DataFlow,
    LoaderFactory, AssetSource, RemoteCall {

    /**
     * Read only by onMenuItemSelected, onMenuModeChange and build; every other method relies on
     * the runtime type of target alone.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Each method casts target to the type it needs, so calling one whose cast doesn't fit throws
     * ClassCastException; for example, the unmodifiable Map from the ValueBuilder constructor
     * fails the LayoutManager cast in getParentStart.
     */
    @JvmField
    val target: Any? = target

    /**
     * Copies builder.values into a new HashMap before wrapping it, so later changes to the
     * builder's map don't show through; values must be a HashMap or the cast throws.
     */
    constructor(builder: ValueBuilder) : this(
        Collections.unmodifiableMap(HashMap(builder.values as HashMap<Any?, Any?>)),
        0
    )

    /**
     * Uses kind 17 with a fresh KeyedCache, 11 being passed to its constructor; the else branch of
     * build casts target to KeyedCache, which this satisfies.
     */
    constructor() : this(KeyedCache(11), 17)

    /**
     * target is the e1_2 made from editText, with kind 1.
     */
    constructor(editText: EditText) : this(e1_2(editText), 1)

    /**
     * Uses kind 14 with the block as target; collect casts target back to this function type and
     * runs it.
     */
    constructor(block: suspend FlowSink.() -> Unit) : this(block, 14)

    /**
     * target must be an ItemAdapter; positionStart and itemCount are passed to its observable
     * unchanged.
     */
    fun onInserted(positionStart: Int, itemCount: Int) {
        (target as ItemAdapter).notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * Same contract as onInserted, for a removed range.
     */
    fun onRemoved(positionStart: Int, itemCount: Int) {
        (target as ItemAdapter).notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * When kind is 3 a menu item click is never handled here. Otherwise target must be an ActionMenuView,
     * and false is returned when its click listener is null.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            3 -> return false
            else -> {
                val clickListener = (this.target as ActionMenuView).mOnMenuItemClickListener
                var handled = false
                if (clickListener != null) {
                    // The menu view's click listener must be an h whose target is a Toolbar, like
                    // the one whose onMenuItemClick follows this method.
                    val toolbar = (clickListener as h).target as Toolbar
                    // Menu providers are asked in list order, and the first one that returns true
                    // ends the loop.
                    // The served appcompat's Toolbar holds no menu providers, so the list is empty.
                    val iterator = CopyOnWriteArrayList<MenuProvider>().iterator()
                    // Set to 1 once a provider has handled the item, and 0 otherwise.
                    var providerHandled = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            providerHandled = 0
                            break
                        }
                        if (iterator.next().onMenuItemSelected(item)) {
                            providerHandled = 1
                            break
                        }
                    }
                    val selected: Boolean
                    if (providerHandled != 0) {
                        selected = true
                    } else {
                        // The window callback sees the item only when no menu provider handled it,
                        // and then always as an options-panel selection.
                        val itemListener = toolbar.mOnMenuItemClickListener
                        // With no toolbar click listener the item counts as unhandled; for
                        // example, no providers and a null listener give false.
                        selected = if (itemListener != null) {
                            (itemListener as ToolbarMenuListener).owner.windowCallback.wrapped.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                        } else {
                            false
                        }
                    }
                    // handled ends up equal to selected, and a non-null menu view listener is the
                    // only way this method returns true.
                    if (selected) {
                        handled = true
                    }
                    return handled
                }
                return handled
            }
        }
    }

    // The toolbar's menu-view click listener (target is the Toolbar); onMenuItemSelected above inlines it.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // A null toolbar listener gives false rather than an exception.
        return (this.target as Toolbar).mOnMenuItemClickListener?.onMenuItemClick(item) ?: false
    }

    /**
     * Sends target over the service binder as the interface token, a presence int and then the
     * payload when present, and completes the task once transact returns.
     */
    override fun e(serviceClient: Any?, taskSource: Any?) {
        val client: BaseClient = serviceClient as ServiceClient
        val completion = taskSource as TaskSource
        val service: BinderProxy = client.service() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // read only for its class-loading side effect
        val initMarker = ParcelHelper.initMarker
        // A null target is written as a single 0; otherwise a 1 is written, followed by the
        // payload's own parcel form.
        val request = this.target as RequestPayload?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        // The parcel is recycled even when transact throws; in that case the exception propagates
        // and the task is never completed.
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.task.complete(null)
    }

    /**
     * Example: a height of 800 and a paddingBottom of 16 give 784.
     */
    fun getParentEnd(): Int {
        val layout = this.target as RecyclerView.LayoutManager
        return layout.height - layout.paddingBottom
    }

    /**
     * Counterpart of y: only when flag C8 is true does it call f_2.r with the current attempt
     * count under sgi_rn and set initialized.
     */
    override fun k(result: Any?) {
        eb.m("Initialized webview successfully for SDKCore.")
        val flag: o7 = s7.C8
        if (AdConfig.instance.flags.get(flag) as Boolean) {
            val generator = this.target as SignalGenerator
            f_2.r(
                generator.context, generator.requestInfo, "sgs",
                Pair("sgi_rn", Integer.toString(generator.initAttempts.get()))
            )
            // initialized is set only on this flag-on path, and y retries only while it is false.
            generator.initialized.set(true)
        }
    }

    /**
     * Moves up past the top decoration and the top margin: a top of 100, a decoration of 8 and a
     * margin of 4 give 88.
     */
    fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.top - (this.target as RecyclerView.LayoutManager).getTopDecorationHeight(view) - layoutParams.topMargin
    }

    /**
     * Each call builds a new ComponentHost; bundle.component and bundle.options must be a
     * Component and a ComponentOptions, or the casts throw.
     */
    override fun m(): Any {
        val bundle = this.target as ComponentBundle
        return ComponentHost(bundle.component as Component, bundle.options as ComponentOptions)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // When kind is 3, an overflow that is showing is closed. Otherwise the menu is opened only if
        // onPreparePanel returns true.
        when (this.kind) {
            3 -> {
                val appBar = this.target as ToolbarActionBar
                // Overflow state is read once, before any callback runs, so a callback that
                // changes it doesn't switch branches; onPreparePanel is asked with a null view.
                val overflowShowing = appBar.toolbarWrapper.isOverflowMenuShowing()
                val callback = appBar.windowCallback
                if (overflowShowing) {
                    callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                }
                return
            }
            else -> {
                // Any other kind forwards to the menu view's callback, and does nothing when it is null.
                val callback = (this.target as ActionMenuView).mMenuBuilderCallback
                if (callback != null) {
                    callback.onMenuModeChange(menu)
                }
                return
            }
        }
    }

    /**
     * Each call opens a new StreamAssetPathFetcher for path; the kind-15 AssetUriLoader built in
     * build calls back here as its AssetSource.
     */
    override fun buildFetcher(manager: AssetManager, path: String): Fetcher {
        return StreamAssetPathFetcher(manager, path) as Fetcher
    }

    fun getChildAt(index: Int): View {
        // The !! turns a null child into a NullPointerException instead of returning null.
        return (this.target as RecyclerView.LayoutManager).getChildAt(index)!!
    }

    /**
     * Parent start is just the top padding; together with getParentEnd it bounds the laid-out
     * area, for example from 16 to 784.
     */
    fun getParentStart(): Int {
        return (this.target as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * Mirror of getChildStart going downward: a bottom of 300, a decoration of 8 and a margin of 4
     * give 312.
     */
    fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.bottom + (this.target as RecyclerView.LayoutManager).getBottomDecorationHeight(view) + layoutParams.bottomMargin
    }

    /**
     * Returns a new loader on each call; for example, kind 17 from the no-argument constructor
     * reaches the else branch, and its target passes the KeyedCache cast.
     */
    override fun build(registry: MultiModelLoaderFactory): Loader {
        when (kind) {
            // This instance is passed to AssetUriLoader as its AssetSource, so target opens the assets.
            // Any other kind needs target to be a KeyedCache.
            15 -> return AssetUriLoader(this.target as AssetManager, this) as Loader
            else -> return HttpGlideUrlLoader(this.target as KeyedCache) as Loader
        }
    }

    override fun teardown() {
    }

    override fun y(e: Throwable) {
        // Reported under a fixed name before anything else, whatever the flags say.
        AdRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = this.target as SignalGenerator
        // sgi_rn carries the count from before this failure's increment, and a null message is
        // passed through as the pair's second value.
        f_2.r(
            generator.context, generator.requestInfo, "sgf",
            Pair("sgf_reason", e.message),
            Pair("sgi_rn", Integer.toString(generator.initAttempts.get()))
        )
        eb.q("Failed to initialize webview for loading SDKCore. ", e)
        val flag: o7 = s7.C8
        val config = AdConfig.instance
        // Retries stop once k has set initialized, and the counter grows only while flag C8 is on.
        if (config.flags.get(flag) as Boolean && !generator.initialized.get()) {
            // getAndIncrement returns the old count: with a D8 limit of 3, failures seen at counts
            // 0, 1 and 2 retry and the one at count 3 does not.
            val attempt = generator.initAttempts.getAndIncrement()
            val limitFlag: o7 = s7.D8
            if (attempt < (config.flags.get(limitFlag) as Int)) {
                generator.retryInitialization()
            }
        }
    }

    override suspend fun collect(collector: FlowSink) {
        // SafeCollector ties emissions to this coroutine's context, so emitting from another
        // context inside the block throws IllegalStateException.
        val checkedCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (this.target as suspend FlowSink.() -> Unit).invoke(checkedCollector)
        } finally {
            // Runs even when the block throws, so the collector's intercepted continuation is
            // always released.
            checkedCollector.releaseIntercepted()
        }
    }

    companion object {
        @JvmStatic
        fun a(context: Context, request: AdRequestData, listener: LoadListener) {
            s7.a(context)
            if (R7.j.s() as Boolean) {
                val flag: o7 = s7.K9
                if (AdConfig.instance.flags.get(flag) as Boolean) {
                    xd.b.execute(DeferredAdTask(context, request, listener, 23))
                    return
                }
            }
            // Otherwise listener goes to H of a new Lb built from context, 0 and request.payload.
            Lb(context, 0, request.payload).H(listener)
        }
    }
}

// The served libraries' types under the names this class uses.
private typealias ItemAdapter = RecyclerView.Adapter<*>
/**
 * GlideUrl keys and values match the cache type that HttpGlideUrlLoader takes in build.
 */
private typealias KeyedCache = ModelCache<GlideUrl, GlideUrl>
private typealias DataFlow = Flow<Any?>
private typealias FlowSink = FlowCollector<Any?>
private typealias Loader = ModelLoader<Any, Any>
private typealias LoaderFactory = ModelLoaderFactory<Any, Any>
private typealias AssetSource = AssetUriLoader.AssetFetcherFactory<Any>
private typealias Fetcher = DataFetcher<Any>
