package app.compat2;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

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
     * Applies the given style to the dialog; STYLE_NO_INPUT also makes its window neither focusable
     * nor touchable.
     *
     * @param dialog The dialog created for this fragment.
     * @param style  The style to apply.
     */
    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialogCompat = (AppCompatDialog) dialog;
            // STYLE_NORMAL leaves an AppCompatDialog unchanged. Dialogs of other types go to the
            // superclass.
            switch (style) {
                case STYLE_NO_INPUT:
                    // STYLE_NO_INPUT then also takes the STYLE_NO_FRAME and STYLE_NO_TITLE path.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // fall through...
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    dialogCompat.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
