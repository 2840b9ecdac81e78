package app.compat2;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Action bar backed by a Toolbar through a ToolbarWidgetWrapper. Most calls forward to that toolbar.
 * Abstract: the ActionBar methods this copy does not carry stay unimplemented.
 */
public abstract class ToolbarActionBar extends ActionBar {
    public boolean menuCreated;

    public boolean menuInvalidated;
    public boolean titleSet;

    public final ToolbarMenuListener menuListener;

    public final ArrayList menuVisibilityListeners = new ArrayList();
    public final B2.d_2 updateRunnable = new B2.d_2(this, 26);

    public final ToolbarWidgetWrapper toolbarWrapper;
    public final WindowCallbackWrapper windowCallback;

    public ToolbarActionBar(final Toolbar toolbar, final CharSequence title, final WindowCallbackWrapper windowCallback) {
        ToolbarMenuListener menuListener = new ToolbarMenuListener(this);
        toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        // A null windowCallback throws here, before the wrapper or toolbar get any listener.
        Objects.requireNonNull(windowCallback);
        this.windowCallback = windowCallback;
        toolbarWrapper.setWindowCallback(windowCallback);
        // The listener registered on the toolbar is this local instance, not the one stored later
        // in menuListener.
        toolbar.setOnMenuItemClickListener(menuListener);
        // The title is shown only when bit value 8 of the display options is set, the same as in
        // setWindowTitle.
        toolbarWrapper.setWindowTitle(title);
        this.menuListener = new ToolbarMenuListener(this);
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        // Only bit value 4 changes, and the other bits are kept. For example, options 13 becomes 9 when
        // z is false and stays 13 when z is true.
        final int flags = z ? 4 : 0;
        final ToolbarWidgetWrapper tbWrapper = toolbarWrapper;
        tbWrapper.setDisplayOptions((flags & 4) | (tbWrapper.getDisplayOptions() & -5));
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean z) {
    }

    @Override
    public final void setWindowTitle(final CharSequence charSequence) {
        final ToolbarWidgetWrapper tbWrapper = toolbarWrapper;
        tbWrapper.setWindowTitle(charSequence);
    }

    // Installs the menu callbacks on the toolbar the first time the menu is requested.
    public final Menu U() {
        if (!this.menuCreated) {
            O.i_2 menuCallback = new O.i_2(this);
            final com.bumptech.glide.h menuBuilderCallback = new com.bumptech.glide.h(this, 3);
            Toolbar toolbar = (Toolbar) toolbarWrapper.getViewGroup();
            // The callbacks go on the toolbar and, if one exists, on its current menu view.
            toolbar.setMenuCallbacks(menuCallback, menuBuilderCallback);
            this.menuCreated = true;
        }

        return toolbarWrapper.getMenu();
    }

    @Override
    public final boolean closeOptionsMenu() {
        // False when there is no menu view or no presenter.
        return toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        // Returns true whenever an expanded item exists, after collapsing it. Otherwise returns
        // false.
        if (toolbarWrapper.hasExpandedActionView()) {
            toolbarWrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(final boolean menuInvalidated) {
        // A call with the current value does nothing.
        if (menuInvalidated == this.menuInvalidated) {
            return;
        }
        this.menuInvalidated = menuInvalidated;
        final ArrayList arrayList = this.menuVisibilityListeners;
        final int size = arrayList.size();
        if (size > 0) {
            arrayList.get(0).getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.getDisplayOptions();
    }

    @Override
    public final Context getThemedContext() {
        return toolbarWrapper.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        final ToolbarWidgetWrapper tbWrapper = toolbarWrapper;
        // Any pending updateRunnable is removed before it is posted again. The method
        // always returns true.
        tbWrapper.getViewGroup().removeCallbacks(this.updateRunnable);
        final Toolbar toolbar = (Toolbar) tbWrapper.getViewGroup();
        final B2.d_2 updateMenuRunnable = this.updateRunnable;
        ViewCompat.postOnAnimation(toolbar, updateMenuRunnable);
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
    }

    // ActionBar's onDestroy is package-private, so this one does not override it.
    public final void onDestroy() {
        // Only cancels a pending updateRunnable.
        toolbarWrapper.getViewGroup().removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean onKeyShortcut(final int n, final KeyEvent keyEvent) {
        // Calling U here also installs the menu callbacks if that has not happened yet.
        final Menu u = this.U();
        if (u == null) {
            return false;
        }
        // -1 is the virtual keyboard id, used when there is no event. Type 1 is NUMERIC, so QWERTY
        // mode is on for every other keyboard type.
        u.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
        return u.performShortcut(n, keyEvent, 0);
    }

    @Override
    public final boolean onMenuKeyEvent(final KeyEvent keyEvent) {
        // 1 is ACTION_UP. The key is consumed on both down and up.
        if (keyEvent.getAction() == 1) {
            this.openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return toolbarWrapper.showOverflowMenu();
    }

    @Override
    public final void setShowHideAnimationEnabled(final boolean b) {
    }
}
