/*
 * Turns a button's checked-state change into work on the bottom sheet's view model, picked by the
 * kind fixed at construction. For kinds 0 to 5, the fragment's view model is fetched again on
 * every change. A coroutine holding that view model and the new checked value is then launched in
 * its viewModelScope, so pending work ends when that view model is cleared. Any other kind goes to
 * the default branch instead.
 */
package app.pelnoria;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaBottomSheetFragment;
import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel;
import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One listener type serves several controls. For kinds 0 to 5, target must be a
 * PelnoRiaBottomSheetFragment, and for any other kind it must be a Chip. No branch checks the
 * type, so a mismatched target throws ClassCastException on the first change.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which setting a checked change is applied to; any other value forwards to the chip's listener.
    public final int kind;
    /**
     * Typed as Object so one class can carry either a fragment or a chip; the cast happens inside
     * onCheckedChanged, not here.
     */
    public final Object target;

    public SettingsCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The button calls this each time its checked state changes, and isChecked carries the new
     * state.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kinds 0 to 5 differ only in which coroutine class they launch, and each returns as soon
        // as launch does, without waiting for the setting to be applied.
        switch (this.kind) {
            case 0:
                PelnoRiaViewModel checkedViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                // EmptyCoroutineContext adds nothing to the scope's own context, and
                // CoroutineStart.DEFAULT schedules the coroutine at once. Because isChecked is
                // captured now, toggling twice quickly, for example on then off, starts two
                // independent coroutines rather than replacing the first.
                BuildersKt.launch(ViewModelKt.getViewModelScope(checkedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApplyPageSettingCoroutine(checkedViewModel, isChecked));
                return;
            case 1:
                PelnoRiaViewModel themeViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                BuildersKt.launch(ViewModelKt.getViewModelScope(themeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApplyThemeSettingCoroutine(themeViewModel, isChecked));
                return;
            case 2:
                PelnoRiaViewModel scrollViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                BuildersKt.launch(ViewModelKt.getViewModelScope(scrollViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApplyScrollSettingCoroutine(scrollViewModel, isChecked));
                return;
            case 3:
                PelnoRiaViewModel switchViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                BuildersKt.launch(ViewModelKt.getViewModelScope(switchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApplyNightModeCoroutine(switchViewModel, isChecked));
                return;
            case 4:
                PelnoRiaViewModel fontViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                BuildersKt.launch(ViewModelKt.getViewModelScope(fontViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApplyFontSettingCoroutine(fontViewModel, isChecked));
                return;
            case 5:
                PelnoRiaViewModel zoomViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                BuildersKt.launch(ViewModelKt.getViewModelScope(zoomViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApplyZoomSettingCoroutine(zoomViewModel, isChecked));
                return;
            default:
                CompoundButton.OnCheckedChangeListener listener = null; // Chip keeps it private (onCheckedChangeListenerInternal)
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }
}
