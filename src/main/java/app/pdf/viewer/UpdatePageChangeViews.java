/*
 * Event carrying the zero-based current page and the total page count. ViewerUiStateCollector uses
 * it to refresh the page field, the total label and the next and previous buttons.
 */
package app.pdf.viewer;

public final class UpdatePageChangeViews extends ViewerEvent {
    public final int pageCount;
    public final int pageNo;

    public UpdatePageChangeViews(int pageNo, int pageCount) {
        this.pageNo = pageNo;
        this.pageCount = pageCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePageChangeViews)) {
            return false;
        }
        UpdatePageChangeViews updatePageChangeViews = (UpdatePageChangeViews) other;
        if (this.pageNo != updatePageChangeViews.pageNo) {
            return false;
        }
        if (this.pageCount != updatePageChangeViews.pageCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, pageNo 2 and pageCount 10 give 2 * 31 + 10 = 72.
        return (this.pageNo * 31) + this.pageCount;
    }

    @Override
    public final String toString() {
        return "UpdatePageChangeViews(pageNo=" + this.pageNo + ", pageCount=" + this.pageCount + ")";
    }
}
