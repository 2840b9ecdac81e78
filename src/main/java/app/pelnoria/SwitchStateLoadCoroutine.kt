package app.pelnoria

import app.prefs.UserPreferences

import com.prilanix.pdfreader.databinding.SettingsBottomSheetBinding as SettingsSwitchesBinding
import app.pelnoria.SettingsCheckListener as SettingSwitchListener

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaBottomSheetFragment
import com.google.android.material.switchmaterial.SwitchMaterial

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.CoroutineScope as WorkScope

// Reads the saved settings once, shows them on the switches and then attaches the switch listeners.
class SwitchStateLoadCoroutine(
    val fragment: PelnoRiaBottomSheetFragment,
    val binding: SettingsSwitchesBinding
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        val settingsFlow = PelnoRiaBottomSheetFragment.viewModelOf(fragment).settingsFlow
        // first takes one value, so preference changes made later are not reflected on these
        // switches.
        val preferences = settingsFlow.first() as UserPreferences
        val firstSwitch = binding.firstSwitch as SwitchMaterial
        firstSwitch.isChecked = preferences.isAntiAliasing
        val secondSwitch = binding.secondSwitch as SwitchMaterial
        secondSwitch.isChecked = preferences.useBestQuality
        val thirdSwitch = binding.thirdSwitch as SwitchMaterial
        thirdSwitch.isChecked = preferences.isHorizontalScrolling
        val sixthSwitch = binding.sixthSwitch as SwitchMaterial
        sixthSwitch.isChecked = preferences.isAlwaysOn
        val fifthSwitch = binding.fifthSwitch as SwitchMaterial
        fifthSwitch.isChecked = preferences.isPageFling
        val fourthSwitch = binding.fourthSwitch as SwitchMaterial
        fourthSwitch.isChecked = preferences.isPageNightView
        // Listeners are attached only after every isChecked is set. Setting isChecked with a
        // listener attached fires onCheckedChanged, which would write the loaded values back.
        // Indexes 0 to 5 follow first to sixth, even though the states above are set in a
        // different order.
        firstSwitch.setOnCheckedChangeListener(SettingSwitchListener(fragment, 0))
        secondSwitch.setOnCheckedChangeListener(SettingSwitchListener(fragment, 1))
        thirdSwitch.setOnCheckedChangeListener(SettingSwitchListener(fragment, 2))
        fourthSwitch.setOnCheckedChangeListener(SettingSwitchListener(fragment, 3))
        fifthSwitch.setOnCheckedChangeListener(SettingSwitchListener(fragment, 4))
        sixthSwitch.setOnCheckedChangeListener(SettingSwitchListener(fragment, 5))
    }
}
