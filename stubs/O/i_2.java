// Stand-in for a library-internal class with no public name: the menu presenter callback that
// app.compat2.ToolbarActionBar installs (appcompat's ToolbarActionBar.ActionMenuPresenterCallback
// is private). Only what ToolbarActionBar needs.
package O;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class i_2 implements MenuPresenter.Callback {
    public i_2(Object owner) {
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }
}
