/*
 * Holds a single ViewerFragment reference, set once by the constructor in a final field.
 */
package app.pdf.viewer;

import com.prilanix.pdfreader.ui.viewer.ViewerFragment;

public final class FragmentHolder {
    public final ViewerFragment fragment;

    public FragmentHolder(ViewerFragment fragment) {
        this.fragment = fragment;
    }
}
