/*
 * Event carrying a one-based page number for the PDF view to jump to; ViewerUiStateCollector
 * subtracts one before calling jumpTo.
 */
package app.pdf.viewer;


public final class UpdatePageNumber extends ViewerEvent {
    public final int pageNo;

    public UpdatePageNumber(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePageNumber)) {
            return false;
        }
        if (this.pageNo != ((UpdatePageNumber) other).pageNo) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The page number itself is the hash, which agrees with equals comparing only pageNo.
        return this.pageNo;
    }

    @Override
    public final String toString() {
        return "UpdatePageNumber(pageNo=" + this.pageNo + ")";
    }
}
