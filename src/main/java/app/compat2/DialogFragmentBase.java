package app.compat2;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDialog;

public class DialogFragmentBase extends androidx.fragment.app.DialogFragment {

    /**
     * Creates the dialog shown by this fragment from its context and theme.
     */
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    /**
     * Applies the given style to the dialog; style 3 also makes its window neither focusable
     * nor touchable.
     *
     * @param dialog The dialog created for this fragment.
     * @param style  The style to apply.
     */
    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialogCompat = (AppCompatDialog) dialog;
            // Styles other than 1, 2 and 3 leave an AppCompatDialog unchanged. Dialogs of other types go
            // to the superclass.
            switch (style) {
                case 3:
                    // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16). Style 3 then also
                    // takes the style 1 and 2 path.
                    dialog.getWindow().addFlags(24);
                // fall through...
                case 2:
                case 1:
                    dialogCompat.getDelegate().requestWindowFeature(1);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
