package app.compat2;

/**
 * Holds its ToolbarActionBar. An instance is registered as the toolbar's menu item click listener.
 */
public final class ToolbarMenuListener implements n.o1_2 {
    public final ToolbarActionBar owner;

    public ToolbarMenuListener(final ToolbarActionBar owner) {
        this.owner = owner;
    }
}
