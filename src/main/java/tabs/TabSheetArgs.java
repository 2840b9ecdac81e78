package tabs;

import com.prilanix.pdfreader.model.TabEntry;

/**
 * Navigation argument of the tabs sheet: the viewer's current tab ("tabEntry").
 */
public final class TabSheetArgs {
    public final TabEntry tabEntry;

    public TabSheetArgs(TabEntry tabEntry) {
        this.tabEntry = tabEntry;
    }
}
