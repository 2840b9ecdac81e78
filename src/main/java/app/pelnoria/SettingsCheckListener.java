package app.pelnoria;

import android.widget.CompoundButton;

import androidx.lifecycle.u_2;

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaBottomSheetFragment;
import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel;
import com.google.android.material.chip.Chip;

import m4.w_2;

/**
 * One listener type serves several controls. For kinds 0 to 5, target must be a
 * PelnoRiaBottomSheetFragment, and for any other kind it must be a Chip. No branch checks the
 * type, so a mismatched target throws ClassCastException on the first change.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which setting a checked change is applied to; any other value forwards to the chip's listener.
    public final int kind;
    public final Object target;

    public SettingsCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // The view model is looked up again on every change rather than kept in a field.
                PelnoRiaViewModel checkedViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                // isChecked is passed into the coroutine object here, so each launch keeps the
                // state seen at this change even if more toggles follow.
                w_2.n(u_2.h(checkedViewModel), null, 0, new ApplyCheckedSettingCoroutine(checkedViewModel, isChecked, null), 3);
                return;
            case 1:
                PelnoRiaViewModel themeViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                w_2.n(u_2.h(themeViewModel), null, 0, new ApplyThemeSettingCoroutine(themeViewModel, isChecked, null), 3);
                return;
            case 2:
                PelnoRiaViewModel scrollViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                w_2.n(u_2.h(scrollViewModel), null, 0, new ApplyScrollSettingCoroutine(scrollViewModel, isChecked, null), 3);
                return;
            case 3:
                PelnoRiaViewModel switchViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                w_2.n(u_2.h(switchViewModel), null, 0, new ApplySwitchSettingCoroutine(switchViewModel, isChecked, null), 3);
                return;
            case 4:
                PelnoRiaViewModel fontViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                w_2.n(u_2.h(fontViewModel), null, 0, new ApplyFontSettingCoroutine(fontViewModel, isChecked, null), 3);
                return;
            case 5:
                PelnoRiaViewModel zoomViewModel = PelnoRiaBottomSheetFragment.getViewModel((PelnoRiaBottomSheetFragment) this.target);
                w_2.n(u_2.h(zoomViewModel), null, 0, new ApplyZoomSettingCoroutine(zoomViewModel, isChecked, null), 3);
                return;
            default:
                // When the chip's w listener is null, the change is dropped without any other
                // effect.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.target).w;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }
}
