package app.compat2;

import android.app.Dialog;

import app.compat2.z_2;

public class DialogFragmentBase extends androidx.fragment.app.m_2 {

    /**
     * Creates the dialog shown by this fragment from its context and theme.
     */
    @Override
    public Dialog X() {
        return new z_2(l(), r0);
    }

    /**
     * Applies the given style to the dialog; style 3 also makes its window neither focusable
     * nor touchable.
     *
     * @param dialog The dialog created for this fragment.
     * @param style  The style to apply.
     */
    @Override
    public final void Z(Dialog dialog, int style) {
        if (dialog instanceof z_2) {
            z_2 dialogCompat = (z_2) dialog;
            // Styles other than 1, 2 and 3 leave a z_2 dialog unchanged. Dialogs of other types go
            // to the superclass.
            switch (style) {
                case 3:
                    // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16). Style 3 then also
                    // takes the style 1 and 2 path.
                    dialog.getWindow().addFlags(24);
                // fall through...
                case 2:
                case 1:
                    dialogCompat.f().h(1);
                    break;
            }
        } else {
            super.Z(dialog, style);
        }
    }
}
