/*
 * Typed holder for the viewer fragment's single navigation argument, the TabEntry stored under
 * "myFile". Equality, hashing and the text form all delegate to that entry.
 */
package app.pdf.viewer;

import com.prilanix.pdfreader.model.TabEntry;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerFragmentArgs {
    public final TabEntry myFile;

    public ViewerFragmentArgs(TabEntry myFile) {
        this.myFile = myFile;
    }

    // Reads the "myFile" argument that OpenFileAction puts into the bundle.
    public static ViewerFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so that the bundle can rebuild the TabEntry
        // parcelable.
        bundle.setClassLoader(ViewerFragmentArgs.class.getClassLoader());
        TabEntry myFile = (TabEntry) bundle.getParcelable("myFile");
        // A missing key and a stored null both end here with an IllegalArgumentException, so a
        // constructed instance always holds an entry.
        if (myFile == null) {
            throw new IllegalArgumentException("Argument \"myFile\" is marked as non-null but was passed a null value.");
        }
        return new ViewerFragmentArgs(myFile);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewerFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.myFile, ((ViewerFragmentArgs) obj).myFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.myFile.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewerFragmentArgs(myFile=" + this.myFile + ")";
    }
}
