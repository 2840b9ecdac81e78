package app.pdf.viewer;

import com.prilanix.pdfreader.model.TabEntry;

import lang.Checks;

/**
 * Navigation argument; equality and hash depend only on myFile.
 */
public final class ViewerFragmentArgs {
    public final TabEntry myFile;

    public ViewerFragmentArgs(TabEntry myFile) {
        this.myFile = myFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewerFragmentArgs)) {
            return false;
        }
        if (!Checks.areEqual(this.myFile, ((ViewerFragmentArgs) obj).myFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null myFile makes this throw NullPointerException.
        return this.myFile.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewerFragmentArgs(myFile=" + this.myFile + ")";
    }
}
