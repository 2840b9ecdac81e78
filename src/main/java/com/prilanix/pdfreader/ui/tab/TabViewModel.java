package com.prilanix.pdfreader.ui.tab;

import app.database.file.ItemFileBinding;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.u_2;

/**
 * state wraps repository.getAll(), which is fetched once when the view model is built.
 */
public final class TabViewModel extends g0_2 {
    public final ItemFileBinding repository;
    public final k_2 state;

    public TabViewModel(ItemFileBinding tabRepository) {
        this.repository = tabRepository;
        this.state = u_2.a(tabRepository.getAll());
    }
}
