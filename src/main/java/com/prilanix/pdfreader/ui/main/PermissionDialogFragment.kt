package com.prilanix.pdfreader.ui.main

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.prilanix.pdfreader.R

/**
 * The storage-permission destination (below API 29): its positive button leaves 104 under
 * "what_did_the_user_pressed?" in the main screen's saved state, and MainStateObserver (mode 0)
 * then asks for the permissions.
 */
class PermissionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.main_permission_message)
            .setPositiveButton(R.string.main_permission_allow) { _, _ ->
                NavHostFragment.findNavController(this).previousBackStackEntry
                    ?.savedStateHandle?.set("what_did_the_user_pressed?", 104)
            }
            .setNegativeButton(R.string.main_permission_not_now, null)
            .create()
}
