package com.prilanix.pdfreader.ui.viewer;

import documents.DocumentSource;

import coroutines.EmptyContext;

import app.database.file.ItemFileBinding;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.u_2;

import com.prilanix.pdfreader.model.TabEntry;
import com.google.android.gms.internal.ads.Lb;

import jobs.BackgroundJob;

import channels.Channels;
import channels.EventChannel;

import flows.ChannelFlow;

public final class ViewerViewModel extends g0_2 {
    public final k_2 state;
    public final DocumentSource document;
    public final ItemFileBinding repository;
    public final EventChannel events;
    public final ChannelFlow pageFlow;
    public TabEntry currentEntry;
    public float scale;
    public BackgroundJob renderer;
    public boolean hasPendingLoad;
    public boolean isRendering;
    public boolean isFirstLoad;

    public ViewerViewModel(Lb documentProvider, ItemFileBinding tabRepository) {
        this.repository = tabRepository;
        this.document = (DocumentSource) documentProvider.q;

        this.state = u_2.a(tabRepository.getAll());
        this.isFirstLoad = true;

        // events is the source that pageFlow reads from.
        this.events = Channels.create(0, 0, 7);
        this.pageFlow = new ChannelFlow(
                this.events,
                EmptyContext.INSTANCE,
                -3,
                1
        );

        // currentEntry is non-null from construction on, so readers need no null check before the
        // first tab is assigned.
        this.currentEntry = new TabEntry("init", 0L, 0, null, null, 0, null, false, 254, null);
    }
}
