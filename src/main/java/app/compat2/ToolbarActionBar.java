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

/**
 * Action bar backed by a Toolbar through a ToolbarWidgetWrapper. Most calls forward to that toolbar.
 * Abstract: the ActionBar methods this copy does not carry stay unimplemented.
 */
public abstract class ToolbarActionBar extends ActionBar {
    public boolean menuCallbackSet;

    public boolean lastMenuVisibility;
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
        // The title is shown only when DISPLAY_SHOW_TITLE is set in the display options, the same
        // as in setWindowTitle.
        toolbarWrapper.setWindowTitle(title);
        this.menuListener = new ToolbarMenuListener(this);
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        // Only DISPLAY_HOME_AS_UP changes, and the other bits are kept.
        final int flags = showHomeAsUp ? DISPLAY_HOME_AS_UP : 0;
        toolbarWrapper.setDisplayOptions((flags & DISPLAY_HOME_AS_UP) | (toolbarWrapper.getDisplayOptions() & ~DISPLAY_HOME_AS_UP));
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public final void setWindowTitle(final CharSequence title) {
        toolbarWrapper.setWindowTitle(title);
    }

    // Installs the menu callbacks on the toolbar the first time the menu is requested.
    public final Menu getMenu() {
        if (!this.menuCallbackSet) {
            O.i_2 menuCallback = new O.i_2(this);
            final com.bumptech.glide.h menuBuilderCallback = new com.bumptech.glide.h(this, 3);
            Toolbar toolbar = (Toolbar) toolbarWrapper.getViewGroup();
            // The callbacks go on the toolbar and, if one exists, on its current menu view.
            toolbar.setMenuCallbacks(menuCallback, menuBuilderCallback);
            this.menuCallbackSet = true;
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
    public final void dispatchMenuVisibilityChanged(final boolean isVisible) {
        // A call with the current value does nothing.
        if (isVisible == this.lastMenuVisibility) {
            return;
        }
        this.lastMenuVisibility = isVisible;
        final ArrayList listeners = this.menuVisibilityListeners;
        if (listeners.size() > 0) {
            listeners.get(0).getClass();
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
        // Any pending updateRunnable is removed before it is posted again. The method
        // always returns true.
        toolbarWrapper.getViewGroup().removeCallbacks(this.updateRunnable);
        ViewCompat.postOnAnimation(toolbarWrapper.getViewGroup(), this.updateRunnable);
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
    public final boolean onKeyShortcut(final int keyCode, final KeyEvent keyEvent) {
        // Calling getMenu here also installs the menu callbacks if that has not happened yet.
        final Menu menu = this.getMenu();
        if (menu == null) {
            return false;
        }
        // The virtual keyboard stands in when there is no event. QWERTY mode is on for every
        // keyboard type but NUMERIC.
        menu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD).getKeyboardType() != KeyCharacterMap.NUMERIC);
        return menu.performShortcut(keyCode, keyEvent, 0);
    }

    @Override
    public final boolean onMenuKeyEvent(final KeyEvent keyEvent) {
        // The key is consumed on both down and up.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return toolbarWrapper.showOverflowMenu();
    }

    @Override
    public final void setShowHideAnimationEnabled(final boolean enabled) {
    }
}
