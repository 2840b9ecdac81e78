/*
 * Holds the PDF viewer's state: the stored tab list as LiveData, the user preferences flow, a
 * channel of viewer events read through pageFlow, and mutable fields for the current entry, zoom
 * and display flags.
 */
package com.prilanix.pdfreader.ui.viewer;

import kotlinx.coroutines.flow.Flow;

import app.database.file.TabDao;
import app.pdf.viewer.ViewerEvent;
import app.prefs.PreferencesRepository;
import app.prefs.UserPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import com.prilanix.pdfreader.model.TabEntry;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.flow.FlowKt;

@HiltViewModel
public final class ViewerViewModel extends ViewModel {
    public final LiveData<List<TabEntry>> state;
    public final Flow<UserPreferences> preferencesFlow;
    public final TabDao repository;
    public final Channel<ViewerEvent> events;
    public final Flow<ViewerEvent> pageFlow;
    public TabEntry currentEntry;
    public float scale;
    public Job zoomUpdateJob;
    public boolean hasPendingLoad;
    public boolean isRendering;
    public boolean isFirstLoad;
    public boolean isControlLayoutVisible;

    @Inject
    public ViewerViewModel(PreferencesRepository preferencesRepository, TabDao tabDao) {
        this.repository = tabDao;
        this.preferencesFlow = preferencesRepository.getPreferencesFlow();

        this.state = FlowLiveDataConversions.asLiveData(tabDao.getAll());
        // isFirstLoad starts true; the other flags start false and scale starts at 0.
        this.isFirstLoad = true;

        // Capacity 0 with SUSPEND makes a rendezvous channel: each send suspends until a collector
        // takes the event, so nothing is buffered.
        this.events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // With receiveAsFlow each event reaches just one collector.
        this.pageFlow = FlowKt.receiveAsFlow(
                this.events
        );

        // currentEntry starts non-null, so readers need no null check before a real tab is set.
        this.currentEntry = new TabEntry("init", 0L, 0, "0", "file", 0, null, false);
    }
}
