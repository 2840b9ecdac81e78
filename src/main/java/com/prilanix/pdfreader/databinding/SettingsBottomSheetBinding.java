/*
 * Holds the settings sheet's six switches and about text, found by id once when bind wraps the
 * inflated sheet. The switches are named by position only, so which setting each one controls is
 * decided by the code that reads them. bind casts the view to LinearLayout and throws
 * ClassCastException if the layout's root is anything else.
 */
package com.prilanix.pdfreader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prilanix.pdfreader.R;

/**
 * View binding of layout settings_bottom_sheet, the settings sheet.
 */
public final class SettingsBottomSheetBinding {
    public final LinearLayout root;
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;
    public final SwitchMaterial thirdSwitch;
    public final SwitchMaterial fourthSwitch;
    public final SwitchMaterial fifthSwitch;
    public final SwitchMaterial sixthSwitch;
    public final TextView about;

    private SettingsBottomSheetBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches the root's whole subtree, so a switch may sit in a nested layout.
        this.firstSwitch = root.findViewById(R.id.first_switch);
        this.secondSwitch = root.findViewById(R.id.second_switch);
        this.thirdSwitch = root.findViewById(R.id.third_switch);
        this.fourthSwitch = root.findViewById(R.id.fourth_switch);
        this.fifthSwitch = root.findViewById(R.id.fifth_switch);
        this.sixthSwitch = root.findViewById(R.id.sixth_switch);
        this.about = root.findViewById(R.id.about);
    }

    public static SettingsBottomSheetBinding bind(View view) {
        return new SettingsBottomSheetBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
