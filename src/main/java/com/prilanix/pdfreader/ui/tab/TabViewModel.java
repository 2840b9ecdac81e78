/*
 * Hilt-built view model that gives the tab bottom sheet every stored TabEntry as LiveData.
 */
package com.prilanix.pdfreader.ui.tab;

import app.database.file.TabDao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import com.prilanix.pdfreader.model.TabEntry;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * state wraps repository.getAll(), so it follows every change of the tab table.
 */
@HiltViewModel
public final class TabViewModel extends ViewModel {
    public final TabDao repository;
    public final LiveData<List<TabEntry>> state;

    @Inject
    public TabViewModel(TabDao tabDao) {
        this.repository = tabDao;
        // asLiveData collects the DAO flow only while state has an active observer.
        this.state = FlowLiveDataConversions.asLiveData(tabDao.getAll());
    }
}
