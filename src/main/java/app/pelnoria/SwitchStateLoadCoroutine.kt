/*
 * Fills the six switches of the settings sheet from the first preferences value the fragment's
 * view model emits, then gives each switch a SettingsCheckListener carrying its own index.
 */
package app.pelnoria

import com.prilanix.pdfreader.databinding.SettingsBottomSheetBinding

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaBottomSheetFragment

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.CoroutineScope

// Reads the saved settings once, shows them on the switches and then attaches the switch listeners.
class SwitchStateLoadCoroutine(
    val fragment: PelnoRiaBottomSheetFragment,
    val binding: SettingsBottomSheetBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settingsFlow = PelnoRiaBottomSheetFragment.getViewModel(fragment).settingsFlow
        // first() suspends until one value arrives and then stops collecting, so later preference
        // changes don't move the switches.
        val preferences = settingsFlow.first()
        val firstSwitch = binding.firstSwitch
        firstSwitch.isChecked = preferences.isAntiAliasing
        val secondSwitch = binding.secondSwitch
        secondSwitch.isChecked = preferences.useBestQuality
        val thirdSwitch = binding.thirdSwitch
        thirdSwitch.isChecked = preferences.isHorizontalScrolling
        val sixthSwitch = binding.sixthSwitch
        sixthSwitch.isChecked = preferences.isAlwaysOn
        val fifthSwitch = binding.fifthSwitch
        fifthSwitch.isChecked = preferences.isPageFling
        val fourthSwitch = binding.fourthSwitch
        fourthSwitch.isChecked = preferences.isPageNightView
        // Listeners are attached only after every isChecked is set, so loading the saved values
        // reaches no SettingsCheckListener; indices 0 to 5 follow the first to the sixth switch,
        // even though the switches above are filled in a different order.
        firstSwitch.setOnCheckedChangeListener(SettingsCheckListener(fragment, 0))
        secondSwitch.setOnCheckedChangeListener(SettingsCheckListener(fragment, 1))
        thirdSwitch.setOnCheckedChangeListener(SettingsCheckListener(fragment, 2))
        fourthSwitch.setOnCheckedChangeListener(SettingsCheckListener(fragment, 3))
        fifthSwitch.setOnCheckedChangeListener(SettingsCheckListener(fragment, 4))
        sixthSwitch.setOnCheckedChangeListener(SettingsCheckListener(fragment, 5))
    }
}
