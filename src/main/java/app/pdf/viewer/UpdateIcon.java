/*
 * Event asking the viewer to set the pages item's icon in the bottom navigation to this value;
 * ViewerUiStateCollector applies it.
 */
package app.pdf.viewer;


public final class UpdateIcon extends ViewerEvent {
    public final int icon;

    public UpdateIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the icon value, and hashCode returns that value unchanged.
        if (!(other instanceof UpdateIcon)) {
            return false;
        }
        if (this.icon != ((UpdateIcon) other).icon) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.icon;
    }

    @Override
    public final String toString() {
        return "UpdateIcon(icon=" + this.icon + ")";
    }
}
