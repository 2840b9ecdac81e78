/*
 * A bottom sheet that inflates its layout in onCreateView and binds it in onViewCreated. There a
 * coroutine in the fragment's lifecycle scope loads the switch states, and the About row navigates
 * away. The Hilt view model is private to the fragment and reaches outside code only through the
 * companion accessor.
 */
package com.prilanix.pdfreader.ui.dialogs.pelnoria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.pelnoria.SwitchStateLoadCoroutine
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.databinding.SettingsBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// The settings sheet: six switches saved in the preferences store, and the way to the About screen.
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PelnoRiaBottomSheetFragment : Hilt_PelnoRiaBottomSheetFragment() {

    private val viewModel: PelnoRiaViewModel by viewModels()

    companion object {
        // The view model as the switch listeners and the load coroutine reach it.
        @JvmStatic
        fun getViewModel(fragment: PelnoRiaBottomSheetFragment): PelnoRiaViewModel = fragment.viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.settings_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SettingsBottomSheetBinding.bind(view)
        // The coroutine object is invoked with the launched scope as its argument, and it is
        // cancelled with the fragment's lifecycle.
        lifecycleScope.launch { SwitchStateLoadCoroutine(this@PelnoRiaBottomSheetFragment, binding)(this) }
        binding.about.setOnClickListener {
            // The sheet's own nav controller follows its action to the About destination.
            NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_aboutFragment)
        }
    }
}
