/*
 * Defines a UI event that carries one tab entry. Its equality, hash and text form all come from
 * that entry alone.
 */
package app.filelist;

import com.prilanix.pdfreader.model.TabEntry;

public final class NavigateToViewFragment extends UiEvent {
    public final TabEntry tabEntry;

    @Override    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToViewFragment)) {
            return false;
        }
        final NavigateToViewFragment other = (NavigateToViewFragment) obj;
        // areEqual compares through equals, so two events that carry equal entries are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabEntry, other.tabEntry)) {
            return false;
        }
        return true;
    }

    @Override    public int hashCode() {
        return this.tabEntry.hashCode();
    }

    @Override    public String toString() {
        return "NavigateToViewFragment(tabEntry=" + this.tabEntry + ")";
    }

    public NavigateToViewFragment(final TabEntry tabEntry) {
        super();
        // A null entry is rejected here, which also keeps hashCode from failing later.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabEntry, "tabEntry");
        this.tabEntry = tabEntry;
    }
}
