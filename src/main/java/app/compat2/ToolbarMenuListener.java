package app.compat2;

/**
 * Holds its ToolbarActionBar. An instance is registered as the toolbar's menu item click listener.
 */
public final class ToolbarMenuListener implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    public final ToolbarActionBar owner;

    public ToolbarMenuListener(final ToolbarActionBar owner) {
        this.owner = owner;
    }

    // Hands the clicked item to the window callback as an options-panel selection.
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        return owner.windowCallback.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
    }
}
