/*
 * Defines a UI event that carries a list of URIs. It is equal to another such event when the two
 * lists are equal element by element.
 */
package app.filelist;

import java.util.ArrayList;

public final class ShareSelectedFiles extends UiEvent {
    public final ArrayList uriList;

    @Override    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareSelectedFiles)) {
            return false;
        }
        final ShareSelectedFiles other = (ShareSelectedFiles) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uriList, other.uriList)) {
            return false;
        }
        return true;
    }

    @Override    public int hashCode() {
        return this.uriList.hashCode();
    }

    @Override    public String toString() {
        return "ShareSelectedFiles(uriList=" + this.uriList + ")";
    }

    /**
     * The list is stored as given, not copied, so later changes to it show in this event's
     * equality and hash.
     */
    public ShareSelectedFiles(final ArrayList uriList) {
        super();
        this.uriList = uriList;
    }
}
